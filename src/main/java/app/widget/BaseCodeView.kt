package app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A frame for an invite-code view: marks itself active and redraws on request. */
open class BaseCodeView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    fun setActive(active: Boolean) {
        isActivated = active
    }

    fun refresh() {
        invalidate()
    }
}
