// Stand-in for the ads SDK's banner AdView, which is not served: an empty frame that keeps its paid-event listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private OnPaidEventListener onPaidEventListener;

    public AdView(Context context) {
        super(context);
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }

    public ResponseInfo getResponseInfo() { return new ResponseInfo(); }

    public void destroy() { onPaidEventListener = null; }
}
