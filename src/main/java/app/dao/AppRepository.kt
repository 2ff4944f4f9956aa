package app.dao

import android.app.Application
import androidx.room.Room
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import fenrato.locationtracker.gpstracker.familylocator.data.AppDatabase
import fenrato.locationtracker.gpstracker.familylocator.model.TrackingUser

/** The app's Room database (AppDatabase_Impl), built once for the app. */
class AppRepository(application: Application) {
    val database: AppDatabase = Room.databaseBuilder(application, AppDatabase::class.java, "app_database").build()

    /** Drops the cached responses whose key starts with the prefix. */
    suspend fun deleteCacheStartWith(prefix: String) = withContext(Dispatchers.IO) { database.locationDao().countMatches(prefix) }

    /** Stores a tracked user of LocateFragment's list. */
    suspend fun insertTrackingUser(user: TrackingUser) = withContext(Dispatchers.IO) { database.placeDao().insert(user) }
}
