package app.dao

import androidx.activity.m_2
import preference.BooleanPreference
import preference.PreferenceStore
import kotlin.reflect.KProperty

object FeatureFlags : PreferenceStore() {
    @JvmField val instance = this

    /** The settings by index, as the callers pair them with their delegates. */
    @JvmField val properties: Array<KProperty<*>> = arrayOf(::setting0, ::setting1, ::setting2, ::setting3, ::setting4, ::setting5, ::setting6, ::setting7, ::setting8, ::setting9, ::setting10, ::setting11, ::setting12, ::setting13)

    @JvmField val setting0 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    @JvmField val setting1 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    @JvmField val setting2 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    @JvmField val setting3 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    @JvmField val setting4 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    @JvmField val setting5 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    @JvmField val setting6 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    @JvmField val setting7 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    @JvmField val setting8 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    val isSetting0: Boolean by setting0
    val isSetting3: Boolean by setting3
    val isSetting4: Boolean by setting4
    val isSetting5: Boolean by setting5

    @JvmField val setting9 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = true
    )

    @JvmField val setting10 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    @JvmField val setting11 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    @JvmField val setting12 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    val isSetting12: Boolean by setting12

    override val label: String
        get() = m_2.x("", "")

    @JvmField val setting13 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    val isSetting13: Boolean by setting13

    /** The guide-error switches of the debug panel: 11 api (always register, so the api error shows), 12 fcm, 13 google service. */
    fun isRegisterNewUser() = setting11.getValue(this, properties[11]) as Boolean
    fun isEnabled() = isSetting12
    fun isFeatureEnabled() = isEnabled()
    fun isGDPRMode() = isSetting13

}
