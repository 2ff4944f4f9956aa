package fenrato.locationtracker.gpstracker.familylocator.fragment

import flowutil.FlowOperators

internal suspend fun collectPgPop(fragment: MapFragment) {
        // Suspends while the collection runs; cancel the calling coroutine to stop it.
        FlowOperators.wrap(PgPopStateFlow(fragment.mainVm.frameState)).collect(PgPopVisibilityCollector(fragment))
    }
