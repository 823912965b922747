/*
 * Drives the signed-in home screen under Robolectric against a local backend, checking what each
 * section shows and which screen each tap opens. Every test begins with signIn and
 * waitForHomeData. It then reaches views by their child position in layout_home or by id, and
 * takes the activity a tap started from next. The private helpers find the banner's ViewPager and
 * the list fragment for a named tab, and wait for a tab's adapter data to reach an exact size.
 * That exact size makes a test hold until a load or reload has landed, instead of reading a stale
 * list.
 */
package com.qualelin.study.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qualelin.study.AppTestCase;
import com.qualelin.study.R;
import com.qualelin.study.component.share.content.AppShareContent;
import com.qualelin.study.component.share.info.IShareInfo;
import com.qualelin.study.model.CourseEntity;
import com.qualelin.study.model.GradeEntity;
import com.qualelin.study.model.TeacherEntity;
import com.qualelin.study.ui.activity.course.CourseDetailActivity;
import com.qualelin.study.ui.activity.course.SequenceListActivity;
import com.qualelin.study.ui.activity.course.adapter.SequencleListAdapter;
import com.qualelin.study.ui.activity.course.fragment.SequencleListFragment;
import com.qualelin.study.ui.activity.home.HomeActivity;
import com.qualelin.study.ui.activity.notice.NoticeDetailActivity;
import com.qualelin.study.ui.activity.notice.NoticeListActivity;
import com.qualelin.study.ui.views.RollTextView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.youth.banner.Banner;


import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import java.util.List;

/**
 * The home tab, search, the courses of a grade, notices and the share texts, against the backend
 * replacement.
 */
public class HomeJobsTest extends AppTestCase {

    @Test
    public void homeTabShowsServerDataAndRefreshes() {
        HomeActivity home = signIn();
        waitForHomeData(home);
        ViewGroup sections = home.findViewById(R.id.layout_home);

        // The pager's adapter must report 4 banner pages. The notice roller must show the newest
        // notice's title.
        assertEquals(4, bannerPager(home).getAdapter().getCount());
        RollTextView notices = home.findViewById(R.id.tv_notice);
        assertEquals("学习时长统计口径调整", notices.getText().toString());
        // Sections are found by child index: index 3 of layout_home holds the grade list, and
        // indexes 4 and 5 hold two course lists with 6 and 7 entries. Reordering the home layout
        // shifts every one of these lookups.
        RecyclerView grades = sections.getChildAt(3).findViewById(R.id.rv_course);
        assertEquals(3, grades.getAdapter().getItemCount());
        // getChildAt reads laid-out rows, so the first row is only there once the RecyclerView has
        // laid out after the data arrived.
        assertEquals("新员工入职", ((TextView) grades.getChildAt(0).findViewById(R.id.tv_course)).getText().toString());
        assertEquals(6, itemCount(sections.getChildAt(4), R.id.rv_course));
        assertEquals(7, itemCount(sections.getChildAt(5), R.id.rv_course));

        // The server's version 1.1.0 is newer than the app's 1.0.0.
        assertNotNull(dialogShowing("修复若干问题"));

        // The hot list holds 7 before and after the reload. The wait also needs a new adapter
        // instance, otherwise it would pass at once without any reload.
        RecyclerView hot = sections.getChildAt(5).findViewById(R.id.rv_course);
        RecyclerView.Adapter<?> before = hot.getAdapter();
        pullToRefresh(home.findViewById(R.id.ptr_refresh));
        waitFor("the reload", () -> hot.getAdapter() != before && hot.getAdapter().getItemCount() == 7);

        // Without the backend, a new home screen stops loading and says why.
        backendDown();
        // A fresh launch is started after the backend stops. The toast is read only once every
        // loading dialog has closed, so it comes from the failed load.
        start();
        HomeActivity offline = next(HomeActivity.class);
        waitFor("the loading dialogs to close", () -> !loadingShown(offline));
        assertEquals("连接异常", toast());
    }

