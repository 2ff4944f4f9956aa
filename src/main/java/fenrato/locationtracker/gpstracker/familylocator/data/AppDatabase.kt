/*
 * Abstract Room database class whose four abstract methods each return one store: TrackingUserDao,
 * HttpCacheStore, BeIconColorStore and IconColorStore.
 */
package fenrato.locationtracker.gpstracker.familylocator.data

import androidx.room.RoomDatabase
import app.dao.BeIconColorStore
import app.dao.HttpCacheStore
import app.dao.IconColorStore
import app.dao.TrackingUserDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun placeDao(): TrackingUserDao
    abstract fun locationDao(): HttpCacheStore
    abstract fun deviceDao(): BeIconColorStore
    abstract fun userDao(): IconColorStore
}
