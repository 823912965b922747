/*
 * Shows one notice: the NoticeEntity passed under the intent extra key "entity" supplies the title
 * text and an HTML body, which is rendered in a WebView after its images are rewritten to fit the
 * view width. startAc is the entry point and puts that extra. initEventAndData reads the entity
 * field, which initVariable fills from the extra.
 */
package com.qualelin.study.ui.activity.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.qualelin.study.R;
import com.qualelin.study.base.SimpleActivity;
import com.qualelin.study.model.NoticeEntity;
import com.qualelin.study.util.StringUtil;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class NoticeDetailActivity extends SimpleActivity{

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_name)
    TextView tvName;
    NoticeEntity entity;

    @Override
    protected void initVariable() {
        // Relies on the extra put by startAc, because initEventAndData calls getTitle and
        // getDetail on entity without checking it.
        entity = (NoticeEntity)getIntent().getSerializableExtra("entity");
        setUpDefaultToolbar("公告详情");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initEventAndData() {
        tvName.setText(entity.getTitle());
        webView.loadDataWithBaseURL(null, getNewContent(entity.getDetail()), "text/html", "UTF-8", null);

    }

    /**
     * Sets width 100% and height auto on every img tag so images scale to the WebView width; input
     * that StringUtil.isEmpty rejects yields an empty string. Jsoup.parse builds a whole document,
     * so a fragment such as <p><img src=a></p> comes back from doc.toString() wrapped in html,
     * head and body tags, with the img carrying the two new attributes.
     */
    public static String getNewContent(String htmltext) {
        if (StringUtil.isEmpty(htmltext)) {
            return "";
        }
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_notice_detail;
    }

    public static void startAc(Context context, NoticeEntity entity){
        Intent intent = new Intent(context, NoticeDetailActivity.class);
        intent.putExtra("entity", entity);
        context.startActivity(intent);
    }
}
