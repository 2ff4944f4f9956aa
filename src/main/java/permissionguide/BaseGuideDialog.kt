/*
 * Bottom-anchored dialog that guides the user through two permission steps, protect-app and
 * auto-start, plus an exercise check, and closes itself once all of them are done. The init block
 * inflates one layout and sends the confirm, cancel and both allow buttons to onClick, while the
 * exercise button goes through ClickListener. Each allow button records the grant in GuidePrefs
 * and opens the matching guide screen through PermissionGuideManager. After 200 ms it switches its
 * row to the checked look. onStart syncs views from the flags and GuidePrefs on every show, and
 * onStop reports the first clicked action and the finished rows through LatLngParser.logEvent.
 */
package permissionguide

import android.content.Context
import android.os.PowerManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TableRow
import android.widget.TextView
import androidx.activity.m_2
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.location.AppLogger
import dialogs.BaseDialog
import locationlist.ClickListener
import permissionguide2.PermissionGuideManager
import app.util.LatLngParser
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.ad.safe.AppOpenBackAdManager

abstract class BaseGuideDialog(context: Context, isLocked: Boolean) : BaseDialog(context, R.style.PopUpDialog) {

    /**
     * dismissIfComplete closes the dialog only when this is true together with both done flags and
     * GuidePrefs.exerciseChecked; no code in this class sets it.
     */
    var guideReady: Boolean = false
    /**
     * Set by the protect allow button or by markProtectAppChecked. It decides whether confirm
     * forwards to the protect row and whether onStop reports the protect step.
     */
    var protectAppDone: Boolean = false
    var autoStartDone: Boolean = false
    val confirmButton: TextView
    /**
     * firstClickPending and lastClickedAction keep the label of only the first onClick call. That
     * label is empty when the clicked view matches no branch.
     */
    var firstClickPending: Boolean = true
    var lastClickedAction: String = ""
    val prefsHelper = AppLogger(this.context)
    val topSpace: Space
    val protectCheckedView: View
    val autoStartCheckedView: View
    val protectAllowButton: AppCompatTextView
    val autoStartAllowButton: AppCompatTextView
    val exerciseView: View
    val exerciseCheckedView: View
    val recheckTipView: TextView
    /**
     * Copied from GuidePrefs.autoStartAllowed once, in init. An auto-start grant made while this
     * dialog is open does not show the recheck tip until a new dialog is built.
     */
    val recheckNeeded: Boolean

