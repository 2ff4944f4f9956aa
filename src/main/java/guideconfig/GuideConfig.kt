package guideconfig

/** The permission guide's settings: style selects how the guide is shown. */
class GuideConfig private constructor() {
    var style: Int = 0

    companion object {
        private val instance = GuideConfig()

        @JvmStatic
        fun getInstance(): GuideConfig = instance
    }
}
