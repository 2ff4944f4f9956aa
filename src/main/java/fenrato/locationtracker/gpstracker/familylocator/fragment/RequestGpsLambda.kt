package fenrato.locationtracker.gpstracker.familylocator.fragment

import ads2.PrivacyManager

class RequestGpsLambda(private val fragment: BeLocatedFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.isAdded) {
            PrivacyManager.showPromptB(fragment.requireActivity())
        }
    }
}
