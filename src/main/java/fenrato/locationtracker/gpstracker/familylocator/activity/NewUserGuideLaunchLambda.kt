package fenrato.locationtracker.gpstracker.familylocator.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NewUserGuideLaunchLambda(
    private val activity: NewUserGuideActivity,
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        scope.launch { activity.collectUserGuideState() }
        scope.launch { activity.viewModel.routes.collect { activity.follow(it) } }
    }
}
