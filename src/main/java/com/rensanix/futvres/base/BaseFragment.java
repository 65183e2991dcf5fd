/*
 * Lazy loading for fragments: initData runs only when the view exists and the fragment is visible,
 * and at most once for each view. onCreateView sets the first condition and setUserVisibleHint
 * reports the second. Both onActivityCreated and setUserVisibleHint call loadIfVisible, so
 * whichever comes last starts the load. onDestroyView clears both flags, so a rebuilt view loads
 * its data again.
 */
package com.rensanix.futvres.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensanix.futvres.utils.LoadingDialog;

/**
 * Base of the app's fragments. The view comes from createView; initData runs once per created
 * view, when the fragment is first visible (a ViewPager page only when it is selected).
 */
public abstract class BaseFragment extends Fragment {
    /**
     * True from onCreateView until onDestroyView.
     */
    private boolean viewCreated;
    /**
     * Stops repeated visibility hints from reloading a view that already has its data.
     */
    private boolean dataLoaded;
    private LoadingDialog loadingDialog;

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Loads the fragment's data; the lazy-load hook. */
    protected void initData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The flag is set only after the subclass returns its view, so initData never runs before
        // a view exists.
        View view = createView(inflater, container, savedInstanceState);
        viewCreated = true;
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment that is visible from the start. For example, if a true hint arrives
        // before the view exists, the check fails then, and this call does the load.
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A ViewPager calls this when its page is selected. If the view is not built yet, the load
        // waits for onActivityCreated.
        loadIfVisible();
    }

    private void loadIfVisible() {
        if (viewCreated && getUserVisibleHint() && !dataLoaded) {
            // The flag is marked before initData runs, so later hints for the same view are
            // ignored.
            dataLoaded = true;
            initData();
        }
    }

    public void showLoading(Context context) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context, "加载中...", android.R.drawable.ic_popup_sync, true, false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
        // Resetting both flags lets a page that a pager dropped and rebuilt load its data again.
        viewCreated = false;
        dataLoaded = false;
    }
}
