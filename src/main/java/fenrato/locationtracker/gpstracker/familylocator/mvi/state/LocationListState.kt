/*
 * Holds a paged list of LocationInfo records, an optional user, the selected date index and text,
 * the available dates, and several loading and refresh flags.
 */
package fenrato.locationtracker.gpstracker.familylocator.mvi.state

import androidx.paging.PagingData
import base.BaseState
import java.io.Serializable
import fenrato.locationtracker.gpstracker.familylocator.api.beans.LocationInfo
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo

/**
 * Only dateList lacks a default, so every construction must pass it; dataList is the only val, so
 * replacing the paged data needs copy().
 */
data class LocationListState constructor(
    var isLoading: Boolean = false,
    var user: UserInfo? = null,
    var dateIndex: Int = 0,
    var dateText: String? = "",
    var hasPreviousDay: Boolean? = null,
    var isLoadingFromNetwork: Boolean = false,
    var dateList: List<String>,
    val dataList: PagingData<LocationInfo>? = null,
    var dataLoadEnd: Boolean = false,
    var isScrollDate: Boolean = false,
    var isPullRefresh: Boolean = false
) : BaseState(), Serializable
