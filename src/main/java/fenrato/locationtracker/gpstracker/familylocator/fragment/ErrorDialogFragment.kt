/*
 * Shows a centered error dialog whose one button dismisses it and, unless the message's code is
 * the request-frequency one, first asks the activity-scoped MainVm to retry the connection.
 * onCreateView styles the window, inflates the layout, checks that both views exist and builds the
 * binding. onResume then stretches the window to the screen width.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.m_2
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.util.LatLngParser
import ui.binding.FrameButtonBinding
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.MainVm

class ErrorDialogFragment : DialogFragment() {

    /**
     * Scoped to the host activity, so retryConn acts on the same MainVm instance the activity
     * holds.
     */
    val mainVm by activityViewModels<MainVm>()
    lateinit var binding: FrameButtonBinding

    // Error text passed in the arguments; the key is an encoded string
    val message by lazy {
        arguments?.getString(m_2.x("ImFn", "eTiPT6Kn")) ?: ""
    }


    companion object {
        const val DEFAULT_CODE = 0
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The attributes are changed and then written back through the window so the new gravity
        // and animation take effect; nothing here runs when there is no dialog or window.
        dialog?.window?.attributes?.apply {
            gravity = Gravity.CENTER
            windowAnimations = R.style.Animation_Design_BottomSheetDialog
        }?.let {
            dialog?.run {
                window?.attributes = it
                window?.requestFeature(1)
                window?.setBackgroundDrawableResource(R.drawable.bg_transparent)
            }
        }


        val root = inflater.inflate(R.layout.dialog_fragment_error, container, false)

        val retryBtnId = R.id.retryBtn
        val tipTvId = R.id.tipTv

        // If the view is missing, this throws with the resource name appended so the failing id
        // appears in the message.
        val retryBtn: Button =
            m_2.z(root, retryBtnId) as Button? ?: throw NullPointerException(m_2.x("JWkbcwNuCiAgZSZ1WnJcZEp2AGUGIDBpBmhmSXA6IA==", "qdhhjmiO") + root.resources.getResourceName(retryBtnId))


        // Only checked for presence, like a generated view binding does
        val tipTv: TextView =
            m_2.z(root, tipTvId) as TextView? ?: throw NullPointerException(m_2.x("JWkbcwNuCiAgZSZ1WnJcZEp2AGUGIDBpBmhmSXA6IA==", "qdhhjmiO") + root.resources.getResourceName(tipTvId))

        // Throws ClassCastException if the layout root is not a FrameLayout.
        binding = FrameButtonBinding(root as FrameLayout, retryBtn)

        retryBtn.setOnClickListener {
            if (message.toCode() != PurchaseException.REQUEST_FREQUENCY) {
                mainVm.retryConn()
            }
            dismiss()
        }

        return binding.frameLayout
    }


    override fun onResume() {
        super.onResume()
        try {
            // requireActivity throws when the fragment is detached; that and any other failure is
            // only logged, and the dialog keeps its default size.
            dialog?.window?.setLayout(LatLngParser.screenWidth(requireActivity()), ViewGroup.LayoutParams.WRAP_CONTENT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
