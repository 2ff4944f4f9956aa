/*
 * Passes each FCM message on to RateEvents.eventFlow, suspending while emit does.
 */
package app.service

import app.location.RateEvents

import fenrato.locationtracker.gpstracker.familylocator.api.base.FcmMessage

internal suspend fun handleMessage(message: FcmMessage) {
    RateEvents.eventFlow.emit(message)
}
