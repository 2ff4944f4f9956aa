package fenrato.locationtracker.gpstracker.familylocator.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.m_2
import com.google.gson.internal.h_2
import app.dialog.FcmTokenErrorDialog
import app.dialog.MessageDialog
import app.dialog.ShareInviteDialog
import app.dialog.UserNotFoundDialog
import app.avatar.navigateIfExists
import app.avatar.setSavedStateValue
import permissionguide.BaseGuideDialog
import app.guide.GuideScreenState
import app.model.Message2
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.dialog.LocationListDropMenu
import fenrato.locationtracker.gpstracker.familylocator.fragment.LocationListFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideBeLocateInfoFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideBeLocatePage1
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocatePage2
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocatePage3
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideUpdateName
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.StartActivityAction
import fenrato.locationtracker.gpstracker.familylocator.fragment.newguide.NewGuideUpdateName
import fenrato.locationtracker.gpstracker.familylocator.fragment.newguide.StartIntentAction
import com.google.android.gms.common.GoogleApiAvailability
import app.dao.ConfigFlags
import app.dao.FeatureFlags
import app.location.AppLogger
import app.location.DeviceInfo
import app.location.ReportTextHelper
import app.util.ViewUtils

class ActionClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // kind selects which screen or dialog the target belongs to
        when (kind) {
            0 -> (target as (View) -> Unit).invoke(view!!)

            1 -> {
                val dialog = target as UserNotFoundDialog
                dialog.callback?.run()
                try {
                    dialog.dialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            2 -> {
                val menu = target as LocationListDropMenu
                menu.h()
                menu.listener?.onTestFcm()
            }

            3 -> {
                val dialog = target as MessageDialog
                dialog.dialog?.dismiss()
                dialog.listener?.onConfirm()
            }

            4 -> {
                val dialog = target as ShareInviteDialog
                dialog.inviteInfo.logInfo(m_2.x("", ""))
                if (AppLogger.enabled) {
                    dialog.inviteInfo.logInfo(m_2.x("", ""))
                    dialog.inviteInfo.logInfo(
                        m_2.x("", "") + AppLogger.getConnectionType(),
                    )
                }
                dialog.dismiss()
                try {
                    val clipboard =
                        dialog.context.getSystemService(m_2.x("", "")) as ClipboardManager
                    clipboard.setPrimaryClip(
                        ClipData.newPlainText(m_2.x("", ""), ReportTextHelper.getAppInfoText()),
                    )
                } catch (e: Exception) {
                }
                val intent =
                    Intent(m_2.x("", "")).apply {
                        putExtra(
                            m_2.x("", ""),
                            ReportTextHelper.getAppInfoText(),
                        )
                        setType(m_2.x("", ""))
                    }
                dialog.context.startActivity(
                    Intent.createChooser(
                        intent,
                        dialog.context.getString(2131886261),
                    ),
                )
                ConfigFlags.hasLoad = true
            }

            5 -> {
                val fragment = target as LocationListFragment
                fragment.setSavedStateValue(m_2.x("", ""), "LocationListFragment")
                ViewUtils.findNavController(fragment).navigateUp()
            }

            6 -> {
                val fragment = target as MapFragment
                if (fragment.isAdded) {
                    (fragment.requireActivity() as MainActivity).showInterstitial(true)
                }
            }

            7 -> {
                val fragment = target as GuideBeLocateInfoFragment
                if (NewUserGuideActivity.guideMode == 2) {
                    fragment.activity?.finish()
                } else {
                    ViewUtils.findNavController(fragment).navigateUp()
                }
            }

            8 -> {
                val page = target as GuideBeLocatePage1
                ViewUtils.findNavController(page).navigateUp()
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

            13 -> {
                val dialog = target as BaseGuideDialog
                dialog.onClick(dialog.protectAllowButton)
                dialog.protectRow.callOnClick()
                dialog.prefsHelper.logVerbose(m_2.x("", ""))
                if (AppLogger.enabled) {
                    dialog.prefsHelper.logVerbose(m_2.x("", ""))
                }
            }

            else -> {
                val state = target as GuideScreenState
                val session = state.session
                session.listener?.onAction()
                state.host.logTagged(m_2.x("", ""))
            }
        }
    }
}
