package fenrato.locationtracker.gpstracker.familylocator.fragment

import flowutil.FlowOperators

internal suspend fun collectPgBtn(fragment: MapFragment) {
        // Suspends while the collection runs; cancel the calling coroutine to stop it.
        FlowOperators.wrap(PgBtnStateFlow(fragment.mainVm.frameState)).collect(PgBtnVisibilityCollector(fragment))
    }
