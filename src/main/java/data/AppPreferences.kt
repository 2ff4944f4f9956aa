package data

/** The other version's injected preferences and event log: this version's [app.location.AppLogger]. */
typealias AppPreferences = app.location.AppLogger
