// Stand-in for the ads SDK's AppOpenAd, which is not served: no ad is ever available, so every load reports no fill.
package g5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class AdLoader {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static abstract class AppOpenAdLoadCallback {
        public void onAdLoaded(AdLoader ad) {}
        public void onAdFailedToLoad(e5.l_2 loadAdError) {}
    }

    public static void load(Context context, String adUnitId, e5.AdRequest request, AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new e5.l_2(ERROR_CODE_NO_FILL, "No fill.")));
    }

    public abstract void setFullScreenContentCallback(e5.k_2 callback);

    public abstract void show(Activity activity);
}
