/*
 * Shows a feedback screen whose send button is enabled only while the trimmed text is non-empty;
 * tapping it passes the message to feedbackSender and then closes the screen. The back icon, the
 * system back callback and a finished send all close through closeFeedback, which writes a
 * saved-state entry naming this fragment before navigating up. A global layout listener, built
 * with this fragment and registered on the activity's decor view from attach to detach, can resize
 * the bottom spacer through updateBottomHeight. Before wiring any view, onViewCreated checks two
 * slices of the app signature against fixed values and calls fail on a mismatch or an exception.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.m_2
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ui.binding.FeedbackBinding
import app.avatar.setSavedStateValue
import security.SignatureVerifier as CertificateVerifierA
import kotlinx.coroutines.launch
import fenrato.locationtracker.gpstracker.familylocator.R
import security.SignatureVerifier as CertificateVerifierB
import app.location.FeedbackSender
import java.util.Arrays

class FeedbackFragment : FeedbackFragmentBase() {
    /**
     * Must be assigned before the send button is tapped; reading it while unassigned throws
     * UninitializedPropertyAccessException inside the coroutine.
     */
    lateinit var feedbackSender: FeedbackSender
    var visibleHeight = 0
    /**
     * Last height applied to viewBottom; it starts at 0, so a first request of 0 changes nothing.
     */
    var bottomHeight = 0
    lateinit var binding: FeedbackBinding
    /**
     * Created with this fragment at construction; onDetach unregisters it and then sets it to
     * null.
     */
    var layoutListener: FeedbackKeyboardLayoutListener? = FeedbackKeyboardLayoutListener(this)

    /**
     * Writes the saved-state entry first and then pops this destination, so the entry is in place
     * before navigation happens.
     */
    fun closeFeedback() {
        setSavedStateValue(m_2.x("NGEiay5yC20=", "jQyVklMp"), "FeedbackFragment")
        findNavController().navigateUp()
    }

    /**
     * Skips layout work when the height is unchanged; otherwise reassigning layoutParams makes the
     * view lay out again, e.g. requests of 0, 300, 300 resize only once.
     */
    fun updateBottomHeight(height: Int) {
        if (bottomHeight != height) {
            val layoutParams = binding.viewBottom.layoutParams
            layoutParams.height = height
            binding.viewBottom.layoutParams = layoutParams
            bottomHeight = height
        }
    }

    override fun onAttach(context: Context) {
        // The host is set before onAttach, so this registers on the first attach too. Removing first
        // keeps the listener registered once.
        if (layoutListener != null) {
            requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            requireActivity().window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FeedbackBinding.inflate(inflater)
        return binding.root
    }

    override fun onDetach() {
        // requireActivity throws when there is no host; the catch only logs, so super.onDetach
        // still runs.
        try {
            if (layoutListener != null) {
                requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                layoutListener = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()

        // Compares a slice of the signing certificate with the expected value,
        // either over a random prefix or in full
        try {
            // substring throws when the signature is shorter than 171 characters, and the catch
            // below turns that into fail.
            val part = CertificateVerifierA.getSignature(context).substring(140, 171)
            val bytes = part.toByteArray(Charsets.UTF_8)
            val expected = "03550408130a43616c69666f726e696".toByteArray(Charsets.UTF_8)
            // Even milliseconds choose the prefix check: end is random in [0, size/2) and the
            // inclusive loop compares indices 0..end, so a 31-byte slice gives end 0..14 and
            // compares 1 to 15 bytes; odd milliseconds compare the whole arrays.
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = CertificateVerifierA.random.nextInt(0, bytes.size / 2)
                var matched = true
                for (index in 0..end) {
                    if (bytes[index] != expected[index]) {
                        matched = false
                        break
                    }
                }
                if (!matched) CertificateVerifierA.fail()
            } else if (!Arrays.equals(expected, bytes)) {
                CertificateVerifierA.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CertificateVerifierA.fail()
        }

        try {
            // A second, independent check over another 31-character slice, with the same two modes
            // and CertificateVerifierB's fail.
            val part = CertificateVerifierB.getSignature(context).substring(589, 620)
            val bytes = part.toByteArray(Charsets.UTF_8)
            val expected = "7416e64726f69643110300e06035504".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = CertificateVerifierB.random.nextInt(0, bytes.size / 2)
                var matched = true
                for (index in 0..end) {
                    if (bytes[index] != expected[index]) {
                        matched = false
                        break
                    }
                }
                if (!matched) CertificateVerifierB.fail()
            } else if (!Arrays.equals(expected, bytes)) {
                CertificateVerifierB.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CertificateVerifierB.fail()
        }

        binding.backIv.setOnClickListener {
            closeFeedback()
        }

        // The coroutine is tied to the fragment's lifecycle; closeFeedback runs only after
        // sendFeedback returns.
        binding.btnSend.setOnClickListener {
            lifecycleScope.launch {
                val message = binding.etFeedback.text.trim().toString()
                feedbackSender.sendFeedback(requireActivity(), 10003, message)
                closeFeedback()
            }
        }
        // Starts disabled; only the watcher below enables it.
        binding.btnSend.isEnabled = false

        binding.etFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) { }
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) { }
            override fun afterTextChanged(editable: Editable?) {
                // Ignores edits once the fragment is no longer added, because resources needs an
                // attached context.
                if (!this@FeedbackFragment.isAdded) return
                // z is true when the text has any non-whitespace character; -1 is the ARGB int for
                // opaque white, and blank or null text dims the button and disables it.
                val z = !(editable == null || editable.toString().trim().isEmpty())
                if (z) {
                    binding.btnSend.setTextColor(-1)
                    binding.btnSend.isEnabled = true
                    return
                }
                binding.btnSend.setTextColor(resources.getColor(R.color.white_50))
                binding.btnSend.isEnabled = false
            }
        })
        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // With this fragment as owner, the callback is removed when the fragment is destroyed, and
        // while it is active, back presses go to closeFeedback.
        onBackPressedDispatcher.addCallback(this) {
            closeFeedback()
        }
    }

    companion object {
    }
}
