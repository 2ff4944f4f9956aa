package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.view.View
import androidx.activity.m_2
import device.DeviceInfo as AppHelper
import fenrato.locationtracker.gpstracker.familylocator.utils.RateFrom

class MeClickListener(
    private val fragment: MeFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                if (!fragment.isAdded) return
                
                val currentTime = System.currentTimeMillis()
                if (currentTime - fragment.lastVersionTapTime < 500) {
                    fragment.versionTapCount++
                    if (fragment.versionTapCount == 5) {
                        fragment.binding.versionTv.setText(
                            m_2.x("", "") + AppHelper.getVersionName(fragment.requireActivity())
                        )
                        return
                    }
                    fragment.lastVersionTapTime = currentTime
                } else {
                    fragment.versionTapCount = 0
                    fragment.lastVersionTapTime = currentTime
                }
                return
            }
            else -> {
                if (fragment.isAdded) {
                    fragment.permissionHelper.requestRate(RateFrom.ME, null)
                }
                return
            }
        }
    }
}
