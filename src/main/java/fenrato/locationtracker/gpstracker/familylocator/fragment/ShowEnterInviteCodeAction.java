/*
 * Describes a navigation action whose id is R.id.showEnterInviteCodeDialog and which carries three
 * optional values in a raw HashMap. The no-argument constructor leaves the map empty. getArguments
 * turns the map into a Bundle and writes a default for any absent entry, while the getters read
 * the map directly. equals, hashCode and toString are built from the getters, with equals also
 * comparing which entries are present.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment;

import android.os.Bundle;

import java.util.HashMap;

import fenrato.locationtracker.gpstracker.familylocator.R;

public final class ShowEnterInviteCodeAction implements androidx.navigation.NavDirections {
    /**
     * Raw and public, so entries are type-checked only when getArguments or a getter casts them.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ShowEnterInviteCodeAction() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
        return R.id.showEnterInviteCodeDialog;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // Each of the three blocks copies a present entry into the bundle and otherwise writes a
        // default: false for the two booleans and an empty string for the invite code.
        if (arguments.containsKey(androidx.activity.m_2.x("Kmgid3VhBnR2bz5l", "SlLlrAz9"))) {
            // The cast and unboxing need a non-null Boolean: null throws NullPointerException, and
            // any other type throws ClassCastException.
            boolean enabled = (Boolean) arguments.get(androidx.activity.m_2.x("FWhZdyhhB3QRbzNl", "BNf6dtpq"));
            __outBundle.putBoolean(androidx.activity.m_2.x("JWgudyRhF3Q7bzFl", "bBuIUzeK"), enabled);
        } else {
            __outBundle.putBoolean(androidx.activity.m_2.x("Kmgid3VhBnR2bz5l", "iJSyp7yI"), false);
        }
        if (arguments.containsKey(androidx.activity.m_2.x("MG47aU1lNm9RZQ==", "7AHxSPDd"))) {
            String inviteCode = (String) arguments.get(androidx.activity.m_2.x("K24eaTNlcG82ZQ==", "qrBhG3ds"));
            __outBundle.putString(androidx.activity.m_2.x("MG47aU1lNm9RZQ==", "6xLrvaEV"), inviteCode);
        } else {
            // With an empty map the bundle gets false, an empty string and false, while
            // getInviteCode itself still returns null.
            __outBundle.putString(androidx.activity.m_2.x("MG47aU1lNm9RZQ==", "ZLqzaVP3"), "");
        }
        if (arguments.containsKey(androidx.activity.m_2.x("JWgudztoBXIdQzpkZQ==", "6Ju8hZjf"))) {
            boolean dismissible = (Boolean) arguments.get(androidx.activity.m_2.x("JWgudztoBXIdQzpkZQ==", "GOm4kjcV"));
            __outBundle.putBoolean(androidx.activity.m_2.x("I2gWdxFoWXI3QzhkZQ==", "j3PyB8jH"), dismissible);
        } else {
            __outBundle.putBoolean(androidx.activity.m_2.x("Jmgld2FoWXI3QzhkZQ==", "HsUJ28DO"), false);
        }
        return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public boolean isEnabled() {
        // Boolean.TRUE.equals turns an absent or null entry into false instead of throwing.
        return Boolean.TRUE.equals(arguments.get(androidx.activity.m_2.x("JWgudyRhF3Q7bzFl", "8enUJgbn")));
    }

    @SuppressWarnings("unchecked")
    public String getInviteCode() {
        return (String) arguments.get(androidx.activity.m_2.x("MG47aU1lNm9RZQ==", "7hqNOqag"));
    }

    @SuppressWarnings("unchecked")
    public boolean isDismissible() {
        return Boolean.TRUE.equals(arguments.get(androidx.activity.m_2.x("JGgadwJoJnI3QzhkZQ==", "AHWuQG42")));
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

        ShowEnterInviteCodeAction that = (ShowEnterInviteCodeAction) object;

        // Each value is checked as a containsKey comparison followed by a getter comparison, and
        // the first mismatch returns false.
        if (arguments.containsKey(androidx.activity.m_2.x("JWgudyRhF3Q7bzFl", "6dE8NQZn")) !=
                that.arguments.containsKey(androidx.activity.m_2.x("Kmgid3VhBnR2bz5l", "0Swt0WQj")))
            return false;
        if (isEnabled() != that.isEnabled()) {
            return false;
        }
        if (arguments.containsKey(androidx.activity.m_2.x("P243aRxlJ28cZQ==", "6BUgVPPE")) != that.arguments.containsKey(androidx.activity.m_2.x("P243aRxlJ28cZQ==", "KJ1sIGj4")))
            return false;
        // Null-safe: two null codes match, but one null and one non-null code do not.
        if (getInviteCode() != null ? !getInviteCode().equals(that.getInviteCode()) : that.getInviteCode() != null)
            return false;
        if (arguments.containsKey(androidx.activity.m_2.x("JWgudztoBXIdQzpkZQ==", "VoyKrLMh")) !=
                that.arguments.containsKey(androidx.activity.m_2.x("NWggdyFoFnI3QzhkZQ==", "HnFOrwJK")))
            return false;
        if (isDismissible() != that.isDismissible()) {
            return false;
        }

        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int result = 1;
        // Uses a 31-multiplier hash over the three getter values and the action id. With an empty
        // map it works out to 31*29791 + id, which is 923521 plus the action id.
        result = 31 * result + (isEnabled() ? 1 : 0);
        result = 31 * result + (getInviteCode() != null ? getInviteCode().hashCode() : 0);
        result = 31 * result + (isDismissible() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        // Joins fixed text pieces with the action id and the three getter values.
        return androidx.activity.m_2.x("Cmgid3xuAWVHSTR2EXRcQy1kNkQ6YQdvUigGYwFpOW4QZD0=", "5guVz8Jv") + getActionId() +
                androidx.activity.m_2.x("f3syaAd3KGELdBZvPWU9", "8ZyAMivI") + isEnabled() +
                androidx.activity.m_2.x("dSAkbk9pAWV2bz5lPQ==", "44SkcAM3") + getInviteCode() +
                androidx.activity.m_2.x("eiAyaAd3N2gZcjBDNmQoPQ==", "lCrZrCpO") + isDismissible() +
                androidx.activity.m_2.x("fQ==", "RAckpCNV");
    }
}
