/*
 * Shows a language list in a RecyclerView with rounded header and footer rows and a bottom gap
 * under each item, plus a back icon that navigates up. Before building the list, onViewCreated
 * runs two signature slice checks with the same random-prefix-or-full comparison as the feedback
 * screen and calls fail on a mismatch or an exception. The adapter receives the activity, a false
 * flag, LanguageClickCallback and a LanguageRestartAction that holds this fragment.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import security.SignatureVerifier as CertificateVerifierC
import ui.binding.BottomRoundListBinding
import ui.binding.ImageListBinding
import ui.binding.TopRoundListBinding
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.adapter.GuideLanguageAdapter
import security.SignatureVerifier as CertificateVerifierD
import app.location.SpacingItemDecoration
import java.util.Arrays

class LanguageFragment : LoggingFragment() {
    lateinit var binding: ImageListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        binding = ImageListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val context = requireContext()

        // Compares a slice of the signing certificate with the expected value,
        // either over a random prefix or in full
        try {
            // Slice covers characters 2398 to 2428; a signature shorter than 2429 characters
            // throws here and ends in fail.
            val part = CertificateVerifierC.getSignature(context).substring(2398, 2429)
            val bytes = part.toByteArray(Charsets.UTF_8)
            val expected = "d9ebd6c723cbb51ac7f358f181e57ac".toByteArray(Charsets.UTF_8)
            // With even milliseconds, a 31-byte slice gives end 0..14, so only the first 1 to 15
            // bytes are compared; with odd milliseconds, all bytes must match.
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = CertificateVerifierC.random.nextInt(0, bytes.size / 2)
                var matched = true
                for (index in 0..end) {
                    if (bytes[index] != expected[index]) {
                        matched = false
                        break
                    }
                }
                if (!matched) CertificateVerifierC.fail()
            } else if (!Arrays.equals(expected, bytes)) {
                CertificateVerifierC.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CertificateVerifierC.fail()
        }

        try {
            // Second check over characters 2446 to 2476, with the same modes and
            // CertificateVerifierD's fail.
            val part = CertificateVerifierD.getSignature(context).substring(2446, 2477)
            val bytes = part.toByteArray(Charsets.UTF_8)
            val expected = "9baee4c30dbebdb20bf0c43b3b7c764".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = CertificateVerifierD.random.nextInt(0, bytes.size / 2)
                var matched = true
                for (index in 0..end) {
                    if (bytes[index] != expected[index]) {
                        matched = false
                        break
                    }
                }
                if (!matched) CertificateVerifierD.fail()
            } else if (!Arrays.equals(expected, bytes)) {
                CertificateVerifierD.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CertificateVerifierD.fail()
        }

        // The list is built only while attached; the back listener below is set either way.
        if (isAdded) {
            val languageChosen = GuideLanguageAdapter.languageChosen
            val guideLanguageAdapter = GuideLanguageAdapter(
                requireActivity(),
                false,
                LanguageClickCallback,
                LanguageRestartAction(this)
            )
            val linearLayoutManager = LinearLayoutManager(requireActivity())
            binding.recyclerView.setLayoutManager(linearLayoutManager)
            // Header and footer views are inflated again each time the view is created.
            guideLanguageAdapter.setHeaderView(TopRoundListBinding.inflate(layoutInflater).root)
            guideLanguageAdapter.setFooterView(BottomRoundListBinding.inflate(layoutInflater).root)
            binding.recyclerView.setAdapter(guideLanguageAdapter)
            // getDimension returns pixels as a float, and toInt truncates, e.g. 42.7 becomes 42.
            val dimension = requireActivity().resources.getDimension(R.dimen.dp_16).toInt()
            // The decoration is built with 0, and then only its bottom is set to that pixel value.
            binding.recyclerView.addItemDecoration(SpacingItemDecoration(0).apply { bottom = dimension })
        }
        // Goes straight up without writing any saved-state entry, unlike the feedback screen's
        // close path.
        binding.backIv.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    companion object {
    }
}
