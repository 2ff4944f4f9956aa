/*
 * A bottom sheet that lets the user choose between two map types, 0 for the street row and 1 for
 * the satellite row, and highlights the current choice. The overridden setContentView does the
 * wiring: it sets up the sheet behavior, loads the saved type from LocationSettings.count, draws
 * the highlight and attaches the tap handlers. Each tap notifies mapTypeListener, updates mapType
 * and redraws. Every redraw writes the choice back to LocationSettings.count, so the dialog
 * reopens with the last pick.
 */
package app.dialog

import android.content.Context
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.location.LocationSettings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import fenrato.locationtracker.gpstracker.familylocator.R
import ui.binding.MapTypeBinding

class MapTypeDialog(context: Context) : SafeBottomSheetDialog(context) {
    companion object {
        const val MAP_TYPE_NORMAL = 0
    }

    /**
     * Called with 0 or 1 on each row tap, before mapType changes; when null, taps only update the
     * dialog and storage.
     */
    var mapTypeListener: ((Int) -> Unit)? = null
    private val binding: MapTypeBinding

    init {
        // Assigned before setContentView because the overridden setContentView reads binding.
        binding =
            MapTypeBinding.inflate(
                layoutInflater,
            )
        setContentView(binding.root)
    }

    /**
     * This initializer runs after the init block, so setContentView has already set and used
     * mapType; both read the same stored value.
     */
    var mapType = LocationSettings.count

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Resets both rows to unselected first, then highlights only the row matching mapType; any
     * value other than 0 or 1 leaves both rows unselected.
     */
    fun updateViews() {
        binding.apply {
            streetSelectView.visibility = View.GONE
            satelliteSelectView.visibility = View.GONE

            val greyColor = context.resources.getColor(R.color.black)
            normalTv.setTextColor(greyColor)
            satelliteTv.setTextColor(greyColor)
            normalTv.typeface = ResourcesCompat.getFont(context, R.font.outfit_regular)
            satelliteTv.typeface = ResourcesCompat.getFont(context, R.font.outfit_regular)
            when (mapType) {
                MAP_TYPE_NORMAL -> {
                    streetSelectView.visibility = View.VISIBLE
                    normalTv.setTextColor(context.resources.getColor(R.color.theme_color))
                    normalTv.typeface = ResourcesCompat.getFont(context, R.font.outfit_bold)
                }
                1 -> {
                    satelliteSelectView.visibility = View.VISIBLE
                    satelliteTv.setTextColor(context.resources.getColor(R.color.theme_color))
                    satelliteTv.typeface = ResourcesCompat.getFont(context, R.font.outfit_bold)
                }
            }

            // Runs on every redraw, including the first one from setContentView.
            LocationSettings.count = mapType
        }
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        (view.parent as View).let {
            // BottomSheetBehavior.from needs the container that holds the behavior, which is the
            // content view's parent once super.setContentView has attached it.
            val mBehavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(it)
            // With a peek height this large, the collapsed state shows the whole sheet.
            mBehavior.setPeekHeight(Integer.MAX_VALUE)
            val callback =
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(
                        bottomSheet: View,
                        newState: Int,
                    ) {
                        // As soon as the user starts dragging, force the sheet to the expanded state
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                        }
                    }

                    override fun onSlide(
                        bottomSheet: View,
                        slideOffset: Float,
                    ) {
                    }
                }
            mBehavior.setBottomSheetCallback(callback)
        }
        // Reloaded here so the first highlight matches the stored choice.
        mapType = LocationSettings.count
        updateViews()
        binding.apply {
            streetTypeIv.setOnClickListener {
                mapTypeListener?.invoke(MAP_TYPE_NORMAL)
                mapType = MAP_TYPE_NORMAL
                updateViews()
            }
            satelliteTypeIv.setOnClickListener {
                mapTypeListener?.invoke(1)
                mapType = 1
                updateViews()
            }
            closeTv.setOnClickListener {
                dismiss()
            }
        }
    }

}
