/*
 * Replays a tap on the name screen's next button, and does nothing once the fragment is detached.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment.guide

class ClickSubmitAction(private val fragment: GuideUpdateName) : Function0<Unit> {
    override operator fun invoke() {
        if (fragment.isAdded) {
            fragment.binding.nextTv.callOnClick()
        }
    }
}
