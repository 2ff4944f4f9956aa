package ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A custom view that holds the layout it adds to itself. */
open class BaseView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs)
