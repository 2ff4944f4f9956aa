package app.dao

import fenrato.locationtracker.gpstracker.familylocator.model.BeLocatorIconColor

interface BeIconColorStore {

    fun getByName(name: String):ArrayList<BeLocatorIconColor>?

    fun removeByName(name: String)

    fun add( iconColor: BeLocatorIconColor)

    fun getAll(): ArrayList<BeLocatorIconColor>
}
