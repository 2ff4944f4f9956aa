/*
 * Shows a dismissible bar holding text taken from the clipboard and lets the user paste it or
 * close it. Clipboard reads go through the clipboardData getter, which runs the clip through
 * ReportTextHelper.extractCoordinate and caches the result for 2 s while the host is resumed.
 * Updates come from a clipboard change listener and from lifecycle resume events, and both feed
 * updateFromClipboard, which fills codeTv and either fades the bar in or hides it. setVisibility,
 * hideView and animateHide all control visibility, and the hide fade calls dismissListener when it
 * ends.
 */
package fenrato.locationtracker.gpstracker.familylocator.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.m_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.avatar.getClipboardText
import app.dao.AppPreferences
import logging.DebugLog
import app.display.getBottomOffset
import app.location.AppLogger
import app.location.ReportTextHelper
import app.widget.BaseCodeView
import java.util.Locale
import ui.binding.PasteInviteCodeBinding

class PasteInviteCodeView(context: Context, attributeSet: AttributeSet) : BaseCodeView(context, attributeSet), LifecycleEventObserver {
    /**
     * Receives the current clipboard value when the paste button is tapped; it is set to null in
     * onDetachedFromWindow, as is dismissListener.
     */
    var pasteListener: ((String) -> Unit)? = null
    /**
     * Called when the hide fade ends, with clipboardData read at that moment, so a paste tap also
     * triggers it.
     */
    var dismissListener: ((String) -> Unit)? = null
    private var resumed = false
    /**
     * While this holds text, updateFromClipboard still fills codeTv but neither shows nor animates
     * the bar.
     */
    var textInEditText: String? = ""
    private var lastClipboardData: String? = null
    /**
     * Advances only on reads made while resumed, so reads while stopped always query the
     * clipboard.
     */
    private var lastReadTime = 0L
    private val debounceMillis = 2000L
    private val clipboardManagerLazy = lazy { context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }

    private val clipboardManager
        get() = clipboardManagerLazy.value

    private val clipboardData: String?
        get() {
            DebugLog.log(m_2.x("", "") + (System.currentTimeMillis() - lastReadTime))

            // 如果距离上次读取的时间不足 2 秒，就返回上次的数据
            if (System.currentTimeMillis() - lastReadTime < debounceMillis) {
                // Example: a read at 10000 ms while resumed makes an access at 11500 ms (1500 <
                // 2000) return the cached value, and one at 12000 ms reads again.
                return lastClipboardData
            }

            DebugLog.log(m_2.x("", "") + clipboardManager)
            val coordinate = ReportTextHelper.extractCoordinate(context.getClipboardText())
            // A value equal to AppPreferences.userKey yields null and leaves both the cache and
            // the timestamp unchanged, so the bar hides as it would for an empty clipboard.
            if (coordinate == AppPreferences.userKey) return null
            lastClipboardData = coordinate
            if (resumed) {
                lastReadTime = System.currentTimeMillis()
            }
            return coordinate
        }

    private var initialized = false
    /**
     * Setting true removes the clip listener before adding it again so it is never registered
     * twice; false unregisters it. The listener also checks this flag.
     */
    var enableClickListener = true
        set(value) {
            field = value
            if (value) {
                clipboardManager.removePrimaryClipChangedListener(clipChangedListener)
                DebugLog.log(m_2.x("", ""))
                clipboardManager.addPrimaryClipChangedListener(clipChangedListener)
            } else {
                clipboardManager.removePrimaryClipChangedListener(clipChangedListener)
            }

        }
    private val binding: PasteInviteCodeBinding = PasteInviteCodeBinding.inflate(LayoutInflater.from(context))
    var myEventHelper: AppLogger? = null
    /**
     * Refreshes only when the value differs from codeTv, ignoring case, so "AB12" against "ab12"
     * does nothing. A change within 2 s of a resumed read sees the cached old value.
     */
    private val clipChangedListener = ClipboardManager.OnPrimaryClipChangedListener {

        val data = clipboardData
        DebugLog.log(m_2.x("", "") + data + m_2.x("", "") + binding.codeTv.text)
        if (enableClickListener && data.toString().lowercase(Locale.ROOT) != binding.codeTv.text.toString().lowercase(Locale.ROOT)) {
            updateFromClipboard()
        }
    }

    /**
     * Runs after binding and clipChangedListener are initialised above; initViews acts only if the
     * view is already visible here.
     */
    init {
        initViews()
    }

