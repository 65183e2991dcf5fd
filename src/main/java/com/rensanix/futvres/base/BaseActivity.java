/*
 * Gives every screen the same helpers: a toast, one loading dialog that is built on first use and
 * then reused, and a way to hide the soft keyboard. The dialog is kept in a field so that
 * hideLoading and onDestroy can close the one showLoading opened.
 */
package com.rensanix.futvres.base;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;

import com.rensanix.futvres.utils.LoadingDialog;
import com.rensanix.futvres.utils.ToastUtil;

/**
 * Base of the app's screens: a toast helper, a loading dialog and the soft keyboard.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Stays null until the first showLoading call, then lasts as long as the activity.
     */
    private LoadingDialog loadingDialog;

    public void showToast(String message) {
        ToastUtil.show(this, message);
    }

    public void showLoading(Context context) {
        // Only the context passed on the first call is kept. Later calls reuse the same dialog
        // whatever context they pass.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context, "加载中...", android.R.drawable.ic_popup_sync, true, false);
        }
        // Showing is skipped once the activity is finishing, because its window is going away.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // If no view has focus there is nothing to hide. The focus is read from this activity, not
        // from the context that was passed in.
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // An open dialog is dismissed before the activity is destroyed, so it is not left attached
        // to a dead window.
        hideLoading();
        super.onDestroy();
    }
}
