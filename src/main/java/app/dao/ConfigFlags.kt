package app.dao

import androidx.activity.m_2
import preference.BooleanPreference
import preference.PreferenceStore
import kotlin.reflect.KProperty

object ConfigFlags : PreferenceStore() {
    @JvmField val instance = this

    /** The settings by index, as the callers pair them with their delegates. */
    @JvmField val properties: Array<KProperty<*>> = arrayOf(::setting0, ::setting1, ::setting2, ::setting3, ::setting4, ::setting5, ::setting6, ::setting7, ::setting8, ::setting9, ::setting10, ::setting11, ::setting12)

    override val label: String
        get() = m_2.x("", "")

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
        defaultValue = true
    )

    val isSetting3: Boolean by setting3

    @JvmField val setting4 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    var isSetting4: Boolean by setting4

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

    var isSetting7: Boolean by setting7
    var isSetting5: Boolean by setting5
    var isSetting6: Boolean by setting6
    val isGuideEnabled get() = !isSetting4

    @JvmField val setting8 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    val isSetting8: Boolean by setting8

    @JvmField val setting9 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    var isSetting9: Boolean by setting9

    @JvmField val setting10 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    val isSetting10: Boolean by setting10
    var locateHintShown: Boolean by setting10
    val hasShownGuide get() = isSetting8

    @JvmField val setting11 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = true
    )

    @JvmField val setting12 = BooleanPreference(
        key = m_2.x("", ""),
        defaultValue = false
    )

    // The guide's A/B flag as SyncStatusChecker reads it: a debug override, a forced off, and the remote value once read.
    var overrideEnabled = false
    var overrideFlag = false
    fun overrideValue() = overrideFlag
    var forceDisabled = false
    var remoteValueLoaded = false
    var remoteValue = false
    // Set once the invite code has been shared (ShareInviteDialog's copy-and-send); nothing reads it yet.
    var hasLoad = false
}
