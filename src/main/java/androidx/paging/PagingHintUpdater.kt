/*
 * Offers one load state to both the prepend and append viewport hints. For each hint,
 * AppHelper.shouldUpdateLoadState decides whether the state replaces the hint's current one, and
 * only then is it stored and pushed to that hint's updater.
 */
package androidx.paging

import app.util.AppHelper

class PagingHintUpdater(val pagingState: GuideRunnable) : Function2<HintHandler.ViewportHint, HintHandler.ViewportHint, Unit> {

    override fun invoke(prependHint: HintHandler.ViewportHint, appendHint: HintHandler.ViewportHint) {
        if (AppHelper.shouldUpdateLoadState(pagingState, prependHint.state, LoadType.PREPEND)) {
            prependHint.state = pagingState
            prependHint.updater.update(pagingState)
        }

        if (AppHelper.shouldUpdateLoadState(pagingState, appendHint.state, LoadType.APPEND)) {
            appendHint.state = pagingState
            appendHint.updater.update(pagingState)
        }
    }
}
