/*
 * Describes the navigation action R.id.toLocateDetail with one optional string argument held in
 * the arguments map. getArguments() copies that value into a Bundle, or puts an empty string when
 * none was stored. getUserId() reads the same key. equals() compares whether the key is present
 * and what its value is, and hashCode() combines that value with the action id.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import fenrato.locationtracker.gpstracker.familylocator.R;

public final class LocateDetailDirections implements NavDirections {
  /**
   * Raw map keyed by argument name; values are cast to String when read, so a non-String value
   * fails with ClassCastException.
   */
  public final HashMap arguments = new HashMap<>();

  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey(androidx.activity.m_2.x("NW8lZQ==", "KEKXiJrt"))) {
      String userId = (String) arguments.get(androidx.activity.m_2.x("NW8lZQ==", "Extl8zti"));
      __result.putString(androidx.activity.m_2.x("Om8pZQ==", "pEhaWTne"), userId);
    } else {
      // A missing entry still produces the key, with an empty string as its value.
      __result.putString(androidx.activity.m_2.x("NW8lZQ==", "tFrPbLoT"), "");
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.toLocateDetail;
  }

  public final String getUserId() {
    return (String) arguments.get(androidx.activity.m_2.x("NW8lZQ==", "KEKXiJrt"));
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    LocateDetailDirections that = (LocateDetailDirections) object;
    if (arguments.containsKey(androidx.activity.m_2.x("NW8lZQ==", "bEMwrdVg")) != that.arguments.containsKey(androidx.activity.m_2.x("NW8lZQ==", "KuTWePow"))) {
      return false;
    }
    // Null-safe comparison: two null ids count as equal.
    if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
    // Adds the action id, which is the same for every instance.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return androidx.activity.m_2.x("Am8NbwthEGU8ZSFhMGxlYS10DW8eSVI9", "dN8JBrir") + getActionId() + androidx.activity.m_2.x("f3tUbxJlPQ==", "ZcV7vTy6") + getUserId() + androidx.activity.m_2.x("fQ==", "4ogt0sJw");
  }
}
