/*
 * Shows either an HTML string or a web page, chosen by a showType extra, under a title passed in
 * by the caller. For pages it enables JavaScript and zoom, and shows a loading indicator from page
 * start to page finish. The WebView is stopped and destroyed when the activity is destroyed.
 */
package com.app.quick.shipper.activity.login;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.utils.image.StringUtils;

/**
 * web
 */
public class WebActivity extends BaseActivity {

    @Bind(R.id.aw_web)
    WebView webView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString("title");
        // getInt returns 0 when the extra is absent, so a caller that sends no showType gets the
        // HTML mode.
        showType = extras.getInt("showType");
        content = extras.getString("content");
    }

    private String title, content;
    private int showType;

    @Override
    protected void initViewsAndEvents() {
        setCustomTitle(title);
        if (showType == 0) {//富文本
            // With a null base URL, relative links and resources in the HTML string have nothing
            // to resolve against.
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        } else if (showType == 1) {//url地址
            // Every page load, including redirects and links followed inside the view, shows the
            // loading indicator and hides it when that page finishes.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    showLoading();

                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    hideLoading();
                }
            });
            // 使支持js
            WebSettings webSettings = webView.getSettings();
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(true);
            // avoidNull keeps loadUrl from receiving a null content string.
            webView.loadUrl(StringUtils.avoidNull(content));//加载需要显示的网页
            Log.e("web", "url-------" + content);
        }

    }


    @Override
    protected void onDestroy() {
        // Loading is stopped and the view destroyed before the base class teardown, so no page
        // callbacks run against a finishing activity.
        webView.stopLoading();

        webView.destroy();
        super.onDestroy();
    }
}
