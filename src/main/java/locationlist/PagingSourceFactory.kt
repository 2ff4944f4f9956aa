package locationlist

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.codec.ParamEncoder
import app.coroutines.LocationListLoadEnd
import config.Config
import config.ConfigKeys
import fenrato.locationtracker.gpstracker.familylocator.api.beans.LocationInfo
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext

private val linkedSet by lazy { LinkedHashSet<String>() }

/** The days whose first page was already listed. */
fun getLinkedSetLazy(): LinkedHashSet<String> = linkedSet

/** Pages of one person's positions: the day [date] first, then, after each pull-up sent on [channel], the next older day of [dates]. */
class PagingSourceFactory(
    private val deps: PagingDependencies,
    private val mainId: String,
    private val userId: String,
    private val dates: List<String>,
    private val date: String,
    private val refresh: Boolean,
    private val onLoadEnd: LocationListLoadEnd,
    private val channel: Channel<Boolean>
) : () -> PagingSource<Int, LocationInfo> {

    override fun invoke(): PagingSource<Int, LocationInfo> = object : PagingSource<Int, LocationInfo>() {
        var dayIndex = 0
        var day = date

        override fun getRefreshKey(state: PagingState<Int, LocationInfo>): Int? = null

        // Off the main thread, as LocationListLoadEnd expects of its callers
        override suspend fun load(params: LoadParams<Int>) = withContext(Dispatchers.IO) { loadPage(params) }

        private suspend fun loadPage(params: LoadParams<Int>): LoadResult<Int, LocationInfo> {
            if (day.isEmpty()) return LoadResult.Page(emptyList(), null, null) // no days: nothing to list
            var page = params.key ?: 1
            var oldDateFirst = false
            if (page == 0) {
                // The day is over: wait for a pull-up, then go on with the next older day
                if (dayIndex + 1 >= dates.size || !(channel.receiveCatching().getOrNull() ?: false)) {
                    return LoadResult.Page(emptyList(), null, null)
                }
                dayIndex++
                day = dates[dayIndex]
                page = 1
                oldDateFirst = true
                onLoadEnd(false)
            }
            val timezone = (TimeZone.getDefault().rawOffset / 1000 / 60).toString()
            val lang = Config[ConfigKeys.D]
            val key = "$day-$page"
            val cached = if (refresh) null else PagingCache.get()[key]
            val list = try {
                cached ?: deps.api.listPositions(mainId, userId, page, params.loadSize, day, timezone, lang,
                    ParamEncoder.encode(mainId + userId + day + page + params.loadSize + timezone), !refresh && dayIndex > 0)
                    .also { it.throwAPIException() }.data.orEmpty()
            } catch (e: Exception) {
                return LoadResult.Error(e)
            }
            PagingCache.get()[key] = list
            if (oldDateFirst && list.isNotEmpty()) list[0].isOldDateFirst = true
            getLinkedSetLazy().add(day)
            val dayEnd = list.size < params.loadSize
            if (dayEnd) onLoadEnd(true)
            return LoadResult.Page(list, null, if (dayEnd) (if (dayIndex + 1 < dates.size) 0 else null) else page + 1)
        }
    }
}
