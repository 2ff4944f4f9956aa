// Stand-in control for the ads SDK stand-ins (no SDK class): whether a load fills, as a test's own call sets it
// (by default nothing fills), and the callbacks a shown full-screen ad sends, as a real one would.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import java.util.function.Supplier;

public final class AdFill {
    public static final int ERROR_CODE_NO_FILL = 3;
    /** What a shown ad earns: 1000 micros of USD, estimated. */
    public static final long VALUE_MICROS = 1000;
    private static volatile boolean fills;
    private static volatile boolean clicks;

    private AdFill() {}

    /** Whether the loads from now on fill (true) or report no fill (false, the default). */
    public static void set(boolean fill) { fills = fill; }

    /** Whether the ads shown from now on are clicked after their impression, as a user's tap would (false, the default). */
    public static void setClicked(boolean click) { clicks = click; }

    /** Ends a load on the main thread, as the SDK does: with [ad] when loads fill, else with no fill. */
    public static <T> void load(T ad, AdLoadCallback<T> callback) {
        boolean fill = fills;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) callback.onAdLoaded(ad);
            else callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No fill."));
        });
    }

    /** A full-screen ad's show: shown, impression (and click, if set) and paid event, then dismissed, each to the callbacks set by then. */
    public static void show(Supplier<FullScreenContentCallback> content, Supplier<OnPaidEventListener> paid) {
        Handler main = new Handler(Looper.getMainLooper());
        boolean click = clicks;
        main.post(() -> {
            FullScreenContentCallback callback = content.get();
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
                if (click) callback.onAdClicked();
            }
            OnPaidEventListener listener = paid.get();
            if (listener != null) listener.onPaidEvent(new AdValue(1, "USD", VALUE_MICROS));
        });
        main.post(() -> {
            FullScreenContentCallback callback = content.get();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
