/*
 * Arranges children in wrapping rows. onMeasure and onLayout both run the same row walk in place:
 * once to learn the height, once to position the children. The two therefore break rows at the
 * same points as long as they get the same width. Margins come from MarginLayoutParams, and the
 * layout-params overrides make sure every child carries them.
 */
package com.rensanix.futvres.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right in rows, starting a new row where the next one would not
 * fit; the children's margins count.
 */
public class FlowGroupView extends ViewGroup {

    public FlowGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measureChildren measures each child against this view's specs less padding only, so
        // margins are added during the row walk instead.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // An unspecified width means no limit, so every child stays on one row.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        // place returns the last row's bottom counted from the top padding, so only the bottom
        // padding still has to be added.
        int height = place(width, false) + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Breaks rows by the width actually given, which can differ from the width used while
        // measuring.
        place(r - l, true);
    }

    /** Walks the rows within the width, laying the children out if asked; returns the bottom of the last row. */
    private int place(int width, boolean layout) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child wraps only when the row already holds something, so a child wider than the
            // row still gets a row of its own instead of leaving empty rows. Example: width 300,
            // no padding, three children 120 wide with no margins. x goes 0, 120, 240, and 240 +
            // 120 = 360 > 300 moves the third child down by the row's height.
            if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x + lp.leftMargin, y + lp.topMargin,
                        x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            }
            x += w;
            // Row height is the tallest margin-inclusive child placed in this row so far.
            rowHeight = Math.max(rowHeight, h);
        }
        return y + rowHeight;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Returning false for other params makes the framework convert them through
     * generateLayoutParams(LayoutParams), so the cast in place never fails.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