    @Test
    public void typeOneBannerOpensItsCourse() {
        HomeActivity home = signIn();
        waitForHomeData(home);
        ViewPager pager = bannerPager(home);
        // instantiateItem returns the page view for banner position 2. Clicking it must open
        // CourseDetailActivity with the string extra "id" set to "1".
        click((View) pager.getAdapter().instantiateItem(pager, 2));
        CourseDetailActivity detail = next(CourseDetailActivity.class);
        assertEquals("1", detail.getIntent().getStringExtra("id"));
    }

    @Test
    public void searchFromHomeByNameAndByTeacher() {
        HomeActivity home = signIn();
        waitForHomeData(home);
        SearchView search = home.findViewById(R.id.search_home);
        // Passing true submits the query. The list opens on page index 3, and its 全部课程 tab must
        // settle at exactly 3 courses, each with the term in its name.
        search.setQuery("安全", true);
        SequenceListActivity byName = next(SequenceListActivity.class);
        assertEquals(3, ((ViewPager) byName.findViewById(R.id.vp_content)).getCurrentItem());
        List<CourseEntity> found = courses(byName, "全部课程", 3);
        for (CourseEntity course : found) {
            assertTrue(course.getName(), course.getName().contains("安全"));
        }

        // Typing offers the 课程：/讲师： shortcuts under the box.
        ((TextView) search.findViewById(R.id.search_src_text)).setText("李红梅");
        // tv_teacher is found in the home layout, outside the SearchView. Its shortcut text is
        // checked right after setText, with no wait.
        TextView teacher = home.findViewById(R.id.tv_teacher);
        assertEquals("讲师：李红梅", teacher.getText().toString());
        click(teacher);
        SequenceListActivity byTeacher = next(SequenceListActivity.class);
        // The teacher shortcut opens a new list of 7 courses, and each must have 李红梅 among its
        // teachers.
        for (CourseEntity course : courses(byTeacher, "全部课程", 7)) {
            assertTrue(course.getName(), names(course.getTeachers()).contains("李红梅"));
        }
    }

    @Test
    public void coursesOfAGrade() {
        HomeActivity home = signIn();
        waitForHomeData(home);
        RecyclerView grades = ((ViewGroup) home.findViewById(R.id.layout_home)).getChildAt(3).findViewById(R.id.rv_course);
        // Row 1 of the grade list is 岗位技能提升. Its list opens on page index 1 with 11 courses, each
        // carrying that grade name.
        click(grades.getChildAt(1).findViewById(R.id.layout_content));
        SequenceListActivity list = next(SequenceListActivity.class);
        assertEquals(1, ((ViewPager) list.findViewById(R.id.vp_content)).getCurrentItem());
        for (CourseEntity course : courses(list, "岗位技能提升", 11)) {
            assertEquals("岗位技能提升", course.getGradeName());
        }

        // 全部课程 pages by 30.
        SequencleListFragment all = fragment(list, "全部课程");
        // The first page holds 30 courses. loadMore adds the remaining 3 for 33, and a
        // pull-to-refresh goes back to the first 30.
        courses(list, "全部课程", 30);
        SwipeRecyclerView rows = all.getView().findViewById(R.id.rv_content);
        loadMore(rows);
        courses(list, "全部课程", 33);
        pullToRefresh(all.getView().findViewById(R.id.ptr_refresh));
        courses(list, "全部课程", 30);

        // The in-list search, by name and by teacher.
        SearchView search = all.getView().findViewById(R.id.search_home);
        search.setQuery("管理", true);
        for (CourseEntity course : courses(list, "全部课程", 7)) {
            assertTrue(course.getName().contains("管理"));
        }
        ((TextView) search.findViewById(R.id.search_src_text)).setText("吴芳");
        click(all.getView().findViewById(R.id.tv_teacher));
        // 吴芳 teaches six courses, so the wait sees the new list and not the seven of 管理.
        for (CourseEntity course : courses(list, "全部课程", 6)) {
            assertTrue(names(course.getTeachers()).contains("吴芳"));
        }

        // 选择全部 chooses every listed course.
        click(all.getView().findViewById(R.id.tv_choose_course));
        // The expected text is read from the string resources, so the check follows the resource
        // wording.
        waitFor("the choice", () -> dialogShowing(RuntimeEnvironment.getApplication().getString(R.string.choose_all_course_success_tips)) != null);

        // A query with no match empties the list to 0. 选择全部 then answers with a toast instead of
        // the success dialog.
        search.setQuery("没有这门课", true);
        courses(list, "全部课程", 0);
        click(all.getView().findViewById(R.id.tv_choose_course));
        assertEquals("该系列没有课程", toast());
    }

