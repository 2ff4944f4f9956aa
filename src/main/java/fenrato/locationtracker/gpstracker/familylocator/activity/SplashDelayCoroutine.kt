/*
 * Picks the splash hand-off path from inside a coroutine.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import kotlinx.coroutines.delay

/**
 * manufacturerMatch 为真时直接标记并进入下一页，否则延时 500 毫秒后再调用 tryShowAd。
 */
suspend fun splashDelay(activity: SplashActivity) {
    if (activity.manufacturerMatch) {
        activity.adLoaded = true
        activity.launchNextPageWhenReady()
    } else {
        // delay suspends without blocking, and cancelling during the wait skips tryShowAd.
        delay(500L)
        SplashActivity.tryShowAd(activity)
    }
}
