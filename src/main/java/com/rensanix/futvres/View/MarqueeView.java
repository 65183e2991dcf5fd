/*
 * Fills a ViewFlipper with one single-line, end-ellipsized text view per notice and cycles through
 * them every three seconds with a fade in and out.
 */
package com.rensanix.futvres.View;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.rensanix.futvres.R;

import java.util.List;

/**
 * A one-line strip that shows the notices it is given in turn, each for a few seconds.
 */
public class MarqueeView extends ViewFlipper {
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    /** Shows these notices from the first on; null shows none. */
    public void setNotices(List<String> notices) {
        // Stopping and clearing first keeps repeated calls from stacking the old notices under the
        // new ones.
        stopFlipping();
        removeAllViews();
        if (notices == null) {
            return;
        }
        for (String notice : notices) {
            TextView text = new TextView(getContext());
            text.setText(notice);
            text.setSingleLine();
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setTextColor(getResources().getColor(R.color.text_main));
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single notice stays still, and an empty list leaves the strip blank.
        if (notices.size() > 1) {
            startFlipping();
        }
    }
}
