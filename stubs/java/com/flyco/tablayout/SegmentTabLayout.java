/*
 * Stand-in for FlycoTabLayout's SegmentTabLayout (the served 3.0.0 is on AndroidX): a segmented
 * strip of titles that switches fragments in a container.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Equal segments in a row. The selected one is white on red, the others red on white; selecting
 * a segment shows its fragment and hides the others.
 */
public class SegmentTabLayout extends LinearLayout {

    private static final int RED = 0xFFE53935;
    private static final int WHITE = 0xFFFFFFFF;

    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;

    /**
     * Only the base LinearLayout reads attrs, so the tl_ styling attributes are ignored and
     * colours and text size are fixed, unlike FlycoTabLayout, which styles the strip from them.
     */
    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Adds all fragments to the container through fa's support fragment manager; select(0) then
     * leaves only the first one shown.
     */
    public void setTabData(String[] titles, FragmentActivity fa, int containerViewId,
                           ArrayList<Fragment> fragments) {
        this.fragmentManager = fa.getSupportFragmentManager();
        this.fragments = fragments;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(containerViewId, fragment);
        }
        transaction.commit();

        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(0);
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(i == position ? WHITE : RED);
            tab.setBackgroundColor(i == position ? RED : WHITE);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commit();
    }
}
