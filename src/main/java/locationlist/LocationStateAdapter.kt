/*
 * Renders the load-state row of a paged location list: the adapter builds one StateViewHolder and
 * toggles its views for Loading and Error states. StateViewHolder.from inflates the layout and
 * binds its child views, failing at once with NullPointerException if one is absent. The retry
 * callback given to the adapter is stored on each holder, and ClickListener kind 0 invokes it when
 * the subtitle is tapped.
 */
package locationlist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.m_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.ContentLoadingProgressBar
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import ui.binding.ProgressTextBinding
import com.google.android.material.textview.MaterialTextView
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.fragment.LocationListRetryAction

class LocationStateAdapter(retryAction: LocationListRetryAction) :
    LoadStateAdapter<LocationStateAdapter.StateViewHolder>() {

    /**
     * The assignment compiles only because LocationListRetryAction is a subtype of () -> Unit.
     */
    val retryAction: () -> Unit = retryAction

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): StateViewHolder =
        StateViewHolder.from(parent, retryAction = retryAction)

    override fun onBindViewHolder(holder: StateViewHolder, loadState: LoadState) {
        holder.apply {
            // Loading shows only the progress bar. Error shows the subtitle, plus the title when
            // the message is non-blank. NotLoading hides all three.
            binding.progressBar.isVisible = loadState is LoadState.Loading
            binding.subtitleTv.isVisible = loadState is LoadState.Error
            binding.titleTv.isVisible = !((loadState as? LoadState.Error)?.error?.message).isNullOrBlank()
            // orEmpty writes "" for non-error states, so a rebound holder never keeps an old
            // message.
            binding.titleTv.text = (loadState as? LoadState.Error)?.error?.message.orEmpty()
        }
    }

    class StateViewHolder(
        val binding: ProgressTextBinding,
        val retryAction: () -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Passing this holder as the target lets ClickListener kind 0 read retryAction back
            // from it.
            binding.subtitleTv.setOnClickListener(ClickListener(this, 0))
        }

        companion object {
            fun from(
                parent: ViewGroup,
                retryAction: () -> Unit
            ): StateViewHolder {
                // attachToRoot is false because the RecyclerView adds the item view itself.
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_location_list_state,
                    parent,
                    false
                )
                // look up each required child; the id of the first missing one is reported
                var id = R.id.error_msg
                // The binding names do not match the ids: error_msg becomes titleTv and
                // retry_button becomes subtitleTv.
                val titleTv = m_2.z(view, R.id.error_msg) as MaterialTextView?
                if (titleTv != null) {
                    id = R.id.messageTv
                    // messageTv is only checked for presence and is not passed into the binding.
                    if ((m_2.z(view, R.id.messageTv) as TextView?) != null) {
                        id = R.id.progress_bar
                        val progressBar = m_2.z(view, R.id.progress_bar) as ContentLoadingProgressBar?
                        if (progressBar != null) {
                            id = R.id.retry_button
                            val subtitleTv = m_2.z(view, R.id.retry_button) as MaterialTextView?
                            if (subtitleTv != null) {
                                return StateViewHolder(
                                    ProgressTextBinding(view as ConstraintLayout, titleTv, progressBar, subtitleTv),
                                    retryAction
                                )
                            }
                        }
                    }
                }
                // For example, if progress_bar is absent, id still holds that value, and its full
                // resource name is appended to the message.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException(
                    m_2.x("G2kycwFuAyAKZSR1MHIoZG52DWUHIEFpIGgSSTc6IA==", "kfPgT2sX") + resourceName
                )
            }
        }
    }
}
