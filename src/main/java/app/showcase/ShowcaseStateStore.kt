/*
 * Contract for checking and recording whether a showcase, identified by a nullable key, has been
 * shown.
 */
package app.showcase

interface ShowcaseStateStore {
    fun isShown(key: String?): Boolean
    fun markShown(key: String?)
}
