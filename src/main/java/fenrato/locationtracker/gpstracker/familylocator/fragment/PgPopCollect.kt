/*
 * Drives pgPopView visibility from the frame state's showPgPop flag, reacting only when that flag
 * changes.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun collectPgPop(fragment: MapFragment) {
        PgPopStateFlow(fragment.mainVm.frameState).distinctUntilChanged().collect(PgPopVisibilityCollector(fragment))
    }
