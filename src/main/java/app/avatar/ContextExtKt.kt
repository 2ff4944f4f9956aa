package app.avatar

import android.content.ClipboardManager
import android.content.Context
import androidx.annotation.DimenRes

fun Context.getDimenOffset(@DimenRes resId: Int): Int =
    resources.getDimensionPixelOffset(resId)
fun Context.getClipboardText(): String {
    val clipboard = getSystemService(ClipboardManager::class.java)
    
    return clipboard.primaryClip
        ?.takeIf { it.itemCount > 0 }
        ?.getItemAt(0)
        ?.text
        ?.toString()
        .orEmpty()
}