    @Test
    public void notices() {
        HomeActivity home = signIn();
        waitForHomeData(home);
        click(home, R.id.tv_notice);
        NoticeListActivity list = next(NoticeListActivity.class);
        SwipeRecyclerView rows = list.findViewById(R.id.rv_content);
        // The notice list must reach 12 rows before a row is tapped.
        waitFor("the notices", () -> rows.getOriginAdapter().getItemCount() == 12);
        // The fifth newest notice has an image.
        click(row(rows, 4));
        NoticeDetailActivity detail = next(NoticeDetailActivity.class);
        assertEquals("信息安全提醒", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        // Robolectric's WebView shadow keeps the last loadDataWithBaseURL call, so the check reads
        // the html the detail page built and does not render it.
        String html = shadowOf((android.webkit.WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("width=\"100%\""));
    }

    @Test
    public void shareTextsComeFromTheStringResources() {
        // AppShareContent gives 5 share entries. All of them carry the same title and text, read
        // from the share_app_qq resources.
        List<IShareInfo> infos = new AppShareContent(RuntimeEnvironment.getApplication()).getListInfo();
        assertEquals(5, infos.size());
        for (IShareInfo info : infos) {
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.share_app_qq_title), info.getShareTitle());
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.share_app_qq_content), info.getShareContent());
        }
    }

    /**
     * Scans the Banner's direct children and returns the first ViewPager among them. If none is
     * found, the AssertionError fails the test.
     */
    private static ViewPager bannerPager(HomeActivity home) {
        Banner banner = home.findViewById(R.id.banner);
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) banner.getChildAt(i);
            }
        }
        throw new AssertionError("no pager in the banner");
    }

    /**
     * Matches a tab by the name of the GradeEntity stored under "grade" in each fragment's
     * arguments. Every fragment in the manager is read this way, so each must carry that argument.
     */
    private static SequencleListFragment fragment(SequenceListActivity activity, String tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            GradeEntity grade = (GradeEntity) f.getArguments().getSerializable("grade");
            if (tab.equals(grade.getName())) {
                return (SequencleListFragment) f;
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /**
     * Waits until the tab lists the given number of courses and returns them.
     */
    private static List<CourseEntity> courses(SequenceListActivity activity, String tab, int count) {
        SwipeRecyclerView rows = fragment(activity, tab).getView().findViewById(R.id.rv_content);
        // The condition checks the adapter and its data for null first, because neither may exist
        // when the wait starts. Because the size must match exactly, a call with a new count waits
        // for the load that produces it.
        waitFor(count + " courses on " + tab, () -> rows.getOriginAdapter() != null
                && ((SequencleListAdapter) rows.getOriginAdapter()).getData() != null
                && ((SequencleListAdapter) rows.getOriginAdapter()).getData().size() == count);
        return ((SequencleListAdapter) rows.getOriginAdapter()).getData();
    }

    /**
     * Appends each teacher name followed by a comma, e.g. 李红梅 and 吴芳 give "李红梅,吴芳,", so callers
     * can test membership with contains. An empty list gives an empty string.
     */
    private static String names(List<TeacherEntity> teachers) {
        StringBuilder sb = new StringBuilder();
        for (TeacherEntity t : teachers) {
            sb.append(t.getTeacherName()).append(',');
        }
        return sb.toString();
    }
}
