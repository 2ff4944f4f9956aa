/*
 * Navigation arguments that require exactly one UserInfo in a Bundle. fromBundle checks, in order,
 * that the key exists, that UserInfo is Parcelable or Serializable, and that the stored value is
 * not null; it throws on the first failure and otherwise keeps the user in a raw map. equals,
 * hashCode and toString are built from getUserInfo.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo;

public final class UserInfoArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public UserInfoArgs() {
    }

    @SuppressWarnings("unchecked")
    public static UserInfoArgs fromBundle(Bundle bundle) {
        UserInfoArgs __result = new UserInfoArgs();
        // Set before reading so the bundle can find the UserInfo class when it unpacks the stored
        // value.
        bundle.setClassLoader(UserInfoArgs.class.getClassLoader());
        if (bundle.containsKey(androidx.activity.m_2.x("LHMocnBuE28=", "U2a26iuW"))) {
            // This check is about the class, so it fails the same way for every bundle, before any
            // value is read.
            if (!Parcelable.class.isAssignableFrom(UserInfo.class) &&
                    !Serializable.class.isAssignableFrom(UserInfo.class)) {
                throw new UnsupportedOperationException(UserInfo.class.getName() +
                        androidx.activity.m_2.x("SW0WcxcgUG0ibDJtVm5NIDphG2MUbCZiHmVmb0YgBGUbaQJsCnpYYj5ld29BIFR1GXRJYhQgJm5SRSh1WS4=", "FRicc9Gz"));
            }
            UserInfo userInfo;
            // bundle.get returns the raw stored object, and the cast throws ClassCastException if
            // it is not a UserInfo.
            userInfo = (UserInfo) bundle.get(androidx.activity.m_2.x("LHMocnBuE28=", "hM2fVeIS"));
            // A present but null value gets its own IllegalArgumentException, separate from the
            // one for a missing key.
            if (userInfo == null) {
                throw new IllegalArgumentException(androidx.activity.m_2.x("MHIEdSRlIHRyIiJzVnJwbgxvSyAYc2dtE3ItZVAgNnNRbgxuZG47bD4gNXVHIE5hGSAZYQJzImRSYWZuQWw7IAdhD3UsLg==", "88qcINwy"));
            }
            __result.arguments.put(androidx.activity.m_2.x("PHNcch5uDG8=", "gII9WjGj"), userInfo);
        } else {
            // The argument has no default, so a bundle without the key is rejected rather than
            // producing an empty result.
            throw new IllegalArgumentException(androidx.activity.m_2.x("C2U8dVByEGQVYShnDW1cbjYgcXUgZRlJD2YZIm9pBSA0aT5zUG4SIFRuPiAcb1xzYm48dHNoCnYEIBdub2EYZCtvJGQDZBBmVHU2dC5hVXVl", "avOvarHU"));
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public UserInfo getUserInfo() {
        return (UserInfo) arguments.get(androidx.activity.m_2.x("", ""));
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        UserInfoArgs that = (UserInfoArgs) object;

        if (arguments.containsKey(androidx.activity.m_2.x("I3MkciFuAm8=", "38RYt6ic")) != that.arguments.containsKey(androidx.activity.m_2.x("OXMLcixuNG8=", "7OLneRwR"))) {
            return false;
        }
        // A null user equals only another null user; otherwise UserInfo.equals decides.
        if (getUserInfo() != null ? !getUserInfo().equals(that.getUserInfo()) : that.getUserInfo() != null) {
            return false;
        }

        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int result = 1;
        // The result is 31 plus the user's hash code, or just 31 when getUserInfo returns null.
        result = 31 * result + (getUserInfo() != null ? getUserInfo().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return androidx.activity.m_2.x("Gm8iYRxpC240aSZ0H3IsZyNlCnQxclFzIXUJZSJJN2Y5PQ==", "ANlMZzPY") + getUserInfo() +
                androidx.activity.m_2.x("fQ==", "S5xjtbJC");
    }
}
