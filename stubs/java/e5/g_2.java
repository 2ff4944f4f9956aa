// Stand-in for the ads SDK's AdValue, which is not served: a = precision type, b = value in micros.
package e5;

public class g_2 {
    public final int a;
    public final long b;

    public g_2(int precisionType, long valueMicros) {
        this.a = precisionType;
        this.b = valueMicros;
    }
}