    /**
     * Non-VISIBLE requests always pass through. The first VISIBLE request calls super before
     * initViews, which checks super.getVisibility(). Later VISIBLE requests are dropped unless
     * clipboardData is non-null and codeTv has text.
     */
    override fun setVisibility(visibility: Int) {
        if (visibility == View.VISIBLE) {
            if (!initialized) {
                super.setVisibility(visibility)
                initViews()
            } else {
                // 检查剪贴板数据是否为空
                val clipboardData = clipboardData
                if (clipboardData != null && !binding.codeTv.text.isNullOrEmpty()) {
                    super.setVisibility(visibility)
                }
            }
        } else {
            super.setVisibility(visibility)
        }

    }

    /**
     * Together with the initialized flag, the visibility guard means the root is added and the
     * click handlers are set only once. updateFromClipboard(true) then hides at once if the
     * clipboard gives nothing.
     */
    private fun initViews() {

        if (super.getVisibility() == View.VISIBLE) {
            initialized = true
            clipboardManager.removePrimaryClipChangedListener(clipChangedListener)

            DebugLog.log(m_2.x("", ""))
            clipboardManager.addPrimaryClipChangedListener(clipChangedListener)
            addView(binding.root)
            binding.closeLayer.setOnClickListener {
                hideView(true)
            }
            binding.pasteTv.setOnClickListener {
                myEventHelper
                clipboardData?.let { data ->
                    pasteListener?.invoke(data)
                }
                animateHide()
            }
            DebugLog.log(m_2.x("", ""))
            updateFromClipboard(true)
        }
    }

    /**
     * With true the bar hides at once and codeTv is cleared; with false it fades, and only if
     * currently visible.
     */
    fun hideView(disappear: Boolean) {
        if (disappear) {
            visibility = View.GONE
            binding.codeTv.text = ""
        } else if (visibility == View.VISIBLE) {
            animateHide()
        }
    }

    fun animateHide() {
        // The alpha check makes a call during a fade (alpha below 1) do nothing. Sliding by
        // getBottomOffset() - y moves the bar to the bottom offset.
        if (visibility == View.VISIBLE && alpha == 1f) {
            animate().alpha(0f)
                .translationYBy(
                    context.getBottomOffset() - y
                )
                .setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        try {
                            // animate() returns the same animator, so without this reset the
                            // handler would also run after later animations such as the fade-in.
                            // Clearing codeTv makes the next clip change compare against empty
                            // text.
                            animate().setListener(null)
                            visibility = View.GONE
                            binding.codeTv.text = ""
                            clipboardData?.let {
                                dismissListener?.invoke(it)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
                .start()
        }
    }

    /**
     * disappear chooses an immediate hide over a fade when the clipboard gives null or blank text.
     */
    fun updateFromClipboard(disappear: Boolean = false) {
        val coordinate = clipboardData
        if (coordinate != null) {
            if (coordinate.isBlank()) {
                hideView(disappear)
                return
            }
            binding.codeTv.text = coordinate
            if (textInEditText.isNullOrEmpty()) {
                myEventHelper

                // From hidden, the bar starts transparent at the bottom offset and slides to
                // translationY 0 over 300 ms. The overridden setVisibility accepts this because
                // codeTv was just filled, provided clipboardData is still non-null.
                if (visibility != View.VISIBLE) {
                    alpha = 0f
                    y = context.getBottomOffset()
                    visibility = View.VISIBLE
                    animate().alpha(1f).translationY(0f).setDuration(300).start()
                } else {
                    // If already visible, the bar snaps to full opacity and its resting position
                    // with zero duration.
                    animate().alpha(1f).translationY(0f).setDuration(0).start()
                    visibility = View.VISIBLE
                }
            }
            DebugLog.log(m_2.x("", "") + coordinate)

        } else {
            DebugLog.log(m_2.x("", ""))
            hideView(disappear)
        }
    }

    fun setCurrInviteCode(inviteCode: String) {
        // No-op.
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // On resume the clipboard is re-read after 500 ms, fading out if it holds nothing, and
            // the 2 s caching is enabled.
            Lifecycle.Event.ON_RESUME -> {
                resumed = true
                postDelayed({
                    updateFromClipboard(false)
                }, 500)
            }
            Lifecycle.Event.ON_STOP -> {
                resumed = false
            }
            else -> {}
        }
    }

    /**
     * Unregistering from the system clipboard service and dropping the callbacks keeps neither of
     * them pointing at this view after detach.
     */
    override fun onDetachedFromWindow() {
        clipboardManager.removePrimaryClipChangedListener(clipChangedListener)
        pasteListener = null
        dismissListener = null
        super.onDetachedFromWindow()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
