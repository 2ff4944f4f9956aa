package fenrato.locationtracker.gpstracker.familylocator.fragment

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun MeFragment.collectUsername() {
    meViewModel.stateFlow().map { it.userInfo }.distinctUntilChanged().collect(UsernameCollector(this))
}
