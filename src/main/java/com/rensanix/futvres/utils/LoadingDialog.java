/*
 * Shows a progress dialog with a message and an icon that can spin without end. The constructor
 * only stores settings; the views are built in onCreate, so the settings take effect when the
 * dialog is first created. dismiss stops the spin, and the Back key is answered from the
 * cancelable flag.
 */
package com.rensanix.futvres.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensanix.futvres.R;

public class LoadingDialog extends Dialog {
    private String message;
    private int iconRes;
    private boolean rotate;
    private boolean cancelable;
    private RotateAnimation rotateAnimation;

    public LoadingDialog(Context context, String message, int iconRes, boolean rotate, boolean cancelable) {
        super(context);
        this.message = message;
        this.iconRes = iconRes;
        this.rotate = rotate;
        this.cancelable = cancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("LoadingDialog", "onCreate: ");
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_loading);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha 0.3 applies to the whole dialog window, content included, not only its background.
        lp.alpha = 0.3f;
        // A square window one third of the display width: a display 1080 px wide gives 360 by 360.
        lp.width = width/3;
        lp.height = lp.width;
        getWindow().setAttributes(lp);
        setCancelable(cancelable);

        TextView tv_loading = findViewById(R.id.tv_loading);
        ImageView iv_loading = findViewById(R.id.iv_loading);
        tv_loading.setText(message);
        iv_loading.setImageResource(iconRes);
        iv_loading.measure(50, 50);
        if(rotate){
            // The pivot sits in pixels at half the measured size, so the icon turns about its
            // centre. Linear interpolation and a 1000 ms duration give one steady turn per second,
            // repeated without end.
            rotateAnimation = new RotateAnimation(0f, 360f,
                    iv_loading.getMeasuredWidth() / 2,
                    iv_loading.getMeasuredHeight() / 2);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setDuration(1000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            iv_loading.startAnimation(rotateAnimation);
        }
    }

    @Override
    public void dismiss() {
        // rotateAnimation is created only when rotate is set, so this flag guards the cancel.
        if(rotate)
            rotateAnimation.cancel();
        super.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns the cancelable flag without calling Dialog's handler; all other keys go to
        // Dialog.
        if(keyCode == KeyEvent.KEYCODE_BACK)
            return cancelable;
        return super.onKeyDown(keyCode, event);
    }
}
