package fenrato.locationtracker.gpstracker.familylocator.activity

import kotlinx.coroutines.flow.FlowCollector
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.NewUserGuideVm
import app.dao.AppPreferences
import app.util.AppHelper
import provider.ProviderConfig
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
                    ProviderConfig.listener = UserGuideCallback(activity)
                    ProviderConfig.show(activity)
                    AppHelper.lastPrivacyDialogShowTime = System.currentTimeMillis()
                }
            }

            is GuideUiState.Code -> Unit
        }
    }
}
