package app.location

/**
 * Creates a [Session] for the owning [LocationClient].
 */
class SessionProvider(
    private val owner: LocationClient,
) : () -> Any {
    override fun invoke(): Any = Session(owner)
}
