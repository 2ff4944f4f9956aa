/*
 * Callback for PermissionWatcher that carries the PermissionGuideManager passed to its
 * constructor; it declares no methods of its own.
 */
package permissionguide2;

import guidecore.PermissionWatcher;

public final class PermissionCallback implements PermissionWatcher.Callback {
    public final PermissionGuideManager manager;

    public PermissionCallback(PermissionGuideManager permissionGuideManager) {
        this.manager = permissionGuideManager;
    }
}
