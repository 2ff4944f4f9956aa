package app.dao

import fenrato.locationtracker.gpstracker.familylocator.model.LocatorIconColor

interface IconColorStore {

    fun getByName(name: String):ArrayList<LocatorIconColor>?

    fun removeByName(name: String)

    fun add( iconColor: LocatorIconColor)

    fun getAll(): ArrayList<LocatorIconColor>
}
