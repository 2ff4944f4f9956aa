package fenrato.locationtracker.gpstracker.familylocator.activity

/** Counts the checks that came back valid. */
class UserCountCounter : () -> Unit {
    var count = 0

    override fun invoke() {
        count++
    }
}
