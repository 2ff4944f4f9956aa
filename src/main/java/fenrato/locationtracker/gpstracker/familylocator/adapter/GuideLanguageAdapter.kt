/*
 * Lists the app's languages as rows with a flag text, a check mark and custom spacing, and keeps
 * the chosen language first. The list is one process-wide mutable ArrayList in the companion, and
 * LanguageOrdering.moveToTop reorders it in place, so the order persists for every later adapter.
 * When autoSelect is set, init works out the saved index, calls onReady and then moves that
 * language to the top. convert identifies each row by its language's index in ConfigKeys.languages
 * rather than by its row position. That index drives both the check mark and the click listener,
 * so both stay tied to the language after reordering.
 */
package fenrato.locationtracker.gpstracker.familylocator.adapter

import android.app.Activity
import androidx.activity.m_2
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.Locale
import config.ConfigKeys
import app.language.LanguageConfig
import locationlist.GuideLanguageClickListener
import logging.DebugLog
import fenrato.locationtracker.gpstracker.familylocator.R
import app.dao.AppPreferences
import app.util.ViewUtils

/**
 * Adapter for the language selection list.
 *
 * When [autoSelect] is set, the saved language index is initialised (on first use from the
 * device locale), [onReady] is invoked and the selected language is moved to the top of
 * [languagePairs]. Rows of the selected language get the check view set.
 *
 * The companion holds whether the saved index was already applied in this process and the
 * selected index.
 */
