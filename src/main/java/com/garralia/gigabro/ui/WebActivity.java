/*
 * Shows one web page inside its own activity. open packs a title and URL into the launching
 * Intent. onCreate reads them back, puts the title in the title bar and loads the URL into a
 * WebView with JavaScript and DOM storage on and zoom off.
 */
package com.garralia.gigabro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garralia.gigabro.R;
import com.garralia.gigabro.ui.view.TitleBarView;
import com.bumptech.glide.ActivityLauncher;

import app.listener.BaseActivity;
import app.listener.BrowserWebViewClient;

public class WebActivity extends BaseActivity {

    public String title;
    public String url;
    public WebView webView;

    /**
     * The extra keys "title" and "url" must match the ones read in onCreate; the launch goes
     * through ActivityLauncher.
     */
    public static void open(BaseActivity activity, String title, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        ActivityLauncher.startActivity(activity, intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // With no intent, title and url keep their null defaults.
        if (null != intent) {
            title = intent.getStringExtra("title");
            url = intent.getStringExtra("url");
        }
        setContentView(R.layout.activity_web);

        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        titleBarView.getTitleTextView().setText(title);

        webView = (WebView) findViewById(R.id.web_view);
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);

        // 防止屏幕关闭
        webView.setKeepScreenOn(true);

        // 配置
        WebSettings webSettings = webView.getSettings();
        // 支持JS
        webSettings.setJavaScriptEnabled(true);
        // 启用 DOM local storage api
        webSettings.setDomStorageEnabled(true);
        // 缩放功能
        webSettings.setSupportZoom(false);
        // 浏览器处理请求
        webView.setWebViewClient(new BrowserWebViewClient(0, this));

        // Runs after the settings and client are set, so the first load already uses them.
        webView.loadUrl(url);
    }
}
