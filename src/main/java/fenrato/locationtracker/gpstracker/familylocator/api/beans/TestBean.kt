/*
 * Holds paging details; every field is nullable and defaults to null.
 */
package fenrato.locationtracker.gpstracker.familylocator.api.beans

import androidx.annotation.Keep

@Keep
data class TestBean(
    val curPage: String? = null,
    val pageCount: Int? = null,
    val total: Int? = null
)
