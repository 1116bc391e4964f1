/*
 * The title bar reports its three items to this activity: back closes the screen, while title and
 * menu clicks are ignored. The page and its title are read once, from the launching intent, in
 * onCreate.
 */
package com.raltenia.ycnumberrandom;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raltenia.ycnumberrandom.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * Shows the page at the extra "url" under a title bar with the extra "title".
 */
public class WebViewActivity extends BaseActivity implements TitleBarView.onItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view);
        TitleBarView titleBar = findViewById(R.id.web_titlebar);
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setOnItemClickListener(this);
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link navigation inside this view instead of handing each
        // link to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onMenuClick(View v) {
    }
}
