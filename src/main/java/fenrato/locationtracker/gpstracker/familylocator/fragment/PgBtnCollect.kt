/*
 * Drives pgBtnGroup visibility from the frame state's showPgBtn flag, reacting only when that flag
 * changes.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun collectPgBtn(fragment: MapFragment) {
        PgBtnStateFlow(fragment.mainVm.frameState).distinctUntilChanged().collect(PgBtnVisibilityCollector(fragment))
    }
