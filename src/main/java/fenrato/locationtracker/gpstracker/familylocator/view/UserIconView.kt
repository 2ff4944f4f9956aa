/*
 * Shows a user's icon either as an avatar image or as a coloured tile holding the first letter of
 * the username. setUserInfo picks the mode from the UserInfo and hands avatars to loadAvatar,
 * which plays a Lottie placeholder chosen by iconType and loads the image with Glide.
 * iconColorHelper is lateinit and must be assigned before setUserInfo reaches a colour index. The
 * last colour index applied is remembered so repeated calls skip resetting the background.
 */
package fenrato.locationtracker.gpstracker.familylocator.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.StringLookup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import ui.binding.LottieImageBinding
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import app.location.IconColorHelper
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo
import ui.BaseView
import ui.ReportForIntervalContinuation
import ui.ReportRequestListener

class UserIconView(context: Context, attrs: AttributeSet) : BaseView(context, attrs) {

    lateinit var iconColorHelper: IconColorHelper

    private val scope = CoroutineScope(Dispatchers.Main)

    private lateinit var binding: LottieImageBinding

    init {
        binding = LottieImageBinding.inflate(LayoutInflater.from(context), null, false)
        addView(binding.root)

        binding.imageView.outlineProvider = ReportForIntervalContinuation()
        // Clips the avatar image to the outline the provider supplies.
        binding.imageView.clipToOutline = true
    }

    /**
     * Starts at -1 so the first valid colour index always sets the background.
     */
    private var lastColorIndex = -1

    fun setUserInfo(u: UserInfo?, iconType: Int) {
        // A null user leaves the current display as it is.
        if (u == null) return
        if (!u.avatar.isNullOrEmpty()) {
            visibility = VISIBLE
            binding.imageView.visibility = VISIBLE
            binding.textView.visibility = GONE
            binding.divider.visibility = GONE

            loadAvatar(iconType, u.avatar!!)
        } else {
            if (u.iconColorIndex == -1) {
                // An index of -1 means no colour; INVISIBLE hides the icon but keeps its layout
                // space.
                visibility = INVISIBLE
            } else {
                visibility = VISIBLE
                if (u.iconColorIndex != lastColorIndex) {
                    val bg = iconColorHelper.backgrounds[u.iconColorIndex]
                    binding.divider.setBackgroundResource(bg)
                    lastColorIndex = u.iconColorIndex
                }
                binding.textView.text = u.username.take(1)
                // Size the initial relative to the laid-out width
                post {
                    binding.textView.setTextSize(0, width * 0.45f)
                    binding.textView.visibility = View.VISIBLE
                }
            }
            binding.imageView.visibility = GONE
            binding.textView.visibility = VISIBLE
            binding.divider.visibility = VISIBLE
        }
    }

    fun loadAvatar(iconType: Int, avatar: String) {
        if (avatar.isEmpty()) return
        binding.imageView.visibility = VISIBLE

        // The match is case-sensitive; on a match the string goes to Glide as is, behind a
        // placeholder animation, otherwise it is read as a local file path.
        if (avatar.contains(StringLookup.lookup("", ""), ignoreCase = false)) {
            // Types 2, 3 and any other value fall to the default animation.
            val emptyIconRaw = when (iconType) {
                0 -> R.raw.user_icon_loading_locating
                1 -> R.raw.user_icon_loading_details
                4 -> R.raw.user_icon_loading
                else -> R.raw.user_icon_loading_me
            }
            binding.animationView.setAnimation(emptyIconRaw)
            binding.animationView.visibility = View.VISIBLE

            Glide.with(context)
                .load(avatar)
                .listener(ReportRequestListener(this))
                .into(binding.imageView)
        } else {
            Glide.with(context)
                .load(File(avatar))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imageView)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.cancel()
    }
}
