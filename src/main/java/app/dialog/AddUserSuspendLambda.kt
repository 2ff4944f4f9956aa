/*
 * Saves a TrackingUser built from the name and code typed into a dialog view, then closes that
 * dialog; the class wraps this as a coroutine body that a scope can launch.
 */
package app.dialog

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import app.dao.AppRepository
import kotlin.jvm.internal.Ref
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.model.TrackingUser

suspend fun doInBackground(
    view: View,
    repository: AppRepository,
    ref: Ref.ObjectRef<AlertDialog?>
) {
    val name = view.findViewById<EditText>(R.id.etName).text.toString()
    val code = view.findViewById<EditText>(R.id.etCode).text.toString()
    // Empty fields still produce a user, and the constructor takes the code before the name.
    val trackingUser = TrackingUser(code,name)
    repository.insertTrackingUser(trackingUser)
    ref.element?.dismiss()
}

/** The add button's coroutine: stores the typed user, then closes the dialog. */
class AddUserSuspendLambda(
    private val view: View?,
    private val repository: AppRepository,
    private val ref: Ref.ObjectRef<*>,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * view must be non-null, and ref may hold only an AlertDialog or null, because this generic
     * cast is erased and only checked when dismiss reads the element.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        doInBackground(view!!, repository, ref as Ref.ObjectRef<AlertDialog?>)
}
