/*
 * Opens the URL from the "url" extra in a WebView built in code and placed inside the bound
 * container, with the "title" extra shown in the default toolbar. SimpleActivity's call order
 * matters here: initVariable creates and attaches the WebView before initEventAndData loads the
 * page. Back first walks the page history and leaves the activity only when there is none, and
 * onDestroy detaches the WebView before destroying it.
 */
package com.qualelin.study.ui.activity.html;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.qualelin.study.R;
import com.qualelin.study.base.SimpleActivity;

/**
 * Shows a web page, such as a banner link or a web lesson, under the given title.
 */
public class WebViewActivity extends SimpleActivity {

    @BindView(R.id.layout_agentweb)
    LinearLayout layoutAgentWeb;

    WebView webView;

    @Override
    protected int getLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void setStatusBar() {
        // Gives a white status bar with dark icons, so the icons stay visible against it.
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initVariable() {
        setUpDefaultToolbar(getIntent().getStringExtra("title"));
        webView = new WebView(mContext);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this page rather than in another browser.
        webView.setWebViewClient(new WebViewClient());
        layoutAgentWeb.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initEventAndData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent first, because destroy is meant for a WebView
        // that is no longer in the view hierarchy.
        layoutAgentWeb.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Starts the page. The two extras are the ones read back in initVariable and initEventAndData.
     */
    public static void startAc(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
