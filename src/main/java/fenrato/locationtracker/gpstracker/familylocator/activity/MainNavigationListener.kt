/*
 * Reacts to each navigation destination change in the main activity: it releases ads, re-checks
 * permissions, signals the view model, and shows or hides the bottom card with 150 ms height and
 * alpha animations. Hiding stores the card's height in mainActivity.state, and a later show
 * animates the height from 0 back up to that stored value. The bottom bar is refreshed after every
 * change.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.location.AppRateManager
import app.model.Result2
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.mvi.state.FrameState

class MainNavigationListener(private val mainActivity: MainActivity) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Ads are released on arriving at the location list, whatever the card logic below
        // decides.
        if (destination.id == R.id.locationList) {
            mainActivity.releaseAds()
        }

        val frameState: FrameState = mainActivity.mainVm.frameState.value
        val firstInMap = frameState.firstInMap

        // Permissions are re-checked on the map only when frameState says this is not the first
        // entry into the map, and the rate flow flag is cleared first.
        if (destination.id == R.id.map && !firstInMap) {
            mainActivity.rateFlowActive = false
            mainActivity.checkPermissions(false)
        }

        if (destination.id == R.id.map) {
            mainActivity.mainVm.dispatch(Result2.Loading)
        }

        // The error dialog destination leaves the card untouched and also skips the reset of
        // rateDialogShown.
        if (destination.id in listOf(R.id.errorDialog)) {
            // 错误页不显示
        } else {
            // The card is shown only on these four destinations while no rate dialog has been
            // shown; on any other destination it is hidden, but only if it is fully opaque.
            if (destination.id in listOf(
                    R.id.map,
                    R.id.beLocated,
                    R.id.me,
                    R.id.enterInviteCodeDialog
                ) && !AppRateManager.rateDialogShown
            ) {
                // Alpha 0 marks the card as hidden, so a card that is already visible is not
                // animated again.
                if (mainActivity.binding.cardView.alpha == 0f) {
                    if (!mainActivity.photoPermissionPending) {
                        mainActivity.binding.frameLayout.visibility = View.VISIBLE
                    }
                    mainActivity.binding.cardView.visibility = View.VISIBLE

                    val heightAnimator = ValueAnimator.ofInt(
                        0, mainActivity.state
                    ).apply {
                        duration = 150
                        addUpdateListener(HeightAnimatorListener(mainActivity))
                    }
                    heightAnimator.start()

                    val alphaAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = 150
                        addUpdateListener(AlphaUpdateListener(mainActivity, 0))
                        addListener(MainActivityAnimatorListener(mainActivity))
                    }
                    alphaAnimator.start()
                }
            } else if (mainActivity.binding.cardView.alpha == 1f) {
                if (mainActivity.bottomBarAnimating) {
                    mainActivity.binding.frameLayout.animate().cancel()
                }
                mainActivity.binding.frameLayout.visibility = View.GONE
                mainActivity.state = mainActivity.binding.cardView.height

                val heightAnimator = ValueAnimator.ofInt(
                    mainActivity.state, 0
                ).apply {
                    duration = 150
                    addUpdateListener(MarginHeightAnimationListener(mainActivity))
                }
                heightAnimator.start()

                val alphaAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                    duration = 150
                    addUpdateListener(AlphaUpdateListener(mainActivity, 0))
                }
                alphaAnimator.start()

                mainActivity.releaseAds()
            }

            // The shown flag is consumed once, so the card logic runs normally on the next
            // destination change.
            if (AppRateManager.rateDialogShown) {
                AppRateManager.rateDialogShown = false
            }
        }

        mainActivity.updateBottomBar()
    }
}
