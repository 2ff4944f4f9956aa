package app.location

/** What [ReportLocationLambda] needs after a report: the log, the push sender, the last-location store and the requests. */
class ReportHelperFlow(val logger: Logger2, val store: FcmSender, val flowDispatcher: ReportHelper) {
    val repository = LastLocationHelper
}
