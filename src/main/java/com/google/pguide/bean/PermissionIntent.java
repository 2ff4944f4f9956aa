package com.google.pguide.bean;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One permission screen to open: the intent (b), which of the response's keys it came from (c), and the
 * web guide page shown before it, when there is one.
 */
public class PermissionIntent implements Parcelable {
    /** 1 protect (battery), 2 auto-start. */
    public int permissionType;
    /** Guide page for this screen; empty or null opens the screen directly. */
    public String url;
    /** Page a() falls back to: the response's common guide. */
    public String guideUrl;
    public Intent b;
    public int c;

    public PermissionIntent(int permissionType, String guideUrl) {
        this.permissionType = permissionType;
        this.guideUrl = guideUrl;
    }

    /** Shows the guide page before the screen: page, or the common guide when page is null. */
    public void a(Intent intent, String page) {
        this.url = page != null ? page : this.guideUrl;
    }

    protected PermissionIntent(Parcel in) {
        permissionType = in.readInt();
        url = in.readString();
        guideUrl = in.readString();
        b = in.readParcelable(Intent.class.getClassLoader());
        c = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(permissionType);
        dest.writeString(url);
        dest.writeString(guideUrl);
        dest.writeParcelable(b, flags);
        dest.writeInt(c);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PermissionIntent> CREATOR = new Creator<PermissionIntent>() {
        @Override
        public PermissionIntent createFromParcel(Parcel in) {
            return new PermissionIntent(in);
        }

        @Override
        public PermissionIntent[] newArray(int size) {
            return new PermissionIntent[size];
        }
    };
}
