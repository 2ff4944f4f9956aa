package app.location;

import android.content.DialogInterface;

public final class HaltOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        throw androidx.activity.result.c_2.a(0, "System.exit returned normally, while it was supposed to halt JVM.");
    }
}
