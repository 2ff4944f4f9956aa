package locationlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.m_2
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.DefaultIndicatorBinding
import logging.DebugLog
import fenrato.locationtracker.gpstracker.familylocator.R

class FooterStateAdapter(
    private val onRetry: () -> Unit,
    private val previousDayLabel: () -> String?
) : LoadStateAdapter<RecyclerView.ViewHolder>() {

    var boundHolder: FooterViewHolder? = null
    private var dayEnd = false
    private var count = 0


    // 让 footer 始终显示
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return true
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        loadState: LoadState
    ) {
        (holder as FooterViewHolder).apply {
            boundHolder = this
            DebugLog.logger(m_2.x("", "")).write(
                m_2.x("", "") + loadState
            )
            with(binding) {
                when (loadState) {
                    is LoadState.Loading -> {
                        val state = stateProvider?.invoke()
                        val dayLabel: String? = previousDayLabel?.invoke()

                        DebugLog.logger(m_2.x("", "")).write(
                            m_2.x("", "") + state +
                                m_2.x("", "") + dayLabel
                        )
                        llNoEarlierRecords.isVisible = false
                        val dayLoading =
                            state != null && !state.first

                        if (dayLoading) {
                            DebugLog.logger(m_2.x("", ""))
                                .write(m_2.x("", ""))
                            loadingTv.visibility = View.VISIBLE
                            progressBar.visibility = View.VISIBLE
                            spaceProgressBottom.visibility = View.VISIBLE
                            setLoadingVisible(false)
                        } else if (dayLabel != null) {
                            DebugLog.logger(m_2.x("", ""))
                                .write(m_2.x("", ""))
                            loadingTv.visibility = View.GONE
                            progressBar.visibility = View.GONE
                            spaceProgressBottom.visibility = View.GONE
                            // 显示前一天
                            swipeToLoadMoreTv.text = dayLabel
                            setLoadingVisible(true)
                            onRetryProvider?.invoke()
                        } else {
                            DebugLog.logger(m_2.x("", ""))
                                .write(m_2.x("", ""))
                            loadingTv.visibility = View.GONE
                            progressBar.visibility = View.GONE
                            spaceProgressBottom.visibility = View.GONE
                            setLoadingVisible(false)
                        }
                    }

                    else -> {
                        DebugLog.logger(m_2.x("", ""))
                            .write(m_2.x("", ""))
                        loadingTv.visibility = View.GONE
                        progressBar.visibility = View.GONE
                        spaceProgressBottom.visibility = View.GONE
                        setLoadingVisible(false)
                        llNoEarlierRecords.visibility =
                            if (loadState.endOfPaginationReached) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): RecyclerView.ViewHolder {
        val binding = parent.context.let {
            DefaultIndicatorBinding.inflate(LayoutInflater.from(it), parent, false)
        }.apply {
            try {
                ResourcesCompat.getDrawable(
                    parent.context.resources,
                    R.drawable.expand_down_double,
                    parent.context.theme
                )?.let {
                    it.isAutoMirrored = true
                    backIv.setImageDrawable(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return FooterViewHolder(binding, onRetry, previousDayLabel) { Pair(dayEnd, count) }
    }

    // 外部触发状态更新的方法
    fun setLoadMoreState(count: Int, dayEnd: Boolean) {
        this.dayEnd = dayEnd
        this.count = count
        DebugLog.logger(m_2.x("", ""))
            .write(m_2.x("", "") + dayEnd)
        if (dayEnd) {
            // 让适配器重新绑定 Holder，显示前一天
            notifyDataSetChanged()
        }
    }

    class FooterViewHolder(
        val binding: DefaultIndicatorBinding,
        val onRetryProvider: (() -> Unit)?,
        val previousDayLabel: (() -> String?)?,
        val stateProvider: (() -> Pair<Boolean, Int>)?
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_INDEX = 0
        }

        /**
         * 设置加载状态
         */
        fun setLoadingVisible(isLoading: Boolean) {
            val visibility = if (isLoading) View.VISIBLE else View.GONE

            binding.noMoreSpaceTop.visibility = visibility
            binding.noMoreSpaceBottom.visibility = visibility
            binding.bgLayer.visibility = visibility

            val heightViewIndex = stateProvider?.invoke()?.second ?: DEFAULT_INDEX

            val parentLayout = binding.root
            parentLayout.post(
                PlaceholderHeightUpdater(
                    heightViewIndex,
                    this,
                    isLoading,
                    binding
                )
            )
        }
    }
}
