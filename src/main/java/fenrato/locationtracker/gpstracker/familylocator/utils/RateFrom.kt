package fenrato.locationtracker.gpstracker.familylocator.utils

/** Where a rate prompt was asked for. */
enum class RateFrom {
    OPEN_APP, BACK_EXIT, BACK_FROM_DETAIL, ADD_LOCATED, ADD_BE_LOCATED, ME, CLOSE_PROFILE_DIALOG, TEST
}
