/*
 * Describes the navigation action with id R.id.toLocationList, which carries a single UserInfo
 * value. The constructor stores the value in a raw HashMap. getArguments copies it into a Bundle,
 * choosing putParcelable or putSerializable from the UserInfo class. equals, hashCode and toString
 * use getUserInfo together with the action id.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import fenrato.locationtracker.gpstracker.familylocator.R;
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo;

public final class ToLocationListAction implements androidx.navigation.NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToLocationListAction(UserInfo userInfo) {
        // A null userInfo is stored as well, since HashMap accepts null values, so every
        // constructed instance has this entry.
        this.arguments.put(androidx.activity.m_2.x("LHMocnBuE28=", "Y0qd5R2n"), userInfo);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
        return R.id.toLocationList;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey(androidx.activity.m_2.x("LHMocnBuE28=", "Y0qd5R2n"))) {
            UserInfo userInfo = (UserInfo) arguments.get(androidx.activity.m_2.x("LHMocnBuE28=", "p8jbgpUS"));
            // The class test is made at run time, and a null value takes the Parcelable branch,
            // where casting null succeeds.
            if (Parcelable.class.isAssignableFrom(UserInfo.class) || userInfo == null) {
                __outBundle.putParcelable(androidx.activity.m_2.x("I3MkciFuAm8=", "doPPBZYR"), (Parcelable) Parcelable.class.cast(userInfo));
            } else if (Serializable.class.isAssignableFrom(UserInfo.class)) {
                __outBundle.putSerializable(androidx.activity.m_2.x("I3MkciFuAm8=", "4ZMC3C8P"), (Serializable) Serializable.class.cast(userInfo));
            } else {
                // Reached only when UserInfo is neither Parcelable nor Serializable; the message
                // begins with the class name.
                throw new UnsupportedOperationException(UserInfo.class.getName() + androidx.activity.m_2.x("dm00cxwgDW0IbDBtPG45IB5hFmMVbFdiGWVMbwEgCWUkaSBsAXoFYhRldW8rICB1PXREYhUgV25VRQJ1Hi4=", "ItXculsZ"));
            }
        }
        return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public UserInfo getUserInfo() {
        return (UserInfo) arguments.get(androidx.activity.m_2.x("LHMocnBuE28=", "5qf3jymr"));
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

        ToLocationListAction that = (ToLocationListAction) object;

        if (arguments.containsKey(androidx.activity.m_2.x("I3MkciFuAm8=", "dj4xC4kh")) != that.arguments.containsKey(androidx.activity.m_2.x("I3MkciFuAm8=", "4VyYIYYA"))) {
            return false;
        }
        // Null-safe comparison: two null values are equal, and otherwise UserInfo.equals decides.
        if (getUserInfo() != null ? !getUserInfo().equals(that.getUserInfo()) : that.getUserInfo() != null) {
            return false;
        }

        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int result = 1;
        // With a null UserInfo the result is 31*31 + id, which is 961 plus the action id;
        // otherwise it is 31*(31 + userInfo.hashCode()) + id.
        result = 31 * result + (getUserInfo() != null ? getUserInfo().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        // Joins text pieces with the action id and getUserInfo(), whose own toString supplies the
        // middle part.
        return androidx.activity.m_2.x("O28bbxJhMmk9bhtpQHQRYQl0AG8fSSM9", "BooWqFQl") + getActionId() +
                androidx.activity.m_2.x("cHs4c1xyPG5Tbz0=", "bcm4cmS7") + getUserInfo() +
                androidx.activity.m_2.x("fQ==", "HzgGfA03");
    }
}
