/*
 * Forwards an interstitial's paid-event value to the app's ad wrapper, together with its ad id,
 * the mediation adapter's class name and the format label.
 */
package paid

import android.content.Context
import app.ads.InterstitialAd
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/** Reports a shown interstitial's paid event through [ad]. */
class InterstitialPaidListener(
    private val ad: InterstitialAd,
    private val context: Context,
    private val interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd,
) : OnPaidEventListener {
    /**
     * Called by the ads library when the ad reports revenue; "INTERSTITIAL" labels the ad format
     * in the report.
     */
    override fun onPaidEvent(value: AdValue) {
        ad.reportPaidEvent(context, value, ad.getAdId(context), interstitialAd.responseInfo.mediationAdapterClassName, "INTERSTITIAL")
    }
}
