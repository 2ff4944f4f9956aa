package app.dialog

import android.view.View
import app.dao.AppRepository
import kotlin.jvm.internal.Ref

/**
 * Launches [AddUserSuspendLambda] in the holder's scope when the view is clicked.
 */
class LaunchOnClickListener(
    @JvmField val model: StateHolder,
    @JvmField val view: View?,
    @JvmField val pageState: AppRepository,
    @JvmField val ref: Ref.ObjectRef<*>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        gf.e_2.b(this.model.repository, null, null, AddUserSuspendLambda(view, pageState, ref, null), 3)
    }
}
