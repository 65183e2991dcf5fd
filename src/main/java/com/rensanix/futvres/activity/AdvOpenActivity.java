/*
 * Opens a page passed by intent inside an in-app WebView, with a title bar, a progress bar and a
 * share action. onCreate shows the base loading indicator, then initWebView reads the "Content",
 * "type" and "adv_url" extras, configures settings, loads the page and installs the clients; later
 * progress and page-finished callbacks hide that indicator. The "type" string steers several
 * branches: "1" turns off wide viewport, "3" hides the title bar and retries with a stored
 * fallback URL, and "4" makes back walk the page history before closing.
 */
package com.rensanix.futvres.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.rensanix.futvres.R;
import com.rensanix.futvres.base.BaseActivity;
import com.rensanix.futvres.utils.LoginUtils;
import com.rensanix.futvres.utils.PreferenceHelper;

public class AdvOpenActivity extends BaseActivity {

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.title_back)
    LinearLayout back;
    @Bind(R.id.title_name)
    TextView title;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.load_fail_ll)
    LinearLayout load_fail_ll;
    @Bind(R.id.title_head)
    RelativeLayout title_head;
    @Bind(R.id.title_search)
    LinearLayout title_search;

    private String advUrl = "";
    private Context context;
    /**
     * content is the caller-supplied title and type is the mode string. Both stay null when their
     * extras are absent, so every comparison checks for null or puts the literal first.
     */
    String content,type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_adv_open);
        ButterKnife.bind(this);
        context = this;
        showLoading(this);
        initWebView();
    }

    private void initWebView() {
        content = getIntent().getStringExtra("Content");
        type = getIntent().getStringExtra("type");
        if(type != null && type.equals("3")){
            title_head.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(content)) {
            title.setText(content);
        }
        advUrl = getIntent().getStringExtra("adv_url");
        WebSettings settings = webView.getSettings();
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// JS可以打开窗口
        settings.setDomStorageEnabled(true);

        title_search.setVisibility(View.GONE);
        if("1".equals(type)){
            settings.setUseWideViewPort(false);
        }else{
            settings.setUseWideViewPort(true);
        }

        // With a network the WebView follows normal cache rules. Offline it prefers cached copies,
        // even stale ones, and goes to the network only when nothing is cached.
        if (LoginUtils.isNetworkAvailable(this)) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        webView.loadUrl(advUrl);
        enableHardwareAccelerated();
        webView.setWebViewClient(new AdvWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress above 70 counts as loaded: the loading indicator and the bar are hidden
                // there. For example, 50 sets the bar to 50 and 71 hides it.
                if (newProgress > 70) {
                    hideLoading();
                    progressBar.setVisibility(View.GONE);
                } else if (newProgress == 100) {
                    hideLoading();
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                }
            }
        });

    }

    @OnClick({R.id.title_back, R.id.load_fail_btn, R.id.title_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // For type "4" the back control steps through the page history and closes the
                // screen only once there is nothing left to go back to. Every other type closes
                // right away.
                if(type != null && type.equals("4")){
                    if (webView.canGoBack()) {
                        webView.goBack();
                    }else{
                        finish();
                    }
                }else{
                    finish();
                }
                break;
            case R.id.load_fail_btn:
                // Retry for type "3" switches to the ALTERNATEURL preference when one is stored,
                // clearing the cache first so nothing from the failed load is reused. Otherwise it
                // reloads the current page.
                if(type != null && type.equals("3") && !TextUtils.isEmpty(PreferenceHelper.getInstance().getString(PreferenceHelper.PrefKey.ALTERNATEURL, ""))){
                    webView.clearCache(true);
                    webView.loadUrl(PreferenceHelper.getInstance().getString(PreferenceHelper.PrefKey.ALTERNATEURL, ""));
                }else{
                    webView.reload();
                }

                break;
            case R.id.title_search:
                showShareDialog();
                break;
        }
    }

    private class AdvWebViewClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        /**
         * Links starting with the listed app schemes are handed to the system as ACTION_VIEW
         * intents instead of loading in the page. If starting that intent throws, for example
         * because no app handles it, false lets the WebView handle the URL itself. Every other URL
         * is loaded into the same view and reported as handled.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if (url.startsWith("weixin://") // 微信
                        || url.startsWith("alipays://") // 支付宝
                        || url.startsWith("intent://")
                        || url.startsWith("mqqapi://")
                       ) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
            view.loadUrl(url);
            return true;
        }

        /**
         * An empty page title, or one containing about:blank, falls back to the passed title.
         * Otherwise the page's own title is used only when none was passed: content "News" with
         * page title "Home" keeps "News", while null content shows "Home".
         */
        public void onPageFinished(WebView view, String url) {
            hideLoading();
            if (TextUtils.isEmpty(view.getTitle()) || view.getTitle().contains("about:blank")) {
                title.setText(content);//设置为传入的标题
            } else {
                if (TextUtils.isEmpty(content)) title.setText(view.getTitle());//设置为网页自带标题
            }
            super.onPageFinished(view, url);
        }
    }


    /**
     * The back key is consumed only for type "4" while history exists, by going back one page;
     * otherwise default back handling runs. Keys other than back return false without reaching
     * super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(type == null || !type.equals("4")){
                return super.onKeyDown(keyCode, event);
            }
            if (!webView.canGoBack()) {
                return super.onKeyDown(keyCode, event);
            }
            webView.goBack();
        }
        return false;
    }


    /**
     * Sets the window's hardware-acceleration flag on API level 11 and above. Any exception, such
     * as the SDK string failing to parse, is swallowed so the page still shows.
     */
    private void enableHardwareAccelerated() {
        try {
            int currentapiVersion = Integer.parseInt(Build.VERSION.SDK);
            if (currentapiVersion >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Builds a share sheet whose title link, link and site link all point at advUrl, with the app
     * name in the title and site and the app icon as the image.
     */
    private void showShareDialog() {
        final OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getString(R.string.app_name) + " - 好的资讯都在这里");
        oks.setTitleUrl(advUrl);
        oks.setText("最新，最全的资讯信息，全在这里");
        oks.setImageData(getAppIconBitmap());
        oks.setUrl(advUrl);
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(advUrl);
        // 启动分享GUI
        oks.show(this);
    }

    private Bitmap getAppIconBitmap() {

        return BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app);

    }

}
