package app.dao

import androidx.activity.m_2
import preference.BooleanPreference
import preference.PreferenceStore

object ConfigFlags : PreferenceStore() {

    override val label: String
        get() = m_2.x("", "")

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
        defaultValue = true
    )

    val isSetting3: Boolean by setting3

    val setting4 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    val isSetting4: Boolean by setting4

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

    val isSetting7: Boolean by setting7

    val setting8 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    val isSetting8: Boolean by setting8

    val setting9 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    val isSetting9: Boolean by setting9

    val setting10 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    val setting11 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = true
    )

    val setting12 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

}
