package core

/** The how-to screen's settings: the tab that opens when the caller names none. */
object GuideSettings {
    fun currentTab() = 0
}
