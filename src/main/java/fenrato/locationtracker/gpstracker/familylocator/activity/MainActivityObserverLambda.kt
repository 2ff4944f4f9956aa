package fenrato.locationtracker.gpstracker.familylocator.activity

/** The rate sheet's guide: its exercise row asks for the permission as [MainActivityCallbackLambda] does. */
class MainActivityObserverLambda(private val activity: MainActivity) : ((Boolean) -> Unit) -> Unit {
    override fun invoke(callback: (Boolean) -> Unit) {
        activity.locationHelper.requestPermission(callback)
    }
}
