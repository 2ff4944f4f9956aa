// Stand-in for the phone's app process: under Robolectric, android.os.Process.myPid() names a helper process
// whose /proc/<pid>/cmdline is the app's package name, as the app's own process would be on a phone.
package stubhost;

import android.os.Process;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

@Implements(Process.class)
public class AppProcessShadow extends ShadowProcess {
    public static final String PROCESS_NAME = "fenrato.locationtracker.gpstracker.familylocator";
    private static java.lang.Process named;

    @Implementation
    protected static synchronized int myPid() {
        if (named == null || !named.isAlive()) {
            try {
                named = new ProcessBuilder("bash", "-c", "exec -a " + PROCESS_NAME + " cat").start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            java.lang.Process started = named;
            Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
        }
        return (int) named.pid();
    }
}
