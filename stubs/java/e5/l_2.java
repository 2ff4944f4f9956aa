// Stand-in for the ads SDK's LoadAdError, which is not served.
package e5;

public class l_2 extends a_2 {
    public l_2(int code, String message) {
        super(code, message);
    }
}