    init {
        val inflaterManager = LayoutInflater.from(context)
        // No parent is passed, so the root's XML layout params are dropped; onStart sizes the
        // window instead.
        val view = inflaterManager.inflate(R.layout.dialog_first_guide, null as ViewGroup?)
        tableGone1 = view.findViewById(R.id.tableGone1)
        tableGone2 = view.findViewById(R.id.tableGone2)
        confirmButton = view.findViewById(R.id.tv_confirm_button)
        confirmButton.setOnClickListener { onClick(it) }
        view.findViewById<View>(R.id.tv_cancel_button).setOnClickListener { onClick(it) }
        protectRow = view.findViewById(R.id.tr_row_1)
        protectIcon = protectRow.findViewById(R.id.iv_protect_app)
        protectState = view.findViewById(R.id.iv_protect_app_check)
        protectRow.findViewById<TextView>(R.id.tv_protect_app)
        topSpace = protectRow.findViewById(R.id.topSpace)
        autoStartRow = view.findViewById(R.id.tr_row_2)
        autoStartIcon = autoStartRow.findViewById(R.id.iv_auto_start)
        autoStartState = view.findViewById(R.id.iv_auto_start_check)
        autoStartRow.findViewById<TextView>(R.id.tv_auto_start)
        protectCheckedView = view.findViewById(R.id.btn_protect_app_checked)
        autoStartCheckedView = view.findViewById(R.id.btn_auto_start_checked)
        protectAllowButton = view.findViewById(R.id.btn_protect_app_allow)
        autoStartAllowButton = view.findViewById(R.id.btn_auto_start_allow)
        exerciseView = view.findViewById(R.id.btn_exercise)
        exerciseCheckedView = view.findViewById(R.id.btn_exercise_checked)
        recheckTipView = view.findViewById(R.id.recheckTipTv)
        // The tip embeds the same string that onStart later puts on the auto-start allow button
        // when a recheck is needed.
        recheckTipView.text = context.getString(R.string.return_batch_tip, context.getString(R.string.permission_popupWin_safeViewInner_t))
        recheckNeeded = GuidePrefs.autoStartAllowed
        protectAllowButton.setOnClickListener { onClick(it) }
        autoStartAllowButton.setOnClickListener { onClick(it) }
        // The exercise button bypasses onClick and uses ClickListener with code 15, so it never
        // sets lastClickedAction.
        exerciseView.setOnClickListener(ClickListener(this, 15))
        view.findViewById<TextView>(R.id.subTitle).text =
            context.getString(R.string.dialog_permission_des, context.getString(R.string.app_name))
        // Attach the inflated layout as the dialog's custom view
        setContentView(view)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    final override fun onClick(v: View) {
        // Each branch ends in an m_2.x label that becomes actionName; the else branch gives an
        // empty string.
        val actionName = when (v.id) {
            R.id.tv_confirm_button -> {
                // Confirm clicks the first visible row that is not yet done. Example: protect
                // visible and done, auto-start gone, and the app already exempt from battery
                // optimization gives a second protect-row click; if the app is not exempt, nothing
                // happens.
                when {
                    this.protectRow.visibility == View.VISIBLE && !this.protectAppDone ->
                        this.protectRow.performClick()
                    this.autoStartRow.visibility == View.VISIBLE && !this.autoStartDone ->
                        this.autoStartRow.performClick()
                    this.protectRow.visibility == View.VISIBLE -> {
                        val packageName = context.packageName
                        // The lookup result is cast to a nullable PowerManager, so a null service
                        // skips the check below through the safe call.
                        val powerManager = context.getSystemService(m_2.x("KW86ZXI=", "jvlAebSt")) as PowerManager?
                        // Already exempt from battery optimization: run the protect-app row action
                        if (powerManager?.isIgnoringBatteryOptimizations(packageName) == true) {
                            this.protectRow.performClick()
                        }
                    }
                }
                m_2.x("sa7z54Su", "ApqnHSGi")
            }
            R.id.tv_cancel_button -> {
                dismiss()
                m_2.x("iIXl6a6t", "DJmV9Wrz")
            }
            R.id.btn_protect_app_allow -> {
                // The grant is saved before the guide opens, so it persists even if the user
                // leaves the app from the guide screen.
                GuidePrefs.protectAppAllowed = true
                this.protectAppDone = true
                val guideManager = PermissionGuideManager.getInstance()
                guideManager.openGuide(context, guideManager.protectIntent)
                AppOpenBackAdManager.skipNextAd = true
                // This can close the dialog now only if auto-start, guideReady and the exercise
                // are already done, because protectAppDone was set just above.
                this.dismissIfComplete()
                // The swap to the checked look runs 200 ms later on the button's handler, after
                // the guide intent has been launched.
                autoStartAllowButton.postDelayed({ markProtectAppChecked() }, 200L)
                m_2.x("0r_a5vCk", "X76GzD3Y")
            }
            R.id.btn_auto_start_allow -> {
                GuidePrefs.autoStartAllowed = true
                this.autoStartDone = true
                val guideManager = PermissionGuideManager.getInstance()
                guideManager.openGuide(context, guideManager.autoStartIntent)
                AppOpenBackAdManager.skipNextAd = true
                this.dismissIfComplete()
                // Same delayed swap as markProtectAppChecked, written inline for the auto-start
                // row; INVISIBLE keeps the button's space in the layout.
                autoStartAllowButton.postDelayed({
                    autoStartRow.isEnabled = false
                    autoStartCheckedView.visibility = View.VISIBLE
                    autoStartAllowButton.visibility = View.INVISIBLE
                }, 200L)
                m_2.x("sYfn5amv", "0pilrke4")
            }
            else -> ""
        }
        // Only the first click of this dialog instance is stored; later clicks never overwrite it.
        if (this.firstClickPending) {
            this.lastClickedAction = actionName
            this.firstClickPending = false
        }
    }

    /**
     * Also callable from outside the click path. It disables the protect row and swaps the allow
     * button for the checked view.
     */
    final override fun markProtectAppChecked() {
        this.protectAppDone = true
        protectRow.isEnabled = false
        protectCheckedView.visibility = View.VISIBLE
        protectAllowButton.visibility = View.INVISIBLE
    }

    /**
     * All four conditions must hold; missing any one leaves the dialog open.
     */
    fun dismissIfComplete() {
        if (protectAppDone && autoStartDone && guideReady && GuidePrefs.exerciseChecked) {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = this.window
        if (dialogWindow != null) {
            // The window wraps its content, sits at the bottom, and takes its background from the
            // no_color resource.
            dialogWindow.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            dialogWindow.setGravity(Gravity.BOTTOM)
            dialogWindow.setBackgroundDrawable(ContextCompat.getDrawable(this.context, R.color.no_color))
        }
        // The confirm text changes only when protect is the only visible row and is already done.
        if (this.protectRow.visibility == View.VISIBLE && this.autoStartRow.visibility == View.GONE && this.protectAppDone) {
            this.confirmButton.setText(R.string.str_comfirm)
        }
        // Both INVISIBLE and GONE auto-start rows remove the top spacer.
        if (this.autoStartRow.visibility != View.VISIBLE) {
            this.topSpace.visibility = View.GONE
        }
        if (this.recheckNeeded) {
            this.autoStartAllowButton.text = this.context.getString(R.string.permission_popupWin_safeViewInner_t)
            this.recheckTipView.visibility = View.VISIBLE
        }
        // Exercise views mirror the stored flag in the same way as the launcher classes do.
        if (GuidePrefs.exerciseChecked) {
            this.exerciseCheckedView.visibility = View.VISIBLE
            this.exerciseView.visibility = View.GONE
        } else {
            this.exerciseView.visibility = View.VISIBLE
            this.exerciseCheckedView.visibility = View.GONE
        }
    }

    companion object {
        /**
         * This is a single shared value for all instances. GuideDialog.onStart rebuilds it, and
         * onStop puts it in front of the report.
         */
        var logPrefix: String = ""
    }

    /**
     * On each stop, one event is built from a fixed head, the optional first action, and a label
     * for each visible row that is done.
     */
    final override fun onStop() {
        super.onStop()
        val clickSummaryBuilder = StringBuilder(m_2.x("vIX-6a6tOg==", "qgvfDkaj"))
        // The separator and action are added only when the first click produced a non-empty label.
        if (this.lastClickedAction.length > 0) {
            clickSummaryBuilder.append(m_2.x("s4WI", "GWIDK8dy"))
            clickSummaryBuilder.append(this.lastClickedAction)
        }
        if (this.protectRow.visibility == View.VISIBLE && this.protectAppDone) {
            clickSummaryBuilder.append(m_2.x("sYL45Nedgoqk", "LvXDZydy"))
        }
        if (this.autoStartRow.visibility == View.VISIBLE && this.autoStartDone) {
            clickSummaryBuilder.append(m_2.x("voL06L6qkJCv", "xkPi081h"))
        }
        val reportParams = StringBuilder(logPrefix + m_2.x("Xw==", "U4EGqx5W"))
        reportParams.append(clickSummaryBuilder.toString())
        LatLngParser.logEvent(this.context, m_2.x("v53O6aCQkLyg5fW8n7um6Oyh", "Yt9c7Ira"), reportParams.toString())
    }
}
