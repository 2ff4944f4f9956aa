/*
 * Deletes the selected device's position on the server; if the response is valid, it logs an
 * event, saves the icon color for that user and reloads the locators.
 */
package app.coroutines

import androidx.activity.m_2
import app.api.collectNext
import app.api.flowRequest
import app.dao.AppPreferences
import app.model.Selection
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.MapVm

suspend fun MapVm.removeItem(item:Selection.Device){

    val userid = item.user.userid
    // The user id is read once, so the request and the event log use the same value.
    flowRequest(m_2.x("M2kUYwJuNmUxdBFsXHc=", "tCWgmXy7"), false) { deletePosition(AppPreferences.getNameKey(), userid) }
        .collectNext{
            // An invalid response stops here, so nothing is saved locally and nothing is reloaded.
            if (!it.isValid()){
                return@collectNext
            }
            pageHelper.logEvent(m_2.x("DW8iYQdvK0MzYz9lIw==", "doAAsYl9"), userid)
            locatorRepository.saveIconColor(item.user.userid,true)
            queryBeLocators()
        }


}
