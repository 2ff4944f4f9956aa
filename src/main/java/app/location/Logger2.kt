package app.location

/** The location classes' logger: the app's file log, with `log` as its short name. */
typealias Logger2 = LogUtils
