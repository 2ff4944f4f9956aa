package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;

/** The permission guide dialog: a protect row and an auto-start row, each with an icon and a state mark. */
public abstract class BaseDialog extends Dialog {
    public TableRow protectRow;
    public ImageView protectIcon;
    public ImageView protectState;
    public TableRow autoStartRow;
    public ImageView autoStartIcon;
    public ImageView autoStartState;
    public View tableGone1;
    public View tableGone2;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract void onClick(View v);

    public abstract void markProtectAppChecked();
}
