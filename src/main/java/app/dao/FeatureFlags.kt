package app.dao

import androidx.activity.m_2
import preference.BooleanPreference
import preference.PreferenceStore

object FeatureFlags : PreferenceStore() {

    val setting0 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    val setting1 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    val setting2 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    val setting3 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    val setting4 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    val setting5 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    val setting6 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    val setting7 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    val setting8 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    val isSetting0: Boolean by setting0
    val isSetting3: Boolean by setting3

    val setting9 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = true
    )

    val setting10 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    val setting11 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    val setting12 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    val isSetting12: Boolean by setting12

    override val label: String
        get() = m_2.x("", "")

    val setting13 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    val isSetting13: Boolean by setting13

}
