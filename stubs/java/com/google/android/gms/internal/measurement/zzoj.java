// Stand-in for an analytics SDK internal flag holder, which is not served: every flag is off.
package com.google.android.gms.internal.measurement;

public final class zzoj {
    public static Object zzf() { return Boolean.FALSE; }
    public static Object zzl() { return Boolean.FALSE; }
    public static Object zzr() { return Boolean.FALSE; }
}
