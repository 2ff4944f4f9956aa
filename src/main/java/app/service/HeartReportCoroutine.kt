/*
 * Runs forever in a ForegroundService, logging to the session file whether its wake lock is held
 * every thirty seconds.
 */
package app.service

import androidx.activity.m_2

import kotlinx.coroutines.delay

import fenrato.locationtracker.gpstracker.familylocator.service.ForegroundService

internal suspend fun ForegroundService.heartReport() {
    while (true) {
        trackerSession.logToFile("${m_2.x("", "")}${wakeLock?.isHeld}")
        // delay is cancellable, so cancelling the calling coroutine ends this loop.
        delay(30 * 1000L)
    }
}
