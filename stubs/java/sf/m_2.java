// Stand-in for an HTTP client's internal DNS interface, which is not served: host name to addresses.
package sf;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public interface m_2 {
    List<InetAddress> a(String hostname) throws UnknownHostException;
}
