/*
 * Lists one tracked user's location history as timestamped coordinates. onViewCreated first checks
 * the signing certificate, then prepares the context helper and launches a load coroutine and a
 * sync coroutine in the fragment's lifecycle scope. The adapter renders each LocationData row with
 * the shared time format.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.m_2
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import security.SignatureVerifier as IntegrityHelper
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.launch
import app.location.FcmTokenFetcher
import app.location.LocationData
import fenrato.locationtracker.gpstracker.familylocator.R
import startup.ContextHelper
import ui.binding.RecyclerListBinding

class LocateDetailFragment: LocateDetailFragmentBase() {
    lateinit var viewModel: FcmTokenFetcher
    lateinit var binding: RecyclerListBinding
    /**
     * Locale.US keeps the formatted digits and names the same whatever the device language.
     */
    private val timeFormat = SimpleDateFormat(m_2.x("IXlOeVVNBi02ZHdIezpUbVBzcw==", "pKX7xKNG"), Locale.US)
    var trackingList: List<LocationData> = ArrayList()
    private val args by navArgs<StringArgs>()
    val targetUser = lazy { args.value }
    var selectedCode = ""
    /**
     * Being lazy, the adapter takes whichever list trackingList refers to on first access;
     * assigning a new list afterwards does not reach an adapter that is already built.
     */
    val adapter = lazy { LocateDetailAdapter() }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // Compares part of the signing certificate with the expected bytes, either a random prefix or
        // the whole part; the helper aborts on a mismatch.
        try {
            // Characters 454 to 484 give 31 characters, the same length as the expected string; a
            // shorter signature throws here and lands in the catch, which also fails.
            val signature = IntegrityHelper.getSignature(context).substring(454, 485)
            val actual = signature.toByteArray()
            val expected = "0a43616c69666f726e6961311630140".toByteArray()
            // An even millisecond count picks the prefix check, and an odd one picks the full byte
            // comparison.
            if (System.currentTimeMillis() % 2 == 0L) {
                val random: Random = IntegrityHelper.random
                // For 31 bytes checkEnd falls in 0 to 14, and the loop compares indices 0 through
                // checkEnd inclusive, so a checkEnd of 3 checks four bytes.
                val checkEnd = random.nextInt(0, actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > checkEnd) {
                        result = 134217728
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                // 134217728 equals 0x8000000, so the xor is zero only when the whole prefix
                // matched; the mismatch value 16 leaves it nonzero.
                if ((result xor 0x8000000) != 0) {
                    IntegrityHelper.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityHelper.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityHelper.fail()
        }
        ContextHelper.prepare(context)
        lifecycleScope.launch(block = LocateDetailLoadCoroutine(this, null))
        lifecycleScope.launch(block = LocateDetailSyncCoroutine(this, null))
    }



    inner class LocateDetailAdapter :
        BaseQuickAdapter<LocationData, BaseViewHolder>(R.layout.layout_item_tracking_detail, trackingList) {

        override fun convert(helper: BaseViewHolder, item: LocationData?) {
            if (item == null) return

            val time = Date(item.timestamp)
            helper.setText(R.id.tvDate, timeFormat.format(time))

            // Doubles print in Kotlin's default form, for example "[12.5,-3.25]".
            helper.setText(
                R.id.tvLanLon,
                "[${item.latitude},${item.longitude}]"
            )

            helper.addOnClickListener(R.id.btnLocate)
        }
    }


}
