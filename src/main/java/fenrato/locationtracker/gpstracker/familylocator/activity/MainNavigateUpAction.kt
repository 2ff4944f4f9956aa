package fenrato.locationtracker.gpstracker.familylocator.activity

/** Action that runs the navigation controller call of [MainActivity]. */
class MainNavigateUpAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.navController.navigateUp()
    }
}
