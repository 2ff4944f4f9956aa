/*
 * Shows a card whose title and subtitle each route clicks through a listener built from this
 * fragment and a numeric code. It then calls FcmTokenFetcher.fetchFcmToken once the view exists.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.listeners.ClickDispatcher
import app.location.FcmTokenFetcher
import locationlist.ClickListener
import ui.binding.CardTextBinding

class MainFragment : MainFragmentBase() {

    lateinit var viewModel: FcmTokenFetcher
    private lateinit var binding: CardTextBinding

    companion object {
        @JvmField
        val REQUEST_CODE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardTextBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleView.setOnClickListener(ClickDispatcher(this, 12))
        binding.subtitleView.setOnClickListener(ClickListener(this, 8))

        // Reading the property fails fast when the fetcher was never set.
        viewModel
        // The call goes through the class itself, not through the viewModel instance, and passes
        // null as its argument.
        FcmTokenFetcher.fetchFcmToken(null)
    }

}
