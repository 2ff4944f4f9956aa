/*
 * Builds a square marker bitmap for a user: a colored background icon chosen per user, topped
 * either by the uppercase first letter of the username or by the user's avatar loaded through
 * Glide and circle-cropped. Every size scales from one dimension resource, and the inner square is
 * placed by fixed ratios of it. The function suspends while the avatar loads, and any failure is
 * printed and turned into a null result.
 */
package app.avatar

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import app.location.IconColorHelper
import fonts.FontUtils
import com.bumptech.glide.request.RequestOptions
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo
import java.util.Locale
import kotlin.coroutines.suspendCoroutine

object AvatarGenerator {
    suspend fun createAvatarBitmap(
        user: UserInfo?,
        context: FragmentActivity,
        locatorIconColorHelper: IconColorHelper
    ): Bitmap? {
        try {
            user ?: return null
            val resources = context.resources
            // Width and height both take this one value, so the result is square.
            val baseSize = resources.getDimension(R.dimen.dp_132)
            val localBitmapWidth = baseSize
            val localBitmapHeight = baseSize
            // Ratios on a 370-unit grid: with a 370 px base the inner square is 105 px wide,
            // starts 30 px from the top and is centered horizontally at x = 132.5.
            val rectSize = 105 * localBitmapWidth / 370.0f
            val rectSizeOffset = 30 * localBitmapHeight / 370.0f

            // One index picks both the text color and the background icon, so it has to be valid
            // for both lists.
            val colorIndex =
                locatorIconColorHelper.getLocatorIconColorIndex(user.userid, isOwner = true)
            val textColor = locatorIconColorHelper.colors[colorIndex]
            val positiveBG = locatorIconColorHelper.positionIcons[colorIndex]
            val positiveBitmap = BitmapFactory.decodeResource(resources, positiveBG)
            val scaledPositiveBitmap = Bitmap.createScaledBitmap(
                positiveBitmap,
                localBitmapWidth.toInt(),
                localBitmapHeight.toInt(),
                true
            )
            // createScaledBitmap can return the source itself when no resize is needed, so the
            // source is recycled only when a new bitmap was made.
            if (scaledPositiveBitmap !== positiveBitmap) positiveBitmap.recycle()
            if (scaledPositiveBitmap == null) return null
            // A null or empty avatar URL falls back to the letter marker.
            val display = !user.avatar.isNullOrEmpty()
            val bitmap = if (display.not()) {
                val bitmap = Bitmap.createBitmap(
                    localBitmapWidth.toInt(),
                    localBitmapHeight.toInt(),
                    Bitmap.Config.ARGB_8888
                )
                val bitmapCanvas = Canvas(bitmap)
                val localPaint = Paint().apply {
                    isAntiAlias = true
                }
                bitmapCanvas.drawBitmap(scaledPositiveBitmap, 0f, 0f, localPaint)
                val textPaint = Paint().apply {
                    style = Paint.Style.FILL
                    // Half the inner square, so 52.5 px for a 370 px base.
                    textSize = rectSize / 2f
                    color = textColor
                    textAlign = Paint.Align.CENTER
                    isAntiAlias = true
                    typeface = FontUtils.loadFont(
                        context,
                        fenrato.locationtracker.gpstracker.familylocator.R.font.outfit_bold
                    )
                }

                val rect = RectF(
                    (localBitmapWidth - rectSize) / 2,
                    rectSizeOffset,
                    (localBitmapWidth - rectSize) / 2 + rectSize,
                    rectSizeOffset + rectSize
                )
                val fm: Paint.FontMetrics = textPaint.getFontMetrics()
                // Shifts the baseline so the glyph box from top to bottom is centered on the
                // square: with top -40 and bottom 10 the baseline sits 15 px below center, and the
                // glyphs span 25 px above to 25 px below it.
                val baseline = rect.centerY() + ((fm.bottom - fm.top) / 2 - fm.bottom)
                // An empty username gives an empty string, so only the background shows.
                bitmapCanvas.drawText(
                    user.username.take(1).uppercase(Locale.ROOT),
                    rect.centerX(), baseline, textPaint
                )
                bitmap
            } else {
                // Suspends until the continuation handed to BitmapTarget is resumed; the request
                // asks for a circle-cropped image of rectSize by rectSize.
                val avatarBitmap = suspendCoroutine<Bitmap> { continuation ->
                    val requestBuilder = Glide.with(context).asBitmap()
                    // Shared options are built once and locked so later uses get a copy
                    requestBuilder
                        .apply(RequestOptions.circleCropTransform())
                        .load(user.avatar)
                        .into(
                            BitmapTarget(
                                continuation,
                                rectSize.toInt(),
                                rectSize.toInt()
                            )
                        )
                }
                val bitmap = Bitmap.createBitmap(
                    localBitmapWidth.toInt(),
                    localBitmapHeight.toInt(),
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                val paint = Paint().apply {
                    isAntiAlias = true
                }
                canvas.drawBitmap(scaledPositiveBitmap, 0f, 0f, paint)
                // The avatar goes at the inner square's top-left corner, over the background.
                canvas.drawBitmap(
                    avatarBitmap,
                    (localBitmapWidth - rectSize) / 2,
                    rectSizeOffset,
                    paint
                )
                bitmap
            }
            return bitmap
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        return null
    }
}
