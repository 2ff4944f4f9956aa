package locationlist

import databinding.DefaultIndicatorBinding

/** Gives the footer's space view the height left below the last row while the no-more state shows. */
class PlaceholderHeightUpdater(
    private val height: Int,
    private val holder: FooterStateAdapter.FooterViewHolder,
    private val isLoading: Boolean,
    private val binding: DefaultIndicatorBinding
) : Runnable {
    override fun run() {
        val params = binding.footerView.layoutParams
        params.height = if (isLoading) height else 0
        binding.footerView.layoutParams = params
    }
}
