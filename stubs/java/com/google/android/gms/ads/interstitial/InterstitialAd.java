// Stand-in for the ads SDK's InterstitialAd, which is not served: a load fills as AdFill is set; show sends a real ad's callbacks.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdFill;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    protected InterstitialAd() {}

    /**
     * Context, ad unit id and request are ignored here, and fill follows AdFill.set, unlike the
     * SDK, which requests an ad over the network.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        AdFill.load(new InterstitialAd(), callback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { fullScreenContentCallback = callback; }

    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }

    public ResponseInfo getResponseInfo() { return new ResponseInfo(); }

    public void show(Activity activity) {
        AdFill.show(() -> fullScreenContentCallback, () -> onPaidEventListener);
    }
}
