/*
 * Navigation arguments holding a single string read from a Bundle. fromBundle copies the value
 * into a raw map: it rejects a key that is present but null, and stores an empty string when the
 * key is absent. getValue, equals, hashCode and toString all read that one map entry.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment;

import android.os.Bundle;

import java.util.HashMap;

public final class StringArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public StringArgs() {
    }

    @SuppressWarnings("unchecked")
    public static StringArgs fromBundle(Bundle bundle) {
        StringArgs __result = new StringArgs();
        // The class loader is set before reading because Bundle uses it when unpacking stored
        // values.
        bundle.setClassLoader(StringArgs.class.getClassLoader());
        if (bundle.containsKey(androidx.activity.m_2.x("Om8pZQ==", "1ASvV4g9"))) {
            String value;
            value = bundle.getString(androidx.activity.m_2.x("Om8pZQ==", "pEhaWTne"));
            // A key that is present but maps to null is an error; it does not fall back to the
            // default.
            if (value == null) {
                throw new IllegalArgumentException(androidx.activity.m_2.x("F3ImdQVlCnRYIjZvPWVvICdzRG0Rcl1lBiAPc3JuW257bjRsBCAGdQwgImEqID1hPXMBZFBhFm4XbAIgJGFYdTMu", "TxowbnR4"));
            }
            __result.arguments.put(androidx.activity.m_2.x("Om8pZQ==", "jflHSTRh"), value);
        } else {
            __result.arguments.put(androidx.activity.m_2.x("NW8lZQ==", "slANVORQ"), "");
        }
        return __result;
    }


    @SuppressWarnings("unchecked")
    public String getValue() {
        return (String) arguments.get(androidx.activity.m_2.x("Om8pZQ==", "Y5B6TBOg"));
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

        StringArgs that = (StringArgs) object;

        // Equal only when both maps agree on whether the value is present and the values match,
        // with two nulls counting as equal.
        if (arguments.containsKey(androidx.activity.m_2.x("Om8pZQ==", "e5JW5smY")) != that.arguments.containsKey(androidx.activity.m_2.x("Om8pZQ==", "sWixlrTa"))) {
            return false;
        }
        if (getValue() != null ? !getValue().equals(that.getValue()) : that.getValue() != null) {
            return false;
        }

        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int result = 1;
        // For example, a value of "a" gives 31 * 1 + 97 = 128, and a null value gives 31.
        result = 31 * result + (getValue() != null ? getValue().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Wraps the current value in fixed text, printing null when no value is stored.
        return androidx.activity.m_2.x("FW8uYU1lMWVBYTNsPnJYZy9lPXQScgxzFWMeZCY9", "nqC7yFsa") + getValue() +
                androidx.activity.m_2.x("fQ==", "7rJ46oNQ");
    }
}
