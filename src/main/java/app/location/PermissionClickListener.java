package app.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.m_2;

import androidx.core.app.ActivityCompat;

public final class PermissionClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String permission;
    public final int requestCode;
    public final boolean openSettings;

    public PermissionClickListener(Activity activity, String permission, int requestCode) {
        this.openSettings = false;
        this.activity = activity;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(View view) {
        String requestedPermission = this.permission;
        int code = this.requestCode;
        if (this.openSettings) {
            Context context = view.getContext();
            if (context != null) {
                Intent intent = new Intent();
                intent.setAction(m_2.x("", ""));
                intent.addFlags(268435456);
                intent.addFlags(1073741824);
                intent.addFlags(8388608);
                intent.setData(Uri.fromParts(m_2.x("", ""), context.getPackageName(), null));
                try {
                    context.startActivity(intent);
                } catch (Throwable ignored) {
                }
            }
        } else {
            Activity activityObj = this.activity;
            if (activityObj != null) {
                try {
                    ActivityCompat.requestPermissions(activityObj, new String[]{requestedPermission}, code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
