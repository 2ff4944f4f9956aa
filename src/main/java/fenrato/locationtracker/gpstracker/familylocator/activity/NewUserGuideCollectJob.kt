package fenrato.locationtracker.gpstracker.familylocator.activity

import kotlinx.coroutines.flow.FlowCollector
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.NewUserGuideVm
import app.dao.AppPreferences
import ads2.PrivacyManager
import ads2.ProviderConfigC
import app.state.Message as GuideUiState

internal suspend fun NewUserGuideActivity.collectUserGuideState() {
    val activity = this
    activity.viewModel.uiState.collect(
        UserGuideStateCollector(activity),
    )
}

private class UserGuideStateCollector(
    private val activity: NewUserGuideActivity,
) : FlowCollector<GuideUiState> {
    override suspend fun emit(value: GuideUiState) {
        val activity = activity
        when (value) {
            is GuideUiState.Blank -> {
                activity.openMain()
            }

            is GuideUiState.Reset -> {
                if (AppPreferences.hasTrackLink) {
                    activity.openMain()
                } else {
                    ProviderConfigC.callback = NewUserGuideCallback(activity)
                    ProviderConfigC.showAd(activity)
                    PrivacyManager.lastShownTime = System.currentTimeMillis()
                }
            }

            is GuideUiState.Code -> Unit
        }
    }
}
