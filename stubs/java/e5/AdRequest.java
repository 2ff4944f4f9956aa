// Stand-in for the ads SDK's ad request, which is not served: it carries nothing.
package e5;

public class AdRequest {
    public AdRequest(Builder builder) {}

    public static class Builder {}
}
