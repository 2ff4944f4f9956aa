package app.dispatch

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.m_2
import app.dao.AppPreferences2
import app.helpers.MessageToast
import logging.DebugLog
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.DelayedHideAnimatorListener
import fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragment
import ui.binding.FragmentMapBinding
import util.ScreenUtils

/**
 * Runs one of several small tasks on [target] and [payload], chosen by [caseId].
 */
class MainThreadTask(val caseId: Int, val target: Any?, val payload: Any?) : Runnable {

	override fun run() {
		when (caseId) {
			8    -> {
				target as BeLocatedFragment
				payload as String
				val layout: LinearLayout = (target.binding.mapView) as LinearLayout
				if (layout.visibility === View.VISIBLE) {
					try {
						(target.binding.inputView).setText(payload)
						(target.binding.inputView).requestFocus()
						(target.binding.inputView.context.getSystemService(m_2.x("HG4edUNfImUmaDhk", "gLun7Obs")) as InputMethodManager)
							.showSoftInput(target.binding.inputView, InputMethodManager.SHOW_IMPLICIT)
						(target.binding.inputView).setSelection(payload.length)
					} catch (e: Exception) {
						e.printStackTrace()
						DebugLog.withTag(target.tag).error(m_2.x("OHU5b3xuAWVHSTR2EXRcQy1kNiA2chk6", "T0NpXP2f") + e)
					}
				} else {
					target.navigateToInviteCode(payload, false)
				}
				AppPreferences2.setSecondFlag(false)
				DebugLog.withTag(target.tag).log(m_2.x("Smg7d09lVnQ3cn8pHyBXZQ9kOmged2c9UmYnbEdl", "G89To88k"))
			}

			9    -> {
				target as MapFragment
				payload as FragmentMapBinding
				if (target.isAdded) {
					payload.bannerView.animate()
						.translationY(-payload.bannerView.height.toFloat())
						.setDuration(300L)
						.setListener(DelayedHideAnimatorListener.HideOverlayAnimatorListener(target, payload))
						.start()
				}
			}

			else -> {
				target as MessageToast
				payload as String?
				try {
					target.second?.let {
						val toastView = it as Toast
						toastView.cancel()
					}
					val inflater = LayoutInflater.from(target.first as Context)
					val layout = inflater.inflate(R.layout.toast_layout, null)
					(layout.findViewById<TextView>(R.id.tv_toast)).text = payload
					val tick = layout.findViewById<View>(R.id.iv_toast)
					tick.setVisibility(View.GONE)
					target.second = Toast(target.first as Context)
					target.second?.apply {
						val that = this as Toast
						that.setGravity(
							Gravity.TOP,
							0,
							ScreenUtils.dpToPx(
							 /* context = */ target.first as Context,
							 /* dp = */ 18f
							)
						)
						that.duration = Toast.LENGTH_SHORT
						that.view = layout
						that.show()

					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		}
	}

}
