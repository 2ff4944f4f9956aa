/*
 * Context helpers that read a dimension as a pixel offset and read the text of the first clipboard
 * item.
 */
package app.avatar

import android.content.ClipboardManager
import android.content.Context
import androidx.activity.m_2
import androidx.annotation.DimenRes

fun Context.getDimenOffset(@DimenRes resId: Int): Int =
    resources.getDimensionPixelOffset(resId)
fun Context.getClipboardText(): String {
    val clipboard = getSystemService(m_2.x("",""))
            as? ClipboardManager ?: return "" // the service's name is hidden: no clipboard here
    
    // Returns an empty string when there is no clip, the clip is empty or its first item has no
    // text.
    return clipboard.primaryClip
        ?.takeIf { it.itemCount > 0 }
        ?.getItemAt(0)
        ?.text
        ?.toString()
        .orEmpty()
}
