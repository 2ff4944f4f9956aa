/*
 * Passes the Vivo permission-guide response to the FcmSender base, adding no behaviour of its own.
 */
package app.autostart;

import permission.FcmSender;

import com.google.pguide.bean.PermissionResponse;

/** Vivo: the base screens. */
public final class VivoPermissionIntents extends FcmSender {
    public VivoPermissionIntents(PermissionResponse permissionResponse) {
        super(permissionResponse);
    }
}
