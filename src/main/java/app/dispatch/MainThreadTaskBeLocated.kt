/*
 * A Runnable in which only caseId 8 does anything; any other id runs nothing. For case 8, target
 * must be a BeLocatedFragment and payload a String code. When the map view is visible, the code
 * fills the input, which takes focus, opens the keyboard and puts the cursor after the last
 * character. Otherwise the code goes to navigateToInviteCode. Both paths then clear the second
 * flag and log.
 */
package app.dispatch

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.activity.m_2
import app.dao.AppPreferences2
import logging.DebugLog
import fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedFragment

/** MainThreadTask's be-located case: 8, a code from the clipboard into the input or the invite-code dialog. */
class MainThreadTaskBeLocated(val caseId: Int, val target: Any?, val payload: Any?) : Runnable {

	override fun run() {
		when (caseId) {
			8    -> {
				// These casts throw ClassCastException on wrong types and smart-cast target and
				// payload for the lines below.
				target as BeLocatedFragment
				payload as String
				val layout: LinearLayout = (target.binding.mapView) as LinearLayout
				if (layout.visibility === View.VISIBLE) {
					// If any input step throws, the error is printed and logged under the
					// fragment's tag, and the flag is still cleared below.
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
				// Cleared on both branches, whether the input was filled or the invite-code screen
				// was opened.
				AppPreferences2.setSecondFlag(false)
				DebugLog.withTag(target.tag).log(m_2.x("Smg7d09lVnQ3cn8pHyBXZQ9kOmged2c9UmYnbEdl", "G89To88k"))
			}

		}
	}
}