class GuideLanguageAdapter(
    val activity: Activity,
    val autoSelect: Boolean,
    onReady: () -> Unit,
    val onConfirm: () -> Unit
) : BaseQuickAdapter<Pair<LanguageConfig, String>, BaseViewHolder>(R.layout.item_guide_language, languagePairs) {

    companion object {
        @JvmField
        val languagePairs = arrayListOf(
            Pair(ConfigKeys.a, m_2.x("", "")),
            Pair(ConfigKeys.e, m_2.x("", "")),

            Pair(ConfigKeys.f, m_2.x("", "")),
            Pair(ConfigKeys.g, m_2.x("", "")),

            Pair(ConfigKeys.m, m_2.x("", "")),
            Pair(ConfigKeys.j, m_2.x("", "")),
            Pair(ConfigKeys.b, m_2.x("", "")),
            Pair(ConfigKeys.c, m_2.x("", "")),

            Pair(ConfigKeys.o, m_2.x("", "")),
            Pair(ConfigKeys.d, m_2.x("", "")),
            Pair(ConfigKeys.r, m_2.x("", "")),
            Pair(ConfigKeys.s, m_2.x("", "")),

            Pair(ConfigKeys.l, m_2.x("", "")),
            Pair(ConfigKeys.q, m_2.x("", "")),
            Pair(ConfigKeys.p, m_2.x("", "")),

            Pair(ConfigKeys.h, m_2.x("", "")),
            Pair(ConfigKeys.k, m_2.x("", "")),

            Pair(ConfigKeys.w, m_2.x("", "")),
            Pair(ConfigKeys.n, m_2.x("", "")),

            Pair(ConfigKeys.z, m_2.x("", "")),
            Pair(ConfigKeys.i, m_2.x("", "")),

            Pair(ConfigKeys.x, m_2.x("", "")),
            Pair(ConfigKeys.v, m_2.x("", "")),
            Pair(ConfigKeys.y, m_2.x("", "")),
            Pair(ConfigKeys.t, m_2.x("", "")),
            Pair(ConfigKeys.u, m_2.x("", ""))
        )

        /** Whether the saved language index was already applied in this process. */
        @JvmField
        var languageChosen = false
        /**
         * An index into ConfigKeys.languages, not into languagePairs. It is written only in init
         * when autoSelect is set, and convert reads it only in that mode.
         */
        @JvmField
        var selectedIndex = 0
    }

    init {
        m_2.x("", "")
        m_2.x("", "")
        m_2.x("", "")
        DebugLog.log(m_2.x("", "") + ViewUtils.getLanguageIndex(activity))
        if (autoSelect) {
            // -1 means no index has been saved yet.
            if (ViewUtils.getLanguageIndex(activity) == -1) {
                // First use: pick the first language matching the device locale (Chinese is split into simplified and traditional).
                val simpChineseConfig = ConfigKeys.languages.firstOrNull {
                    if (ConfigKeys.deviceLocale.language == m_2.x("", "")) {
                        if (activity.getString(R.string.language_select) == m_2.x("", "")) {
                            it.locale == Locale.SIMPLIFIED_CHINESE
                        } else {
                            it.locale == Locale.TRADITIONAL_CHINESE
                        }
                    } else {
                        it.locale.language == ConfigKeys.deviceLocale.language
                    }
                }

                // No locale match: fall back to ConfigKeys.a.
                val selected = simpChineseConfig ?: ConfigKeys.a
                val languageConfig = ConfigKeys.languages
                AppPreferences.languageIndex = languageConfig.indexOf(selected)
                ViewUtils.setLanguageIndex(activity, languageConfig.indexOf(selected))
                onReady()
                LanguageOrdering.moveToTop(languageConfig[ViewUtils.getLanguageIndex(activity)])
                languageChosen = true
            } else {
                if (!languageChosen) {
                    ViewUtils.setLanguageIndex(activity, AppPreferences.languageIndex)
                    languageChosen = true
                }
                onReady()
                LanguageOrdering.moveToTop(ConfigKeys.languages[AppPreferences.languageIndex])
            }
            selectedIndex = ViewUtils.getLanguageIndex(activity)
        }
    }

    /** Reorders [languagePairs]. */
    object LanguageOrdering {
        /**
         * Moves [language] to position 0 of [languagePairs] (no-op if not present).
         */
        fun moveToTop(language: LanguageConfig) {
            // Matches on the LanguageConfig only. Example: [A, B, C] with moveToTop(C) becomes [C,
            // A, B]. For the pair already at index 0, the remove and re-add leave the list
            // unchanged.
            val currentItem = languagePairs.find { it.first == language }
            if (currentItem == null) {
                return
            }
            languagePairs.remove(currentItem)
            languagePairs.add(0, currentItem)
        }
    }

    override fun convert(helper: BaseViewHolder, item: Pair<LanguageConfig, String>?) {
        // A null item leaves the holder unbound.
        val item1 = item ?: return
        // Taken from ConfigKeys.languages, so it is unaffected by the order of languagePairs.
        val position = ConfigKeys.languages.indexOf(item1.first)
        val languageText = helper.getView<AppCompatTextView>(R.id.ac_tv_guide_language)
        languageText.text = item1.first.displayName
        helper.setText(R.id.tv_flag, item1.second)
        if (autoSelect) {
            // The check view gets true only on the row whose language index equals selectedIndex.
            // Without autoSelect, the index currently stored through ViewUtils is used instead.
            helper.setGone(R.id.checkIv, selectedIndex == position)
        } else {
            helper.setGone(R.id.checkIv, ViewUtils.getLanguageIndex(activity) == position)
        }
        helper.setGone(R.id.divider, true)
        // getDimension returns pixels as a float, and toInt truncates it.
        val dp8 = mContext.resources.getDimension(R.dimen.dp_8).toInt()
        val itemView = helper.itemView
        val itemViewLayoutParams = itemView.layoutParams
        if (itemViewLayoutParams == null) {
            // Binding fails if the row view has no layout params.
            throw NullPointerException(m_2.x("", ""))
        } else {
            // The rows at position 1 and at the last position are 48dp high, all others 56dp.
            itemViewLayoutParams.height = (if (helper.layoutPosition == 1 || helper.layoutPosition == languagePairs.size) {
                mContext.resources.getDimension(R.dimen.dp_48)
            } else {
                mContext.resources.getDimension(R.dimen.dp_56)
            }).toInt()
            itemView.layoutParams = itemViewLayoutParams
            m_2.x("", "")
            val layoutParams = languageText.layoutParams
            if (layoutParams == null) {
                throw NullPointerException(m_2.x("", ""))
            } else {
                // The cast throws if the text view's parent is not a ConstraintLayout.
                val clp = layoutParams as ConstraintLayout.LayoutParams
                // Row 1 gets an 8dp bottom margin and row languagePairs.size gets an 8dp top
                // margin. Only that last row passes false for the divider. Other rows reset their
                // margins to zero, because recycled holders keep whatever a previous bind set.
                when (helper.layoutPosition) {
                    1 -> {
                        clp.setMargins(0, 0, 0, dp8)
                        helper.setGone(R.id.divider, true)
                    }
                    languagePairs.size -> {
                        clp.setMargins(0, dp8, 0, 0)
                        helper.setGone(R.id.divider, false)
                    }
                    else -> {
                        clp.setMargins(0, 0, 0, 0)
                        helper.setGone(R.id.divider, true)

                    }
                }
                
                languageText.layoutParams = clp
                // The listener gets the language's index in ConfigKeys.languages rather than the
                // row position. It replaces any listener left on a recycled holder.
                helper.getView<ConstraintLayout>(R.id.cl_item_root).setOnClickListener(GuideLanguageClickListener(this, position))
            }
        }
    }
}
