// Stand-in for an ads SDK internal interface, which is not served: a value supplier.
package com.google.android.gms.internal.ads;

public interface zzcav {
    Object zza();
}
