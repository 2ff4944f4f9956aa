/*
 * Shows a list of tracked users in a collapsible panel whose height follows a three-step mode,
 * cycled by tapping the arrow image. updateUsers passes the list to the inner adapter, updates the
 * count text, and recomputes the panel height through refreshHeight and getListHeight. It also
 * compares the number of connected users against a count stored in AppPreferences. Row taps go
 * through the adapter's child-click listener to OnLocatingListener or to a drop menu. mode and
 * users are shared state that every height calculation reads, so users should be set before a
 * height refresh; both are saved and restored with the view state.
 */
package fenrato.locationtracker.gpstracker.familylocator.view

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.m_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.location.SpacingItemDecoration
import java.text.SimpleDateFormat
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo
import fenrato.locationtracker.gpstracker.familylocator.dialog.LocatingUserListDropMenu
import ui.binding.SpaceListBinding
import app.avatar.DateFormats2
import locale.LocaleHelper
import app.dao.AppPreferences
import logging.DebugLog
import config.ConfigKeys
import time.TimeUtils

/**
 * Hosts the inflated panel layout and its RecyclerView, and owns the height logic that reacts to
 * mode and users.
 */
@Suppress("PrivatePropertyName", "SpellCheckingInspection")
class LocatingUserListView constructor(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    companion object {
        const val DEFAULT_MODE = 0

    }

    private val binding: SpaceListBinding
    private val adapter: TrackingUserListAdapter by lazy {
        TrackingUserListAdapter(ArrayList())
    }
    var users: List<UserInfo>? = null
    /**
     * Cycles 0 → 1 → 2 → 0 on each arrow tap; 1 collapses the list to zero height, and 2 shows it
     * expanded with the spacer hidden.
     */
    var mode = DEFAULT_MODE
    @JvmField var listener: OnLocatingListener? = null

    /**
     * Heights in pixels from dimension resources; rowHeight is subtracted once for each
     * disconnected user (relation 0) among the first rows, so short lists shrink.
     */
    private val collapsedHeight: Float = context.resources.getDimension(R.dimen.dp_118)
    private val expandedHeight = context.resources.getDimension(R.dimen.dp_224)
    private val rowHeight = context.resources.getDimension(R.dimen.dp_19)

    init {
        binding = SpaceListBinding.inflate(LayoutInflater.from(context))
        addView(binding.rootView)
        val spaceSize = (context.resources.getDimension(R.dimen.dp_10)).toInt()
        val bottomSpaceSize = (context.resources.getDimension(R.dimen.dp_20)).toInt()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.bindToRecyclerView(binding.recyclerView)
        // The item decoration adds spacing between rows and extra bottom space, both taken from
        // dimension resources.
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(0).apply {
            this.left = 0
            this.top = 0
            this.right = 0
            this.bottom = bottomSpaceSize
            this.leftInset = 0
            this.rightInset = 0
            this.dividerColor = 0
            this.spacing = spaceSize
            this.excludedPositions = null
        })

        // Dispatches on the tapped child's id; taps are dropped when no listener is set.
        adapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.contentClickView -> listener?.onContentClick(position)
                R.id.detailClickView -> listener?.onDetailClick(position)
                // The more icon opens a drop menu anchored to the icon, given this view and the
                // tapped row position.
                R.id.moreIv -> LocatingUserListDropMenu(context, DropMenuItemListener(this, position)).showAt(view)
            }
        }

        // Before any users are set, this applies collapsedHeight, because a null list falls to the
        // default branch of getListHeight.
        refreshHeight(false, false)

        // Each tap advances the mode and animates the change; mode 2 wraps back to DEFAULT_MODE.
        binding.imageView.setOnClickListener {
            if (mode == 2) {
                mode = DEFAULT_MODE
            } else {
                mode++
            }
            refreshHeight(true, false)
        }

        binding.addLy.setOnClickListener {
            listener?.onClose()
        }
    }

    /**
     * Only the first one or two users are examined. With mode 0 and one disconnected user the
     * result is collapsedHeight minus one rowHeight; with mode 2 and two users, one of them
     * disconnected, it is expandedHeight minus one rowHeight. Mode 1 also takes the second branch,
     * but refreshHeight then overrides it with zero.
     */
    private fun getListHeight(): Float {
        return when (mode) {
            DEFAULT_MODE -> {
                when (users?.size) {
                    1 -> {
                        collapsedHeight - (rowHeight * countRelation(1))
                    }
                    else -> {
                        collapsedHeight
                    }
                }
            }
            else -> {
                when (users?.size) {
                    2 -> {
                        expandedHeight - (rowHeight * countRelation(2))
                    }
                    1 -> {
                        collapsedHeight - (rowHeight * countRelation(1))
                    }
                    else -> {
                        expandedHeight
                    }
                }
            }
        }
    }

    /**
     * Counts users with relation 0 among the first relation entries; take clamps to the list size,
     * so asking for 2 on a one-item list checks only that item. Returns 0 when users is null.
     */
    fun countRelation(relation: Int): Int {
        users ?: return 0
        return users!!.take(relation).count { user ->
            user.relation == 0
        }
    }

    fun refreshHeight(withAnim: Boolean, forceRefresh: Boolean) {
        // Unless forced, skips the refresh when the arrow rotation already matches mode 1 (0°) or
        // mode 2 (180°), treating the panel as already in place.
        if ((!forceRefresh) && ((binding.imageView.rotation == 0f && mode == 1 || binding.imageView.rotation == 180f && mode == 2))) return
        val listHeight = getListHeight()
        // A zero height is never applied; the view keeps its current size.
        if (listHeight == 0f) return

        binding.recyclerView.invalidate()
        binding.recyclerView.requestLayout()

        // The arrow points at 180° in mode 2, and also in mode 0 when there is exactly one user.
        binding.imageView.rotation = when (mode) {
            DEFAULT_MODE -> {
                if (users != null && users!!.size == 1)
                    180f
                else 0f
            }
            2 -> 180f
            else -> 0f
        }
        binding.spaceView.visibility = if (mode == 2) GONE else VISIBLE

        val toValue = when (mode) {
            1 -> 0
            else -> listHeight.toInt()
        }

        if (withAnim) {
            // Animates from the list's current measured height to the target over 300 ms, writing
            // the height into the layout params on every frame; the cast requires the list to sit
            // in a ConstraintLayout.
            val animator = ValueAnimator.ofInt(binding.recyclerView.height, toValue)
            animator.duration = 300
            animator.addUpdateListener { animation: ValueAnimator ->
                val layoutParams = binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = animation.animatedValue as Int
                binding.recyclerView.layoutParams = layoutParams
            }
            animator.start()
        } else {
            val layoutParams = binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = toValue
            binding.recyclerView.layoutParams = layoutParams
        }
    }

    // Returns true when exactly one relation was added since the stored count.
    fun updateUsers(users: List<UserInfo>): Boolean {
        // Holds the previous size, or -1 when no list was stored yet, so the first call always
        // forces a height refresh, even for an empty list.
        val Relationcount = this.users?.size ?: -1
        val refreshHeight = users.size != Relationcount
        // An empty input is replaced with a new ArrayList; otherwise the same list reference is
        // stored and handed to the adapter.
        this.users = if (users.isEmpty()) ArrayList() else users as MutableList<UserInfo>

        adapter.setNewData(this.users)
        // Only users whose relation is not 0 count toward the label and the stored count.
        val userCount = this.users!!.count { user -> user.relation != 0 }
        binding.textView.text = context.getString(2131886293, userCount.toString())
        refreshHeight(false, refreshHeight)

        var result = true

        val countInPreferences = AppPreferences.instance.levelCount
        // For example, a stored 2 and a new count of 3 gives true, while 2 → 4 or 3 → 3 gives
        // false. The new count is stored either way, so repeating the call with the same data
        // returns false.
        if (userCount - countInPreferences != 1) {
            result = false
        }
        AppPreferences.instance.levelCount = userCount
        DebugLog.tag(m_2.x("", "")).log(m_2.x("", "") + countInPreferences + m_2.x("", "") + userCount)

        return result
    }

    fun setListener(listener: OnLocatingListener) {
        this.listener = listener
    }

    /**
     * Returns the laid-out view at adapter position 0, or null when there is no layout manager,
     * the row is not laid out, or the lookup throws.
     */
    fun getFirstItemView(): View? {
        return try {
            binding.recyclerView.layoutManager?.run {
                this.findViewByPosition(0)
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Total panel height: the mode-based list height plus a fixed extra from a dimension resource,
     * truncated to whole pixels.
     */
    fun getViewHeight(): Int {
        val listHeight = getListHeight()
        return (listHeight + context.resources.getDimension(R.dimen.dp_98)).toInt()
    }


    /**
     * Binds each UserInfo to a row; being inner, it reads the outer view's context for strings,
     * dimensions and locale direction.
     */
    inner class TrackingUserListAdapter(list: ArrayList<UserInfo>) : BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.layout_locating_user_list_item, list) {

        private val timeFormat = SimpleDateFormat(m_2.x("", ""), ConfigKeys.DEFAULT_LOCALE)

        /**
         * Fills the common fields first, then the relation branch overrides visibility, row height
         * and, for relation 0, the date text, so the order of these steps matters.
         */
        override fun convert(helper: BaseViewHolder, item: UserInfo?) {
            if (item == null) return
            helper.setText(R.id.nameTv, item.username)
            // The address row is hidden and cleared when the address is null or empty.
            val addTextGone = item.address.isNullOrEmpty()
            if (addTextGone) {
                helper.setGone(R.id.addressTv, false)
                helper.setText(R.id.addressTv, "")
            } else {
                helper.setGone(R.id.addressTv, true)
                helper.setText(R.id.addressTv, item.address)
            }

            val iconView = helper.getView<UserIconView>(R.id.iconView)
            iconView.setUserInfo(item, 0)

            // Registering these ids is what lets the outer child-click listener receive taps on
            // them.
            helper.addOnClickListener(R.id.contentClickView)
            helper.addOnClickListener(R.id.detailClickView)
            helper.addOnClickListener(R.id.moreIv)

            helper.setText(R.id.batteryTv, "${item.battery}%")

            // A zero timeline hides the date; otherwise lasttimeline is taken as seconds and
            // converted to milliseconds.
            if (item.timeline == 0L) {
                helper.setGone(R.id.dateTv, false)
            } else {
                helper.setGone(R.id.dateTv, true)
                val timestamp = item.lasttimeline * 1000

                // Today and yesterday get a short date plus a resource label; yesterday is tested
                // by moving the current time back 86,400,000 ms.
                val dateText = when {
                    timestamp == 0L -> ""
                    TimeUtils.isSameDay(System.currentTimeMillis(), timestamp) -> {
                        "${DateFormats2.dateFormat.format(timestamp)} ${context.getString(2131886512)}"
                    }
                    TimeUtils.isSameDay(System.currentTimeMillis() - (1000 * 24 * 60 * 60), timestamp) -> {
                        "${DateFormats2.dateFormat.format(timestamp)} ${context.getString(2131886698)}"
                    }
                    else -> DateFormats2.altDateFormat.format(timestamp)
                }

                helper.setText(R.id.dateTv, dateText)
            }

            // Relation 0 rows show the disconnect mask and the more button, hide the address,
            // battery, arrow and divider, use a shorter row height, and replace the date text with
            // a message built from timeline.
            if (item.relation == 0) {
                helper.setGone(R.id.disconnectMaskView, true)
                helper.setGone(R.id.addressTv, false)
                helper.setGone(R.id.batteryTv, false)
                helper.setGone(R.id.batteryIv, false)
                helper.setGone(R.id.maskView, false)
                helper.setGone(R.id.arrowRightIv, false)
                helper.setGone(R.id.divider, false)
                helper.setGone(R.id.moreIv, true)
                helper.setText(R.id.dateTv, context.getString(2131886202, timeFormat.format(java.util.Date(item.timeline * 1000))))

                val layoutParams1 = helper.itemView.layoutParams
                layoutParams1.height = context.resources.getDimension(R.dimen.dp_78).toInt()
                helper.itemView.layoutParams = layoutParams1
            } else {
                helper.setGone(R.id.disconnectMaskView, false)
                helper.setGone(R.id.addressTv, true)
                helper.setGone(R.id.batteryTv, true)
                helper.setGone(R.id.batteryIv, true)
                // The mask is shown only for left-to-right locales.
                helper.setGone(R.id.maskView, !LocaleHelper.isRtlLanguage(context))
                helper.setGone(R.id.arrowRightIv, true)
                helper.setGone(R.id.divider, true)
                helper.setGone(R.id.moreIv, false)

                val layoutParams1 = helper.itemView.layoutParams
                layoutParams1.height = context.resources.getDimension(R.dimen.dp_97).toInt()
                helper.itemView.layoutParams = layoutParams1
                // Both battery fields are needed; if either is null, the battery icon and text are
                // hidden.
                if (item.battery == null || item.charge == null) {
                    helper.setGone(R.id.batteryIv, false)
                    helper.setGone(R.id.batteryTv, false)
                } else {
                    helper.setGone(R.id.batteryIv, true)
                    helper.setGone(R.id.batteryTv, true)
                    // Charging takes priority; otherwise a level above 20 shows the full icon, so
                    // battery 20 with charge 0 shows the low icon.
                    val isCharging = item.charge ?: 0 == 1
                    val realItemBattery = item.battery ?: 0
                    helper.setImageResource(R.id.batteryIv, when {
                        isCharging -> R.drawable.ic_icon_battery_charging
                        realItemBattery > 20 -> R.drawable.ic_icon_battery_full
                        else -> R.drawable.ic_icon_battery_lowbattery
                    })
                }
            }
        }
    }

    /**
     * Expects the Bundle built by onSaveInstanceState. mode is restored before refreshHeight so
     * the height matches it, and the super state is restored even if reading the fields throws.
     */
    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        if (parcelable != null) {
            parcelable as Bundle
            val superState = parcelable.getParcelable<Parcelable>(m_2.x("", ""))
            try {
                this.mode = parcelable.getInt(m_2.x("", ""))
                parcelable.getSerializable(m_2.x("", ""))?.let {
                    this.users = it as ArrayList<UserInfo>
                }
                refreshHeight(false, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            super.onRestoreInstanceState(superState)
        } else {
            super.onRestoreInstanceState(parcelable)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val parcelable = super.onSaveInstanceState()
        val bundle = Bundle()
        bundle.putInt(m_2.x("", ""), mode)
        // Users are saved only when non-empty, so restoring after an empty list leaves users as it
        // was.
        if (!this.users.isNullOrEmpty()) {
            bundle.putSerializable(m_2.x("", ""), this.users as ArrayList<UserInfo>)
        }
        bundle.putParcelable(m_2.x("", ""), parcelable)
        return bundle
    }


    /**
     * Callbacks for the panel: onClose comes from a tap on the add area, and onContentClick and
     * onDetailClick receive the tapped adapter position.
     */
    interface OnLocatingListener {
        fun onClose()
        fun onContentClick(position: Int)
        fun onDetailClick(position: Int)
        fun onUserRemoved(userInfo: UserInfo?)
    }
}
