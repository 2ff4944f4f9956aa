package fenrato.locationtracker.gpstracker.familylocator.activity

import android.os.Bundle
import android.view.View
import androidx.activity.m_2
import com.google.gson.internal.h_2
import app.dialog.FcmTokenErrorDialog
import app.avatar.navigateIfExists
import app.model.Message2
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideBeLocateInfoFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocatePage2
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocatePage3
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideUpdateName
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.StartActivityAction
import fenrato.locationtracker.gpstracker.familylocator.fragment.newguide.NewGuideUpdateName
import fenrato.locationtracker.gpstracker.familylocator.fragment.newguide.StartIntentAction
import com.google.android.gms.common.GoogleApiAvailability
import app.dao.FeatureFlags
import app.location.DeviceInfo
import app.util.ViewUtils

class ActionClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // kind selects which screen or dialog the target belongs to
        when (kind) {
            7 -> {
                val fragment = target as GuideBeLocateInfoFragment
                if (NewUserGuideActivity.guideMode == 2) {
                    fragment.activity?.finish()
                } else {
                    ViewUtils.findNavController(fragment).navigateUp()
                }
            }

            9 -> {
                val page = target as GuideLocatePage2
                ViewUtils.findNavController(page).navigateIfExists(
                    R.id.toPage3,
                    Bundle(),
                )
            }

            10 -> {
                val page = target as GuideLocatePage3
                ViewUtils.findNavController(page).navigateUp()
            }

            11 -> {
                val fragment = target as GuideUpdateName
                if (fragment.isAdded) {
                    when {
                        !h_2.l(m_2.A()) -> {
                            FcmTokenErrorDialog(fragment.requireContext(), 0).show(
                                StartActivityAction(fragment),
                            )
                        }

                        FeatureFlags.isGDPRMode() -> {
                            fragment.showConfirmDialog()
                        }

                        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(fragment.requireContext()) != 0 -> {
                            fragment.showConfirmDialog()
                            fragment.analytics.update(1)
                        }

                        else -> {
                            val deviceName =
                                fragment.binding.nameEt.text
                                    .toString()
                                    .trim()
                            val userName = deviceName.ifEmpty { fragment.binding.nameEt.hint.toString() }
                            fragment.viewModel.dispatch(
                                Message2.Text(userName),
                            )
                        }
                    }
                }
            }

            12 -> {
                val fragment = target as NewGuideUpdateName
                if (fragment.isAdded) {
                    if (!h_2.l(m_2.A())) {
                        FcmTokenErrorDialog(fragment.requireContext(), 0).show(
                            StartIntentAction(fragment),
                        )
                    } else if (FeatureFlags.isGDPRMode()) {
                        fragment.registerBackHandler()
                    } else if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(fragment.requireContext()) == 0) {
                        val inputText =
                            fragment.binding.nameEt.text
                                .toString()
                                .trim()
                        fragment.hideKeyboard()
                        val deviceName = DeviceInfo.getDeviceName()
                        val userName = inputText.ifEmpty { deviceName }
                        fragment.viewModel.dispatch(
                            Message2.Text(userName),
                        )
                    } else {
                        fragment.registerBackHandler()
                        fragment
                            .viewModel
                            .dispatch(
                                Message2.Blank,
                            )
                        fragment.presenter.update(1)
                    }
                }
            }

        }
    }
}
