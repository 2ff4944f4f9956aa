/*
 * Shows an editable profile dialog with the user's avatar and name, and reports the result to a
 * ProfileListener. The constructor inflates the layout and checks its views, then runs a signature
 * slice check. It fills in the name and default-name hint and wires the cancel, done and avatar
 * clicks. setListener both stores the listener and shows the dialog, with a transparent background
 * and a width narrower than the screen. Tapping the avatar opens an AvatarPickerDialog, whose
 * listener handles the pick and cancel results.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.activity.m_2
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.location.AppRateManager
import security.SignatureVerifier as ConfigVerifier
import sc.WindowHelper
import ui.binding.UserProfileBinding
import util.DisplayUtil
import java.util.Arrays
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo
import fenrato.locationtracker.gpstracker.familylocator.view.UserIconView

class UserProfileDialog(
    activity: FragmentActivity,
    private val userInfo: UserInfo,
    val presenter: AppRateManager
) {

    val context: Context = activity
    val binding: UserProfileBinding
    /**
     * Null until set, for example through setListener; while it is null, cancel and done only
     * dismiss.
     */
    internal var listener: ProfileListener? = null
    /**
     * Captured once at construction, so later edits to the field do not change the username given
     * to the avatar picker.
     */
    val username = userInfo.username

    val dialog: AlertDialog
    /**
     * Empty means no new avatar has been picked; done then falls back to userInfo.avatar.
     */
    var pendingAvatar: String = ""

    init {
        val root = LayoutInflater.from(activity).inflate(R.layout.dialog_user_profile, null, false)
        // Reports a required view that the layout lacks
        fun missingView(id: Int): Nothing = throw NullPointerException(
            m_2.x("FGk-c1BuEiBHZSt1EXJcZGJ2OmUkIBxpNWh1SS06IA==", "AUiyHrba") + root.resources.getResourceName(id)
        )
        val cancelTv = m_2.z(root, R.id.cancelTv) as TextView? ?: missingView(R.id.cancelTv)
        val doneTv = m_2.z(root, R.id.doneTv) as TextView? ?: missingView(R.id.doneTv)
        val nameEt = m_2.z(root, R.id.nameEt) as EditText? ?: missingView(R.id.nameEt)
        val tipEditTv = m_2.z(root, R.id.tipEditTv) as TextView? ?: missingView(R.id.tipEditTv)
        val userIconView = m_2.z(root, R.id.userIconView) as UserIconView? ?: missingView(R.id.userIconView)
        binding = UserProfileBinding(root as ConstraintLayout, cancelTv, doneTv, nameEt, tipEditTv, userIconView)

        // Integrity check: a random prefix of the slice on even milliseconds, the whole slice otherwise
        try {
            // substring(1538, 1569) gives 31 characters, matching the expected string. Any
            // exception, such as a signature that is too short, reaches fail() in the catch.
            val actual = ConfigVerifier.getSignature(activity).substring(1538, 1569).toByteArray()
            val expected = "fc36414af2f615019393712b40c858e".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                val last = ConfigVerifier.random.nextInt(0, actual.size / 2)
                for (index in 0..last) {
                    if (actual[index] != expected[index]) {
                        ConfigVerifier.fail()
                    }
                }
            } else if (!Arrays.equals(expected, actual)) {
                ConfigVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ConfigVerifier.fail()
        }

        WindowHelper.apply(activity)
        binding.userIconView.setUserInfo(userInfo, 3)
        // The field starts with the current username, so the default-name hint shows only once the
        // field is cleared.
        binding.nameEt.setText(userInfo.username)

        // Created but not shown here; setListener is what shows it.
        dialog = DialogBuilder(context).setView(binding.root).create()
        if (!userInfo.defaultname.isNullOrEmpty()) {
            this.binding.nameEt.hint = this.userInfo.defaultname
        }
        binding.nameEt.addTextChangedListener(NameWatcher(this))
        binding.cancelTv.setOnClickListener {
            listener?.onCancel()
            dialog.dismiss()
        }

        binding.doneTv.setOnClickListener {
            // An empty field submits the default name. Typed text is trimmed before it is submitted.
            val name = if (binding.nameEt.text.isNullOrEmpty()) {
                userInfo.defaultname ?: ""
            } else {
                (binding.nameEt.text ?: "").toString().trim()
            }
            // Submit avatar is either the selected pic or user info avatar
            val avatar = if (pendingAvatar.isEmpty()) userInfo.avatar ?: "" else pendingAvatar
            // For example, "  Ann " submits "Ann". A field of only spaces is not empty before
            // trimming, so it submits an empty name rather than the default.
            listener?.onSubmit(name, avatar, true)



            dialog.dismiss()
        }

        binding.userIconView.setOnClickListener {
            AvatarPickerDialog(activity, username = username).apply {
                listener = object : AvatarPickerDialog.IconPickListener {
                    override fun onPickFinish(data: String) {
                        pendingAvatar = data
                        updateAvatar(data)
                        dialog.show()
                        // Clearing FLAG_ALT_FOCUSABLE_IM and requesting SOFT_INPUT_STATE_VISIBLE
                        // lets the soft keyboard appear when the window returns.
                        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                        dialog.window?.setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                        )
                    }

                    // A cancelled pick only reshows; the keyboard flags stay as they were.
                    override fun onCancel() {
                        dialog.show()
                    }
                }
                dialog.dismiss()
            }.show()
        }
    }

    /**
     * Null or empty values are ignored, keeping the current avatar and pendingAvatar.
     */
    fun updateAvatar(avatar: String?) {
        if (!avatar.isNullOrEmpty()) {
            // Because pendingAvatar is set here, the done button submits this value, whoever calls
            // this method.
            pendingAvatar = avatar

            binding.userIconView.loadAvatar(3, avatar)
        }
    }

    /**
     * This call is what opens the dialog, so the listener is in place before done or cancel can
     * fire.
     */
    fun setListener(listener: ProfileListener?) {
        this.listener = listener
        try {
            dialog.show()

            dialog.window?.run {
                setBackgroundDrawableResource(android.R.color.transparent)

                // For example, on a 1080-pixel-wide screen where dp_40 resolves to 120 pixels, the
                // width is 960.
                val width = (DisplayUtil.screenWidth(context) - context.resources.getDimension(R.dimen.dp_40)).toInt()

                setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        } catch (e: Exception) {
            // Errors from showing or sizing are only logged, so the caller gets no sign that the
            // dialog did not open.
            e.printStackTrace()
        }
    }

    /**
     * onSubmit comes only from the done button, which always passes true for changed.
     */
    interface ProfileListener {
        fun onSubmit(name: String, avatar: String, changed: Boolean)
        /**
         * Called only by the cancel button, before dismissal; other ways of closing the dialog do
         * not call it.
         */
        fun onCancel()
    }
}
