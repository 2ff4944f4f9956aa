/*
 * Shows the user's key from AppPreferences as an invite code in a full-width dialog, with a close
 * button and a copy-and-send button. init inflates the layout, collects its views into a
 * ShareInviteBinding and passes the root to setContentView. That override runs two signature
 * comparisons, sizes the window and root view, fills the code text and attaches the click
 * handlers. dismiss runs dismissCallback before closing, and show can schedule a dismiss right
 * after opening.
 */
package app.dialog

import android.app.Dialog
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.m_2
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.dao.AppPreferences
import app.location.AppLogger
import security.SignatureVerifier as IntegrityGuard
import security.SignatureVerifier as SignatureCheck
import ui.binding.ShareInviteBinding
import java.util.Arrays
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.activity.ActionClickListener

class ShareInviteDialog(
    context: FragmentActivity,
    val inviteInfo: AppLogger,
    val autoDismiss: Boolean
) : Dialog(context) {
    /**
     * Assigned in init before setContentView runs, which the override relies on because it reads
     * binding.
     */
    val binding: ShareInviteBinding

    companion object {
        const val initialValue = 0
    }

    /**
     * Called by dismiss before the dialog closes; when null, dismiss only closes.
     */
    var dismissCallback: (() -> Unit)? = null

    init {
        binding = layoutInflater.inflate(R.layout.dialog_share_invite_code, null, false).run {
            val bgView = findOrThrow<View>(R.id.bgView)
            val btnClose = findOrThrow<ImageView>(R.id.btn_close)
            val copyAndSendTv = findOrThrow<TextView>(R.id.copyAndSendTv)
            val inviteCodeTv = findOrThrow<TextView>(R.id.inviteCodeTv)
            // These two views are looked up only so that a missing ID throws; the binding does not
            // keep them.
            findOrThrow<TextView>(R.id.inviteTipTv)
            findOrThrow<TextView>(R.id.titleTv)
            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            ShareInviteBinding(
                this as ConstraintLayout,
                bgView,
                btnClose,
                copyAndSendTv,
                inviteCodeTv
            )
        }
        setContentView(binding.root)
    }

    override fun dismiss() {
        // If the callback throws, super.dismiss is skipped and the dialog stays open; the
        // exception is only printed.
        try {
            dismissCallback?.invoke()
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        // Integrity checks: abort when the value read differs from the expected one.
        // On even milliseconds only a random-length prefix is compared.
        try {
            // Both blocks compare the characters of SignatureVerifier's string in a fixed range
            // against a 31-character expected value. A string too short for the range makes
            // substring throw, which ends in fail. On an even millisecond, last is drawn from 0 to
            // 14, because 31 / 2 is 15, so between 1 and 15 leading bytes are checked.
            val signature = SignatureCheck.getSignature(context).substring(1551, 1582)
            val bytes = signature.toByteArray(Charsets.UTF_8)
            val expected = "5019393712b40c858e988d0203f7e25".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val last = SignatureCheck.random.nextInt(0, bytes.size / 2)
                for (i in 0..last) {
                    if (bytes[i] != expected[i]) {
                        SignatureCheck.fail()
                    }
                }
            } else if (!Arrays.equals(expected, bytes)) {
                SignatureCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureCheck.fail()
        }
        try {
            // IntegrityGuard and SignatureCheck are aliases for the same SignatureVerifier class;
            // this block only reads a different range.
            val signature = IntegrityGuard.getSignature(context).substring(2251, 2282)
            val bytes = signature.toByteArray(Charsets.UTF_8)
            val expected = "eab9ed3a57dc8e96159a79ea776b1e0".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val last = IntegrityGuard.random.nextInt(0, bytes.size / 2)
                for (i in 0..last) {
                    if (bytes[i] != expected[i]) {
                        IntegrityGuard.fail()
                    }
                }
            } else if (!Arrays.equals(expected, bytes)) {
                IntegrityGuard.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityGuard.fail()
        }
        window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        val layoutParams = binding.root.layoutParams as ViewGroup.LayoutParams
        // For a 2000 px tall screen this gives 2000 * 4.42 / 8.12 = 1088.67, which truncates to
        // 1088 px.
        layoutParams.height =
            (Resources.getSystem().displayMetrics.heightPixels * 4.42F / 8.12F).toInt()
        binding.root.layoutParams = layoutParams

        val keynKey = AppPreferences.getUserKey()
        binding.inviteCodeTv.text = keynKey

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.copyAndSendTv.setOnClickListener(ActionClickListener(this, 4))
    }

    override fun show() {
        try {
            super.show()
            if (autoDismiss) {
                // When autoDismiss is set, the dialog closes 300 ms after opening, and
                // dismissCallback still fires. Any exception from super.show is dropped without
                // being logged.
                binding.root.postDelayed({ dismiss() }, 300)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * If no view matches, this throws NullPointerException with a fixed prefix followed by the
     * full resource name of the missing ID.
     */
    private fun <T : View> View.findOrThrow(@IdRes id: Int): T =
        m_2.z<T>(this, id)
            ?: throw NullPointerException(
                m_2.x("KmkmcxhuFyAgZSZ1WnJcZEp2AGUGIDBpBmhmSXA6IA==", "gKgUqpMY") +
                    resources.getResourceName(id)
            )

}
