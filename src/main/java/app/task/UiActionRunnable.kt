/*
 * Runs one UI action on `target`, chosen by `kind`. Kind 6 shows a guide highlight over the
 * BeLocatedFragment's invite-code text, sets setting8 in ConfigFlags to true and logs an event.
 * Any kind other than 4 and 6 refreshes a PasteInviteCodeView from the clipboard, passing false.
 */
package app.task

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.guide.DismissCallback
import app.guide.GuideInfoBinder
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedFragment
import fenrato.locationtracker.gpstracker.familylocator.view.PasteInviteCodeView
import util.getScreenWidth
import app.dao.ConfigFlags
import app.location.ViewLocationUtils

/**
 * `target` must be of the type its kind expects, or the cast in `run` throws ClassCastException.
 */
class UiActionRunnable(val target: Any, val kind: Int) : Runnable {
  public override fun run() {
    when (this.kind) {
      4 -> {
        this.target as MainActivity
      }
      6 -> {
        val behaviorFragment: BeLocatedFragment = this.target as BeLocatedFragment
        // Nothing happens unless the fragment is visible and its mapView is VISIBLE.
        if (behaviorFragment.isVisible()) {
          val mapView: View = behaviorFragment.binding.mapView as LinearLayout
          if (mapView.getVisibility() == View.VISIBLE) {
            BeLocatedFragment.isAutoPasteShowing = true
            val sheetHelper = behaviorFragment.sheetHelper
            val secondTv: View = behaviorFragment.binding.secondTv
            val inputView: View = behaviorFragment.binding.inputView as EditText
            val firstTv: TextView = behaviorFragment.binding.firstTv
            val dismissAction = BeLocatedFragment.ShowPasteViewAction(behaviorFragment)
            // Highlight area spans from above the first text view down to below the second one.
            val screenWidth: Int = sheetHelper.activity.getScreenWidth()
            val secondTop: Int = ViewLocationUtils.getScreenY(secondTv)
            val secondBottom: Int = secondTv.getHeight() + secondTop
            val margin: Int = sheetHelper.margin20
            // Screen coordinates are used. Example: firstTv at y=300, secondTv at y=400 with
            // height 50, margin 20 gives secondBottom 450, highlightHeight 40+450-300=190,
            // highlightTop 280 and centerY 95+280=375.
            val highlightHeight: Int = margin * 2 + secondBottom - ViewLocationUtils.getScreenY(firstTv)
            val centerX: Int = screenWidth / 2
            val highlightTop: Int = ViewLocationUtils.getScreenY(firstTv) - margin
            val centerY: Int = highlightHeight / 2 + highlightTop
            val inputTop: Int = ViewLocationUtils.getScreenY(inputView)
            val inputBottom: Int = inputView.getHeight() + inputTop
            // The highlight is centered horizontally and spans the full screen width.
            val builder = sheetHelper.createBuilder(centerX, centerY, screenWidth, highlightHeight)
            val info = builder.config
            // A radius of 0 gives the highlight square corners.
            info.roundRectRadius = 0
            info.dismissListener = DismissCallback(dismissAction)
            // The binder gets the input's bottom edge and the highlight height along with firstTv.
            val binder = GuideInfoBinder(sheetHelper, inputBottom, highlightHeight, firstTv)
            info.customViewRes = R.layout.guide_show_case_be_located_first
            info.viewInflateListener = binder
            builder.build().show()
            com.google.android.gms.common.api.g_2.b = true
            val flags: ConfigFlags = ConfigFlags.instance
            val property = ConfigFlags.properties[8]
            // Index 8 picks the property metadata passed to the delegate and has to be the one
            // backing setting8.
            ConfigFlags.setting8.setValue(flags, property, true)
            val tracker = sheetHelper.tracker
            tracker.logEvent(androidx.activity.m_2.x("FDE=", "OYydOXFi"))
          }
        }
      }
      else -> (this.target as PasteInviteCodeView).updateFromClipboard(false)
    }
  }
}
