package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.view.View
import androidx.activity.m_2
import config.ConfigKeys
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import fenrato.locationtracker.gpstracker.familylocator.mvi.state.LocationListState

class LocationListCollectLambda(
    private val fragment: LocationListFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        p1: CoroutineScope
    ) {
        fragment.viewModel.stateFlow().distinctUntilChangedBy(LocationStateDateTextMapper).collect(
            DateTextCollector(fragment, p1)
        )
    }

    object LocationStateDateTextMapper : (LocationListState) -> String? {
        override fun invoke(p1: LocationListState): String? {
            return p1.dateText
        }
    }

    class DateTextCollector(
        private val fragment: LocationListFragment,
        private val coroutineScope: CoroutineScope,
    ) : FlowCollector<LocationListState> {
        override suspend fun emit(
            value: LocationListState
        ) {
            val dateText = value.dateText

            if (dateText != null && dateText.isNotEmpty()) {
                fragment.enabled = true
                val formattedDate = try {
                    val originalFormat = SimpleDateFormat(m_2.x("", ""), Locale.US)
                    val targetFormat = SimpleDateFormat(m_2.x("", ""), ConfigKeys.locale)
                    originalFormat.parse(dateText)?.let { targetFormat.format(it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                fragment.binding.dateTextView.text = formattedDate ?: ""
                fragment.binding.dateGroup.visibility = View.VISIBLE

                val dateIndex = fragment.viewModel.stateFlow().value.dateIndex
                val dateList = fragment.viewModel.stateFlow().value.dateList

                if (dateIndex == 0) {
                    fragment.binding.nextDateView.visibility = View.INVISIBLE
                } else {
                    fragment.binding.nextDateView.visibility = View.VISIBLE
                }
                if (dateIndex == dateList.size - 1) {
                    fragment.binding.previousDateView.visibility = View.INVISIBLE
                } else {
                    fragment.binding.previousDateView.visibility = View.VISIBLE
                }
                if (fragment.isReady) {
                    fragment.isReady = false
                    coroutineScope.launch(block = LocationListDateLoadedLambda(fragment))
                }
            }
        }
    }
}
