// Stand-in for Google Maps SDK (play-services-maps): needs Play services on a phone; draws nothing.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
