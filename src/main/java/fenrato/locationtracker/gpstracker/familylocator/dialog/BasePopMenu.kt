/*
 * Base for anchored popup menus built on BasePopupWindow. setupPopup configures c, inflates
 * layout_base_pop_window and builds a g_2 runnable. q binds the two indicator fields and the
 * background view, then fills the ly_custom slot with the result of createContentView. o centres
 * both indicators on the popup width. It then shows one of them based on the computed vertical
 * gravity, or always the bottom one when isBeLocatorMenu is true.
 */
package fenrato.locationtracker.gpstracker.familylocator.dialog

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import locale.LocaleHelper

import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.view.TriangleIndicatorView

import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.e_2
import razerdp.basepopup.g_2

import util.GravityHelper

abstract class BasePopMenu(context: Context) :
    BasePopupWindow(context) {
    /**
     * Null until q binds it, or when the layout lacks iv_triangle_top; every later use goes
     * through a null check or a safe call.
     */
    var topIndicator: TriangleIndicatorView? = null
    var bottomIndicator: TriangleIndicatorView? = null
    var backgroundView: View? = null

    /**
     * Called on every q run, and the result is added to a slot that was just cleared, so a view
     * that already has a parent would make addView throw.
     */
    abstract fun createContentView(): View

    final override fun h() {
        try {
            i(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    final override fun o(anchorBounds: Rect, popupRect: Rect) {
        val isRtl =
            LocaleHelper.isRtlLanguage(this.d)
        this.c.u = if (isRtl) 1 else 0
        if (topIndicator != null) {
            val layoutParams = topIndicator!!.layoutParams
            val layoutParams1 = layoutParams as ConstraintLayout.LayoutParams
            // End margin that centres the arrow: a 300 px popup with a 20 px indicator gives 150 -
            // 10 = 140. Both divisions are integer, and an indicator not yet measured (width 0)
            // gives 150.
            val margin = popupRect.width() / 2 - (this.topIndicator?.width ?: 0) / 2
            layoutParams1.marginEnd = margin
            topIndicator?.layoutParams = layoutParams1
        }
        if (bottomIndicator != null) {
            val layoutParams2 = bottomIndicator!!.layoutParams
            val layoutParams3 = layoutParams2 as ConstraintLayout.LayoutParams
            val margin2 = popupRect.width() / 2 - (this.bottomIndicator?.width ?: 0) / 2
            layoutParams3.marginEnd = margin2
            bottomIndicator?.layoutParams = layoutParams3
        }

        // Show the arrow on the side that faces the anchor
        if (isBeLocatorMenu){
            this.c.t = Gravity.END or Gravity.TOP
            bottomIndicator?.visibility = View.VISIBLE
            topIndicator?.visibility = View.INVISIBLE
        }else {
            // Only TOP and BOTTOM after masking are matched; any other result leaves both
            // indicators' visibility as it already was.
            when (GravityHelper.computeGravity(anchorBounds, popupRect) and 112) {
                Gravity.TOP -> {
                    bottomIndicator?.visibility = View.VISIBLE
                    topIndicator?.visibility = View.INVISIBLE
                }

                Gravity.BOTTOM -> {
                    topIndicator?.visibility = View.VISIBLE
                    bottomIndicator?.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * The indicators and background come from the given view, but the slot is looked up in h; when
     * h is null, only an error is logged.
     */
    override fun q(contentView: View) {
        topIndicator = contentView.findViewById(R.id.iv_triangle_top)
        bottomIndicator = contentView.findViewById(R.id.iv_triangle_bottom)
        backgroundView = contentView.findViewById(R.id.view_bg)
        val content = h
        val customView: View? = if (content != null) {
            content.findViewById(R.id.ly_custom)
        } else {
            Log.e("BasePopupWindow", "contentView is null,please call setContentView() before findViewById()")
            null
        }
        val customLayout = customView as FrameLayout
        customLayout.removeAllViews()
        customLayout.addView(createContentView())
    }

    open val isBeLocatorMenu: Boolean
        get() = this is BeLocatorListDropMenu

    fun setupPopup() {
        c.l(256, true)
        c.w = null
        c.p = true
        c.r = BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE
        c.s = BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        c.t = Gravity.BOTTOM or Gravity.END
        // Falls back to e_2.c when d is null. Inflating into a throwaway FrameLayout without
        // attaching gives the root FrameLayout LayoutParams built from its XML attributes, which
        // the block below copies into c.
        val context: ContextWrapper? = d ?: e_2.c
        var mContentView: View? = null
        try {
            val inflated =
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_base_pop_window, FrameLayout(context), false)
            val layoutParams = inflated.layoutParams
            if (layoutParams != null) {
                if (c.t == 0) {
                    if (layoutParams is LinearLayout.LayoutParams) {
                        c.t = layoutParams.gravity
                    } else if (layoutParams is FrameLayout.LayoutParams)  {
                        c.t = layoutParams.gravity
                    }
                }
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    c.B = ViewGroup.MarginLayoutParams(layoutParams)
                } else {
                    c.B = ViewGroup.MarginLayoutParams(layoutParams)
                }
            }
            mContentView = inflated
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Always stored in l, but run here only when d is non-null.
        val initRunnable = g_2(this, mContentView)
        l = initRunnable

        if (d != null) {
            initRunnable.run()
        }
    }

    /**
     * A null anchor skips c.l(512, true) but is still passed to t; any exception is printed
     * instead of thrown.
     */
    fun showAt(anchorView: View?) {
        try {
            if (anchorView != null) {
                this.c.l(512, true)
            }
            t(anchorView, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
