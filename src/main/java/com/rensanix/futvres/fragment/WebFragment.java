package com.rensanix.futvres.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

/**
 * Lint's fragment-constructor check is silenced because the page URL is passed in through a
 * constructor; it keeps the URL in the arguments, which createView reads, so the system can make
 * the fragment again through the no-argument one.
 */
@SuppressLint("ValidFragment")
public class WebFragment extends BaseFragment {
    @Bind(R.id.web_webview)  WebView web_webview;
    String url;
    public WebFragment() {
    }
    public WebFragment(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
    }
    @Override
    protected void initData() {
        // The page is fetched only when BaseFragment calls initData, not when the view is created.
        showLoading(getActivity());
        initWebView();
    }

    @Override
    protected View createView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.webfragment,null);
        ButterKnife.bind(this,view);
        url = getArguments().getString("url");

        return view;
    }

    private void initWebView() {
        WebSettings webSetting = web_webview.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setUseWideViewPort(true);
        // A cached copy is served whenever one exists, even if it is stale; the network is used
        // only when nothing is cached.
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSetting.setDatabaseEnabled(true);
        // The database and the application cache share one directory under the app's private files
        // directory.
        String dbPath = getActivity().getFilesDir().getAbsolutePath() + AppConfig.WEB_CACHE_DIR;
        webSetting.setDatabasePath(dbPath);
        webSetting.setAppCachePath(dbPath);
        webSetting.setAppCacheEnabled(true);//使用H5缓存
        web_webview.setWebChromeClient(webChromeClient);
        web_webview.setWebViewClient(webViewClient);
        web_webview.loadUrl(url);
    }
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

        }
        @Override
        public void onPageFinished(WebView webView, String url) {
            //关闭加载圈圈
            hideLoading();

        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            // Hides the loading indicator on error as well, so it does not stay up after a failed
            // load.
            hideLoading();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Links outside the app's own domain open in a separate activity
            if (!url.contains(AppConfig.WEB_DOMAIN)) {
                Intent intent = new Intent(getActivity(), AdvOpenActivity.class);
                intent.putExtra("adv_url", url);
                intent.putExtra("type", "5");
                startActivity(intent);
            }
            // Returning true (a link sent to the activity above) tells the WebView that this
            // callback handled the URL; false lets the WebView open a link within the domain.
            return !url.contains(AppConfig.WEB_DOMAIN);
        }
    };
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // Hides the loading indicator when progress reports 70, before onPageFinished fires.
            if (newProgress==70){
                hideLoading();
            }
        }
    };



}
