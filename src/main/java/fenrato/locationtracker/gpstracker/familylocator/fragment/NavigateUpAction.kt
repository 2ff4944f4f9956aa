package fenrato.locationtracker.gpstracker.familylocator.fragment

import app.util.ViewUtils

class NavigateUpAction(private val fragment: BeLocatedFragment) : () -> Unit {

    override fun invoke() {
        val fragment = this.fragment
        if (fragment.isAdded) {
            try {
                ViewUtils.navController(fragment).navigateUp()
            } catch (e: Exception) {
            }
        }
    }
}
