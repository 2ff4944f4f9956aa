/*
 * View whose measured height comes from a system dimension resource looked up by identifier,
 * cached in a companion field shared by every instance, with a 25 dp fallback.
 */
package fenrato.locationtracker.gpstracker.familylocator.view

import util.ScreenUtils
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import androidx.activity.m_2

class ImmersiveView(
	context: Context,
	attrs: AttributeSet?
) : View(context, attrs) {
	
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		val measuredWidth = widthMeasureSpec
		setMeasuredDimension(measuredWidth, getStatusBarHeight())
	}
	
	private fun getStatusBarHeight(): Int {
		// -1 marks "not yet computed"; once set, the cached value is reused.
		if (inject != -1) return inject
		try {
			inject = context.resources.getDimensionPixelSize(
				Resources.getSystem().getIdentifier(m_2.x("", ""), m_2.x("", ""), m_2.x("", ""))
			)
		} catch (ignore: Throwable) {
		}
		
		// Fall back to a default height when the system value is unavailable
		if (inject <= 0) {
			inject = ScreenUtils.dpToPx(context, 25f)
		}
		
		return inject
	}
	
	companion object {
		@JvmField
		var inject = -1
	}
}
