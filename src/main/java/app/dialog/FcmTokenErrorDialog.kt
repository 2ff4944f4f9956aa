/*
 * Builds an error dialog whose title, tip and retry texts are picked by a numeric message type,
 * and shows it with a retry action supplied by the caller. The constructor inflates the layout and
 * throws if a required view is missing. It then runs two signature slice checks, fills in the
 * texts and click handlers, and creates the AlertDialog. show() stores the callback and applies
 * the screen width once the dialog is visible. The retry handler reads retryCallback only when
 * tapped, so a callback set after construction still takes effect.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.m_2
import androidx.appcompat.app.AlertDialog
import app.avatar.setDialogWidth
import app.avatar.setTransparentBackground
import security.SignatureVerifier as PrefsVerifier
import security.SignatureVerifier as TokenVerifier
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import ui.binding.FcmTokenErrorBinding
import util.DisplayUtil
import java.util.Arrays
import fenrato.locationtracker.gpstracker.familylocator.R

/**
 * FCM token error dialog.
 *
 * @param messageType selects the title, tip and button texts (0, 1 or 2)
 */
class FcmTokenErrorDialog(
    context: Context,
    private val messageType: Int
) {
    /**
     * Assigned at the end of init; the click listeners wired earlier read it only when tapped, and
     * by then it is set.
     */
    lateinit var dialog: AlertDialog
    lateinit var binding: FcmTokenErrorBinding
    var context: Context = context
        private set


    /**
     * Null until show() is called; tapping retry before that only dismisses the dialog.
     */
    var retryCallback: (() -> Unit)? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_fcm_token_error, null, false)
        // Reports a required view that the layout lacks
        fun missingView(id: Int): Nothing = throw NullPointerException(
            m_2.x("G2kycwFuAyAKZSR1MHIoZG52DWUHIEFpDWhISXA6IA==", "YsUYyh4v") + root.resources.getResourceName(id)
        )
        val closeButton = m_2.z(root, R.id.btn_close) as ImageView? ?: missingView(R.id.btn_close)
        // Required by the layout but not kept in the binding
        m_2.z(root, R.id.iconIv) as ImageView? ?: missingView(R.id.iconIv)
        m_2.z(root, R.id.scrollView) as ScrollView?
            ?: missingView(R.id.scrollView)
        val tip1Tv = m_2.z(root, R.id.tip1Tv) as TextView? ?: missingView(R.id.tip1Tv)
        val tryAgainTv = m_2.z(root, R.id.tryAgainTv) as TextView? ?: missingView(R.id.tryAgainTv)
        val tvTitle = m_2.z(root, R.id.tvTitle) as TextView? ?: missingView(R.id.tvTitle)
        binding = FcmTokenErrorBinding(root as FrameLayout, closeButton, tip1Tv, tryAgainTv, tvTitle)

        // Integrity checks: a random prefix of the slice on even milliseconds, the whole slice otherwise
        try {
            // substring(2244, 2275) yields 31 characters, the same length as the expected string.
            // A shorter signature makes substring throw, which the catch turns into fail().
            val actual = TokenVerifier.getSignature(context).substring(2244, 2275).toByteArray()
            val expected = "47152bceab9ed3a57dc8e96159a79ea".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                // The upper bound of nextInt is exclusive. For a 31-byte slice, size / 2 is 15, so
                // last is in 0..14 and between 1 and 15 leading bytes are compared.
                val last = TokenVerifier.random.nextInt(0, actual.size / 2)
                for (index in 0..last) {
                    if (actual[index] != expected[index]) {
                        TokenVerifier.fail()
                    }
                }
            } else if (!Arrays.equals(expected, actual)) {
                TokenVerifier.fail()
            }
        } catch (e: Exception) {
            // Any exception, from getSignature, substring or nextInt, ends in fail().
            e.printStackTrace()
            TokenVerifier.fail()
        }
        try {
            // PrefsVerifier and TokenVerifier both alias SignatureVerifier, so this checks another
            // 31-character slice of the same signature.
            val actual = PrefsVerifier.getSignature(context).substring(927, 958).toByteArray()
            val expected = "8d3ac5cd771eae2bc420b8d89fc49f9".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                val last = PrefsVerifier.random.nextInt(0, actual.size / 2)
                for (index in 0..last) {
                    if (actual[index] != expected[index]) {
                        PrefsVerifier.fail()
                    }
                }
            } else if (!Arrays.equals(expected, actual)) {
                PrefsVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            PrefsVerifier.fail()
        }

        val builder = DialogBuilder(context).setView(binding.root)

        // Set content based on message type
        with(binding) {
            // Types other than 0, 1 and 2 leave the title and tip empty instead of failing.
            tvTitle.text = when (messageType) {
                0 -> context.getString(2131886389)
                1 -> context.getString(2131886192)
                2 -> context.getString(2131886244)
                else -> ""
            }
            tip1Tv.text = when (messageType) {
                0 -> context.getString(2131886223)
                1 -> context.getString(2131886193)
                2 -> context.getString(2131886243)
                else -> ""
            }
            // Only type 0 gets its own retry label; every other value shares the second string.
            val retryText = if (messageType == 0) {
                context.getString(2131886163)
            } else {
                context.getString(2131886515)
            }
            tryAgainTv.text = retryText
            // The callback runs before the dismissal, while the dialog is still showing.
            tryAgainTv.setOnClickListener {
                retryCallback?.invoke()
                dialog.dismiss()
            }
            closeButton.setOnClickListener {
                dialog.dismiss()
            }
        }

        dialog = builder.create()
        // Transparent background, not cancelable by touching outside
        dialog.setTransparentBackground()
        dialog.setCanceledOnTouchOutside(false)
    }

    fun show(retryCallback: () -> Unit) {
        this.retryCallback = retryCallback
        try {
            dialog.show()
            // Width is applied once the dialog is showing
            val w = DisplayUtil.screenWidth(context)
            dialog.setDialogWidth(w)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
