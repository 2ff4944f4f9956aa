/*
 * Assigns each key a color index from 0 to 4 and stores it in the repository, keeping locator and
 * be-locator keys in separate tables. A lookup returns the stored index if there is one.
 * Otherwise, an owner gets 0 without anything being stored. Any other key gets the least-used
 * index, chosen at random among ties, and that index is saved. One mutex makes each
 * count-and-insert sequence finish before the next one starts, so concurrent callers see each
 * other's assignments.
 */
package app.location

import android.app.Application
import app.dao.AppRepository
import app.dao.DeleteBeLocatorIconColorJob
import app.dao.DeleteLocatorIconColorJob
import app.dao.GetAllBeLocatorIconColorJob
import app.dao.GetAllLocatorIconColorJob
import app.dao.GetBeLocatorIconColorJob
import app.dao.GetLocatorIconColorJob
import app.dao.InsertBeLocatorIconColorJob
import app.dao.InsertLocatorIconColorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.model.BeLocatorIconColor
import fenrato.locationtracker.gpstracker.familylocator.model.LocatorIconColor

class IconColorHelper (
    application: Application,
    val repository: AppRepository
) {
    /**
     * Both lookup methods share this lock, so a locator lookup and a be-locator lookup also wait
     * for each other.
     */
    val lockProvider = Mutex()
    /**
     * Five color values, one for each index 0..4 that the lookups can return.
     */
    val colors = arrayListOf(
        application.resources.getColor(R.color.icon_color_0),
        application.resources.getColor(R.color.icon_color_1),
        application.resources.getColor(R.color.icon_color_2),
        application.resources.getColor(R.color.icon_color_3),
        application.resources.getColor(R.color.icon_color_4),
    )

    /**
     * Five background drawables, so any returned index 0..4 is a valid position in this list.
     */
    val backgrounds = arrayListOf(
        R.drawable.bg_round_oval_8e6ad8,
        R.drawable.bg_round_oval_5269e2,
        R.drawable.bg_round_oval_56c28c,
        R.drawable.bg_round_oval_98d544,
        R.drawable.bg_round_oval_f58d45
    )

    /**
     * Five position drawables, so any returned index 0..4 is a valid position in this list too.
     */
    val positionIcons = arrayListOf(
        R.drawable.img_position_purple,
        R.drawable.img_position_blue,
        R.drawable.img_position_green_1,
        R.drawable.img_position_green_2,
        R.drawable.img_position_orange
    )

    /**
     * Deletes the stored entry for the key from the table chosen by isLocator, so the next lookup
     * assigns a new index. It does not take the lock.
     */
    suspend fun saveIconColor(key: String, isLocator: Boolean) {
        if (isLocator) {
            withContext(Dispatchers.IO, DeleteLocatorIconColorJob(repository, key))
        } else {
            withContext(Dispatchers.IO, DeleteBeLocatorIconColorJob(repository, key))
        }
    }

    suspend fun getBeLocatorIconColorIndex(key: String, isOwner: Boolean): Int {
        try {
            // The lock is taken before the inner try, so the finally block only unlocks a mutex
            // this call actually holds.
            lockProvider.lock()
            try {
                val iconColor = withContext(
                    Dispatchers.IO, GetBeLocatorIconColorJob(repository, key)
                )
                // An existing assignment is returned as stored, even when isOwner is true.
                if (iconColor != null) {
                    return iconColor.color
                } else {
                    if (isOwner) {
                        // This owner fallback is not persisted, so it is recomputed on every call.
                        return 0
                    } else {
                        val colors = withContext(
                            Dispatchers.IO, GetAllBeLocatorIconColorJob(repository)
                        )

                        // Number of stored entries per color index 0..4
                        val dis = ArrayList<Int>()

                        // Entries whose color is outside 0..4 are left out of every count.
                        dis.add(colors.filter { it.color == 0 }.size)
                        dis.add(colors.filter { it.color == 1 }.size)
                        dis.add(colors.filter { it.color == 2 }.size)
                        dis.add(colors.filter { it.color == 3 }.size)
                        dis.add(colors.filter { it.color == 4 }.size)

                        // This holds the smallest count. The list always has five entries, so the
                        // value is never null.
                        val max = dis.minOrNull()
                        val indexes = dis.indices.filter { dis[it] == max }
                        // For example, counts [2,1,1,3,2] give a minimum of 1, ties [1,2], and a
                        // random pick of 1 or 2. An empty table makes all five indexes candidates.
                        val index = indexes.random()

                        // The insert happens while the lock is still held, so the next caller's
                        // counts include this key.
                        withContext(
                            Dispatchers.IO, InsertBeLocatorIconColorJob(
                                repository, BeLocatorIconColor(key, index)
                            )
                        )
                        return index
                    }
                }
            }  finally {
                lockProvider.unlock()
            }
        } catch (ex: Exception) {
            // Any exception, including cancellation, is turned into 0 and nothing is stored.
            return 0
        }
    }

    /**
     * Follows the same steps as getBeLocatorIconColorIndex, but reads and writes the locator
     * table.
     */
    suspend fun getLocatorIconColorIndex(key: String, isOwner: Boolean): Int {
        try {
            lockProvider.lock()
            try {
                val iconColor = withContext(
                    Dispatchers.IO, GetLocatorIconColorJob(repository, key)
                )
                if (iconColor != null) {
                    return iconColor.color
                } else {
                    if (isOwner) {
                        return 0
                    } else {
                        val colors = withContext(
                            Dispatchers.IO, GetAllLocatorIconColorJob(repository)
                        )

                        // Number of stored entries per color index 0..4
                        val dis = ArrayList<Int>()

                        dis.add(colors.filter { it.color == 0 }.size)
                        dis.add(colors.filter { it.color == 1 }.size)
                        dis.add(colors.filter { it.color == 2 }.size)
                        dis.add(colors.filter { it.color == 3 }.size)
                        dis.add(colors.filter { it.color == 4 }.size)

                        val max = dis.minOrNull()
                        val indexes = dis.indices.filter { dis[it] == max }
                        val index = indexes.random()

                        withContext(
                            Dispatchers.IO, InsertLocatorIconColorJob(
                                repository, LocatorIconColor(key, index)
                            )
                        )
                        return index
                    }
                }
            }  finally {
                lockProvider.unlock()
            }
        } catch (ex: Exception) {
            // Any failure here, including cancellation, is also turned into 0.
            return 0
        }
    }
}
