/*
 * Click handler that clears the stored view's parent, hides and disposes builder.job, then calls
 * onSkip.
 */
package app.guide

import android.view.View
import android.view.ViewGroup

class SkipClickListener(
    val view: View,
    val onSkip: () -> Unit,
    val builder: GuideScreenState
) : View.OnClickListener {
    
    override fun onClick(view: View) {
        // If the parent is null or not a ViewGroup, the cast throws, the exception is printed, and
        // onSkip still runs.
        try {
            this.view.getParent().apply {
                (this as ViewGroup).removeAllViews()
                this@SkipClickListener.builder.job?.hide()
                this@SkipClickListener.builder.job?.dispose()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        onSkip.invoke()
    }
}
