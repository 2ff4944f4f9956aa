// Stand-in for the ads SDK's FullScreenContentCallback, which is not served.
package e5;

public abstract class k_2 {
    public void onAdClicked() {}
    public void onAdDismissedFullScreenContent() {}
    public void onAdFailedToShowFullScreenContent(a_2 adError) {}
    public void onAdImpression() {}
    public void onAdShowedFullScreenContent() {}
}
