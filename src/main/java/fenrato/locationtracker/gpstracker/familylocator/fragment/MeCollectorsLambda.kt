/*
 * Starts the Me fragment's five collectors, each in its own coroutine of the given scope, so they
 * run side by side and all stop when that scope is cancelled.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MeCollectorsLambda(
    private val fragment: MeFragment
) : Function1<CoroutineScope, Unit> {

    override fun invoke(scope: CoroutineScope) {
        scope.launch { MeCollectFirstSuspend(fragment).run() }
        scope.launch { MeCollectSecondSuspend(fragment).run() }
        scope.launch { MeCollectThirdSuspend(fragment).run() }
        scope.launch { MeCollectFourthSuspend(fragment).run() }
        scope.launch { MeCollectFifthSuspend(fragment).run() }
    }
}
