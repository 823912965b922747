/*
 * Fragment that shows a course's teachers in a list and its introduction as HTML in a WebView.
 * setCourseDetail fills both: the teachers go to a new adapter, and the intro passes through
 * getNewContent, which keeps only permitted markup and makes images fit the page width before the
 * WebView loads the result.
 */
package com.qualelin.study.ui.activity.course.fragment;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.qualelin.study.R;
import com.qualelin.study.base.SimpleFragment;
import com.qualelin.study.model.CourseEntity;
import com.qualelin.study.ui.activity.course.adapter.CourseDetailTeacherAdapter;
import com.qualelin.study.ui.views.MyListView;
import com.qualelin.study.util.StringUtil;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

public class CourseDetailFragment extends SimpleFragment {

    @BindView(R.id.lv_teacher)
    MyListView listView;
    @BindView(R.id.webview)
    WebView webView;


    CourseDetailTeacherAdapter adapter;

    public static CourseDetailFragment getInstance() {
        return new CourseDetailFragment();
    }

    @Override
    protected void initVariable() {
        WebSettings wb = webView.getSettings();
        wb.setJavaScriptEnabled(true);
        wb.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode only exists from Lollipop on, so older versions keep the default
            // behaviour.
            wb.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    protected void initEventAndData() {

    }

    // Scales every image in the HTML to the page width.
    public static String getNewContent(String htmltext) {
        // Empty input gives an empty page and never reaches Jsoup.
        if (StringUtil.isEmpty(htmltext)) {
            return "";
        }
        // Keeps only the tags and attributes in Jsoup's relaxed whitelist, plus style on every
        // tag, then parses the result again into a full document.
        String body = Jsoup.clean(htmltext, Whitelist.relaxed().addAttributes(":all", "style"));
        Document doc = Jsoup.parse(body);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            // An img with width 640 ends up with width 100% and height auto. Its other attributes
            // are left as they are.
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    public void setCourseDetail(CourseEntity entity) {
        adapter = new CourseDetailTeacherAdapter(mContext, entity.getTeachers());
        listView.setAdapter(adapter);
        webView.loadDataWithBaseURL(null, getNewContent(entity.getIntro()), "text/html", "UTF-8", null);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_course_detail;
    }
}
