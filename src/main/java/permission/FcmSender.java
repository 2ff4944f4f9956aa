package permission;

import android.content.Context;

import com.google.pguide.bean.PermissionIntent;
import com.google.pguide.bean.PermissionResponse;

/**
 * Builds the protect and auto-start screens from the server's response. This base matches every device
 * and finds no screen, leaving the common web guide; the brand classes fill in theirs.
 */
public class FcmSender {
    public final Object response;

    public FcmSender(PermissionResponse permissionResponse) {
        this.response = permissionResponse;
    }

    public PermissionIntent getProtectIntent(Context context) {
        return new PermissionIntent(1, ((PermissionResponse) this.response).commonUrl);
    }

    public PermissionIntent getAutoStartIntent(Context context) {
        return new PermissionIntent(2, ((PermissionResponse) this.response).commonUrl);
    }

    public boolean matchesRom(Context context) {
        return true;
    }
}
