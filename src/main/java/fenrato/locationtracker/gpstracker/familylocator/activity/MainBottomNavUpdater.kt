package fenrato.locationtracker.gpstracker.familylocator.activity

import app.model.Result2

/**
 * Passes the bottom navigation view to [MainActivity.applyBottomPadding]. When [show] is true,
 * also posts [Result2.Idle] to the main view model.
 */
class MainBottomNavUpdater(private val activity: MainActivity) : Function1<Boolean, Unit> {

    override fun invoke(show: Boolean) {
        MainActivity.applyBottomPadding(activity.binding.bottomNavigationView)
        if (show) {
            activity.mainVm.postResult(Result2.Idle)
        }
    }
}
