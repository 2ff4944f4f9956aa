/*
 * Builds a small success dialog that shows a message formatted with the given name and closes when
 * its close text is tapped. The constructor inflates the layout and fails at once if either
 * required text view is missing. It then runs two signature checks, creates the AlertDialog and
 * wires its listeners. Every dismissal reaches the caller only through dismissCallback, which may
 * be set at any time before the dialog closes.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.m_2
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.avatar.setTransparentBackground
import security.SignatureVerifier as ResourceVerifier
import security.SignatureVerifier as SessionVerifier
import ui.binding.CardTextBinding
import java.util.Arrays
import fenrato.locationtracker.gpstracker.familylocator.R

class BindSuccessDialog(
    activity: FragmentActivity,
    name: String
) {

    lateinit var dialog: AlertDialog
    lateinit var binding: CardTextBinding
    val context: Context = activity
    /**
     * Read at dismissal time, so setting it after construction still takes effect; null makes
     * dismissal silent.
     */
    var dismissCallback: (() -> Unit)? = null

    init {
        val root = LayoutInflater.from(activity).inflate(R.layout.dialog_bind_success, null, false)
        // Reports a required view that the layout lacks
        fun missingView(id: Int): Nothing = throw NullPointerException(
            m_2.x("FGk-c1BuEiBHZSt1EXJcZGJ2OmUkIBxpDmhpSXM6IA==", "zI7oKSmd") + root.resources.getResourceName(id)
        )
        // missingView throws with the resource name appended, so a layout without this view fails
        // here instead of leaving a null in the binding.
        val doneTv = m_2.z(root, R.id.doneTv) as TextView? ?: missingView(R.id.doneTv)
        val successTipTv = m_2.z(root, R.id.successTipTv) as TextView? ?: missingView(R.id.successTipTv)
        // Later code uses binding.subtitleView for the message and binding.titleView as the tap
        // target that closes the dialog.
        binding = CardTextBinding(root as LinearLayout, successTipTv, doneTv, 1)

        // Integrity checks: a random prefix of the slice on even milliseconds, the whole slice otherwise
        try {
            // substring throws if the signature is shorter than 2347 characters; the catch below
            // treats that as a failure, like any mismatch in this 31-byte slice.
            val actual = SessionVerifier.getSignature(activity).substring(2316, 2347).toByteArray()
            val expected = "65e8ad237c884a09f365233fac99952".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                // With 31 bytes, nextInt(0, 15) gives last from 0 to 14, so 1 to 15 leading bytes
                // are compared. A mismatch calls fail but the loop keeps going.
                val last = SessionVerifier.random.nextInt(0, actual.size / 2)
                for (index in 0..last) {
                    if (actual[index] != expected[index]) {
                        SessionVerifier.fail()
                    }
                }
            } else if (!Arrays.equals(expected, actual)) {
                SessionVerifier.fail()
            }
        } catch (e: Exception) {
            // Any exception here, including an out-of-range slice, counts as a failed check.
            e.printStackTrace()
            SessionVerifier.fail()
        }
        try {
            // Same scheme as above, applied to a different slice and expected value.
            val actual = ResourceVerifier.getSignature(activity).substring(2756, 2787).toByteArray()
            val expected = "ab14547b18ba44cae7942bc771f58bc".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                val last = ResourceVerifier.random.nextInt(0, actual.size / 2)
                for (index in 0..last) {
                    if (actual[index] != expected[index]) {
                        ResourceVerifier.fail()
                    }
                }
            } else if (!Arrays.equals(expected, actual)) {
                ResourceVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ResourceVerifier.fail()
        }

        // The dialog is created only after both checks have run.
        dialog = DialogBuilder(context).setView(binding.root).create()
        dialog.setTransparentBackground()
        // The string resource is formatted with name as its argument.
        binding.subtitleView.text = context.getString(
            2131886494,
            name
        )
        binding.titleView.setOnClickListener {
            dialog.dismiss()
        }

        // The listener looks up dismissCallback when the dialog closes, not when this line runs.
        dialog.setOnDismissListener { dismissCallback?.invoke() }
    }
}
