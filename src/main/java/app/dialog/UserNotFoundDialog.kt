/*
 * Builds a dialog with a single try-again label that runs callback and then dismisses the dialog.
 * Before building it, the init block runs two signature checks through SignatureVerifier, imported
 * under two aliases, and each check compares a 31-character slice of the signature with a fixed
 * string. The binding is built first, and dialog is created before the click handler refers to it.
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
import security.SignatureVerifier as IntegrityChecker
import fenrato.locationtracker.gpstracker.familylocator.R
import security.SignatureVerifier as SignatureChecker
import ui.binding.LabelBinding

class UserNotFoundDialog(activity: FragmentActivity) {
    val context: Context = activity
    val dialog: AlertDialog
    val binding: LabelBinding

    /**
     * Runs on the label's click before dismissal; when null, the click only dismisses.
     */
    var callback: Callback? = null

    interface Callback {
        fun run()
    }

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_user_not_found, null, false)
        val tryAgainTv: TextView = m_2.z(view, R.id.tryAgainTv)
            ?: throw NullPointerException(m_2.x("FGk-c1BuEiBHZSt1EXJcZGJ2OmUkIBxpBWhzSTc6IA==", "qSsEyfUE") + view.resources.getResourceName(R.id.tryAgainTv))
        // The cast requires the layout root to be a LinearLayout; any other root throws
        // ClassCastException.
        binding = LabelBinding(view as LinearLayout, tryAgainTv)

        // Tamper check: the fragment must match the expected value, either in full
        // or on a prefix of random length
        try {
            // substring(2455, 2486) yields 31 characters; a shorter signature throws, and the
            // catch turns that into fail().
            val bytes = IntegrityChecker.getSignature(activity).substring(2455, 2486).toByteArray(Charsets.UTF_8)
            val expected = "dbebdb20bf0c43b3b7c7646474634e6".toByteArray(Charsets.UTF_8)
            // Even milliseconds choose the random-prefix comparison, odd ones the full
            // contentEquals.
            if (System.currentTimeMillis() % 2 == 0L) {
                // With 31 bytes, last falls in 0..14, so between 1 and 15 leading bytes are
                // compared.
                val last = IntegrityChecker.random.nextInt(0, bytes.size / 2)
                for (i in 0..last) {
                    if (bytes[i] != expected[i]) {
                        IntegrityChecker.fail()
                    }
                }
            } else if (!expected.contentEquals(bytes)) {
                IntegrityChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityChecker.fail()
        }
        try {
            // The same procedure runs on characters 482 to 512 of the signature.
            val bytes = SignatureChecker.getSignature(activity).substring(482, 513).toByteArray(Charsets.UTF_8)
            val expected = "140603550407130d4d6f756e7461696".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val last = SignatureChecker.random.nextInt(0, bytes.size / 2)
                for (i in 0..last) {
                    if (bytes[i] != expected[i]) {
                        SignatureChecker.fail()
                    }
                }
            } else if (!expected.contentEquals(bytes)) {
                SignatureChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureChecker.fail()
        }

        DialogBuilder(context).let {
            it.setView(binding.root)
            dialog = it.create()
            binding.textView.setOnClickListener {
                callback?.run()
                dialog.dismiss()
            }
            dialog.setTransparentBackground()
        }
    }
}
