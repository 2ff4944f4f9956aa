package fenrato.locationtracker.gpstracker.familylocator.data

/** The device's activity when a fix was taken, stored by its code. */
enum class ActivityStatus(val code: Int) {
    UNKNOWN(0), STILL(1);

    companion object {
        @JvmStatic
        fun fromCode(code: Int): ActivityStatus = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
