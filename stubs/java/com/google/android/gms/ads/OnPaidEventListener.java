// Stand-in for the ads SDK's OnPaidEventListener, which is not served.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
