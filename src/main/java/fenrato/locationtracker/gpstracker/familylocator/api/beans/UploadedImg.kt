/*
 * Wraps one image URL, which defaults to an empty string, not null.
 */
package fenrato.locationtracker.gpstracker.familylocator.api.beans

import androidx.annotation.Keep

@Keep
data class UploadedImg(
    val url : String? = ""
)
