/*
 * Contract for adding, removing and listing tracked users.
 */
package app.dao

import fenrato.locationtracker.gpstracker.familylocator.model.TrackingUser

interface TrackingUserDao {
    fun insert(user: TrackingUser)

    fun delete(user: TrackingUser)

    fun getAll(): ArrayList<TrackingUser>
}
