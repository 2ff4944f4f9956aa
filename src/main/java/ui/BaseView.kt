package ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.di.AppComponent
import dagger.hilt.android.internal.managers.ViewComponentManager

/** A custom view that holds the layout it adds to itself; the view component injects it, as Hilt does for views. */
open class BaseView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    init {
        (ViewComponentManager(this, false).generatedComponent() as AppComponent.ViewCImpl).inject(this)
    }
}
