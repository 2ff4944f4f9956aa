// Stand-in for the ads SDK's ResponseInfo, which is not served: every ad comes from the AdMob network.
package com.google.android.gms.ads;

public final class ResponseInfo {
    public String getMediationAdapterClassName() { return "com.google.ads.mediation.admob.AdMobAdapter"; }
}
