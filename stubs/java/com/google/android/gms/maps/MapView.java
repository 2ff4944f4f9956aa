// Stand-in for Google Maps SDK (play-services-maps): an empty view whose map becomes ready after onCreate; draws nothing.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();
    private boolean created;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> {
            if (created) callback.onMapReady(map);
        });
    }
}
