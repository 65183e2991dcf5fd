/*
 * Wraps the popup_type layout in a full-width, focusable popup whose four entries report a type
 * number through the listener. Whenever the popup closes, it rotates the given arrow back to 0
 * degrees.
 */
package com.rensanix.futvres.View;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.rensanix.futvres.R;

/**
 * Drop-down of the four quote types: 1 全部, 2 国内, 3 国际, 4 股指. On dismiss it turns the
 * anchor's arrow back.
 */
public class TypePopupWindow extends PopupWindow {
    private static final int[] TYPE_IDS = {R.id.type_all, R.id.type_gn, R.id.type_gj, R.id.type_gz};
    private OnTypeSelectListener listener;

    public interface OnTypeSelectListener {
        void onTypeSelected(int type);
    }

    public TypePopupWindow(Context context, final ImageView arrow) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_type, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // On older platforms a popup without a background ignores outside touches; a transparent
        // one keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        for (int i = 0; i < TYPE_IDS.length; i++) {
            // The type number follows the order of TYPE_IDS, so reordering that array changes the
            // numbers sent.
            final int type = i + 1;
            getContentView().findViewById(TYPE_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click does not close the popup, so the listener has to dismiss it. Clicks
                    // before a listener is set do nothing.
                    if (listener != null) {
                        listener.onTypeSelected(type);
                    }
                }
            });
        }
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Animates from whatever angle the arrow was turned to back to 0 over 500 ms.
                ObjectAnimator.ofFloat(arrow, "rotation", 0).setDuration(500).start();
            }
        });
    }

    public void setOnTypeSelectListener(OnTypeSelectListener listener) {
        this.listener = listener;
    }
}
