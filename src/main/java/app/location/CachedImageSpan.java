package app.location;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public final class CachedImageSpan extends ImageSpan {
    public WeakReference<Drawable> cachedDrawable;

    public CachedImageSpan(Drawable drawable) {
        super(drawable, 1);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int textHeight;
        Drawable drawable = null;
        WeakReference weakRef = this.cachedDrawable;
        if (weakRef != null) {
            drawable = (Drawable) weakRef.get();
        }
        Drawable current = drawable;
        if (drawable == null) {
            current = this.getDrawable();
            this.cachedDrawable = new WeakReference<>(current);
        }
        canvas.save();
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        textHeight = fmi.descent - fmi.ascent;
        Rect rect = current.getBounds();
        // Centers the drawable vertically on the text line
        canvas.translate(x, (float) (y + fmi.descent - (textHeight / 2) - ((rect.bottom - rect.top) / 2)));
        current.draw(canvas);
        canvas.restore();
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetrics) {
        Drawable drawable = this.getDrawable();
        Rect rect = drawable.getBounds();
        if (fontMetrics != null) {
            Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
            int descent = fmi.descent;
            int origTop = fmi.ascent;
            int sizeY = rect.bottom - rect.top;
            int top = ((descent - origTop) / 2) + origTop - (sizeY / 2);
            int bottom = ((descent - origTop) / 2) + origTop + (sizeY / 2);
            fontMetrics.top = top;
            fontMetrics.ascent = top;
            fontMetrics.descent = bottom;
            fontMetrics.bottom = bottom;
        }
        return rect.right;
    }
}
