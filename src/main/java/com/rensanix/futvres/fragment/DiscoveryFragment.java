/*
 * Shows a web page inside a tab, with a fixed title and the back button hidden. createView
 * inflates and binds the layout. initData then opens the loading dialog and configures the
 * WebView, which loads AppConfig.HOME_URL. The WebViewClient closes that dialog when the page
 * finishes or fails. It also turns link clicks into AdvOpenActivity launches instead of in-page
 * navigation.
 */
package com.rensanix.futvres.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.rensanix.futvres.R;
import com.rensanix.futvres.activity.AdvOpenActivity;
import com.rensanix.futvres.base.AppConfig;
import com.rensanix.futvres.base.BaseFragment;

public class DiscoveryFragment extends BaseFragment {

    @Bind(R.id.title_back)
    LinearLayout title_back;
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.hq_webview)
    WebView webView;

    private WebViewClient webViewClient = new WebViewClient(){
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            // Both error and finish close the dialog opened in initData, so a failed load does
            // not leave the progress showing.
            hideLoading();
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            hideLoading();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Only URLs containing AppConfig.ADV_URL_MARKER start AdvOpenActivity, which gets the
            // URL as "adv_url" and "type" set to "2". Any other URL leads nowhere.
            if (url.contains(AppConfig.ADV_URL_MARKER)) {
                Intent webIntent = new Intent(getActivity(), AdvOpenActivity.class);
                webIntent.putExtra("adv_url", url);
                webIntent.putExtra("type", "2");
                startActivity(webIntent);
            }
            // Returning true for every URL tells the WebView not to load it itself, so a clicked
            // link never replaces the current page.
            return true;
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient(){
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
        }
    };

    @Override
    protected void initData() {
        // The dialog is shown before initWebView, so it is already up when loadUrl starts and the
        // client callbacks can close it.
        showLoading(getActivity());
        initWebView();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        View view = inflater.inflate(R.layout.hq_main, null);
        ButterKnife.bind(this, view);
        return view;
    }

    private void initWebView() {
        // Dereferences the bound views, so this relies on createView having run ButterKnife.bind
        // first.
        title_back.setVisibility(View.GONE);
        title_name.setText("行情");
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setSupportMultipleWindows(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);
        // 优先使用缓存
        ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // 开启 database storage API 功能
        ws.setDatabaseEnabled(true);
        // The database and the app cache share one directory under the app's private files dir.
        // AppConfig.DB_DIR_NAME is appended directly to the absolute path, with no separator
        // added.
        String cacheDir = getActivity().getFilesDir()
                .getAbsolutePath() + AppConfig.DB_DIR_NAME;// 设置数据库缓存路径

        ws.setDatabasePath(cacheDir);
        ws.setAppCachePath(cacheDir);
        ws.setAppCacheEnabled(true);

        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(AppConfig.HOME_URL);
    }

}
