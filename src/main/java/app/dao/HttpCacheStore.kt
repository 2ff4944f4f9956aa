package app.dao

import java.util.ArrayList

import fenrato.locationtracker.gpstracker.familylocator.model.HttpCache

interface HttpCacheStore {
    fun loadEntries(key: String): ArrayList<HttpCache>
    fun countMatches(key: String): Int
    fun save(entry: HttpCache)
    fun size(): Int
}
