package app.location;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public Paint dividerPaint;
    public int[] excludedPositions;
    public int bottom;
    public int left;
    public int right;
    public int spacing;
    public int top;

    public int dividerColor;
    public int leftInset;
    public int rightInset;

    public SpacingItemDecoration(int i) {
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int orientation = ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation();
        int position = params.getViewLayoutPosition();
        int stride = recyclerView.getAdapter().getItemCount();
        if ((orientation == 1 ? 0 : 1) != 0) {
            rect.set(position == 0 ? this.left : 0,
                    this.top,
                    position == stride - 1 ? this.right : (this.isExcluded(position)) ? 0 : this.spacing,
                    this.bottom);
        } else {
            rect.set(this.left,
                    position == 0 && this.top > 0 ? this.top : 0,
                    this.right,
                    position == stride - 1  ? this.bottom : (this.isExcluded(position)) ? 0 : this.spacing);
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        if (recyclerView.getChildCount() != 0) {
            if (dividerColor != 0) {
                int itemCount = recyclerView.getAdapter().getItemCount();
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View child = recyclerView.getChildAt(i);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    int position = params.getViewLayoutPosition();
                    boolean isVertical = ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation() == 1;
                    if (isVertical) {
                        if (position == 0 && this.top > 0) {
                            int drawLeft = child.getLeft() + this.leftInset;
                            int drawTop = child.getTop() - this.top;
                            int drawRight = child.getRight() - this.rightInset;
                            int drawBottom = child.getTop();
                            canvas.drawRect(drawLeft, drawTop, drawRight, drawBottom, this.dividerPaint);
                        }
                        int previewSize = position == itemCount - 1 ? this.bottom : (this.isExcluded(position)) ? 0 : this.spacing;
                        if (previewSize > 0) {
                            int drawLeft = child.getLeft() + this.leftInset;
                            int drawTop = child.getBottom();
                            int drawRight = child.getRight() - this.rightInset;
                            int drawBottom = child.getBottom() + previewSize;
                            canvas.drawRect(drawLeft, drawTop, drawRight, drawBottom, this.dividerPaint);
                        }
                    } else {
                        if (position == 0 && this.left > 0) {
                            int drawLeft = child.getLeft() - this.left;
                            int drawTop = child.getTop();
                            int drawRight = child.getLeft();
                            int drawBottom = child.getBottom();
                            canvas.drawRect(drawLeft, drawTop, drawRight, drawBottom, this.dividerPaint);
                        }
                        int previewSize = position == itemCount - 1 ? this.right : (this.isExcluded(position)) ? 0 : this.spacing;
                        if (previewSize > 0) {
                            int drawLeft = child.getRight();
                            int drawTop = child.getTop();
                            int drawRight = child.getRight() + previewSize;
                            int drawBottom = child.getBottom();
                            canvas.drawRect(drawLeft, drawTop, drawRight, drawBottom, this.dividerPaint);
                        }
                    }
                }
            }
        }
    }

    public final boolean isExcluded(int position) {
        int[] positions = this.excludedPositions;
        if (positions != null) {
            for (int value : positions) {
                if (value == position) {
                    return true;
                }
            }
        }
        return false;
    }
}
