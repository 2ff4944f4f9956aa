package fenrato.locationtracker.gpstracker.familylocator.fragment.guide

import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.NewUserGuideVm

/** Where a guide page asks to go next. */
sealed class NavAction {
    /** The end of the "locate someone" pages; [goTo] is the page's BUNDLE_KEY_GO_TO argument. */
    data class GuideLocate(val showGuide: Boolean, val goTo: Int) : NavAction()
}

/** The app's main screen. */
object Router {
    object Main
}

object Roles {
    const val LOCATOR = 1
    const val BE_LOCATED = 2
}

/** Hands a page's destination to the guide's view model, which its host follows. */
object Navigator {
    fun to(vm: NewUserGuideVm, target: Any) {
        vm.routes.tryEmit(target)
    }
}
