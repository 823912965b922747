/*
 * Takes a signed-in user from the home screen into a course's detail page, then its video,
 * document and web lessons, and its exam, checking screen contents and the activity each tap
 * starts. Courses are reached through the hot list at index 5 of layout_home or through banner
 * pages. Calls to backend("course/study/complete", ...) report lesson 103 of course 1 done, so a
 * course reopened afterwards arrives finished. openHotCourse waits until the detail page shows its
 * study button and lesson list, while tapHotCourse returns at once. The other helpers find the
 * player's 下一节 button, the page's WebView, and exam rows by adapter position.
 */
package com.qualelin.study.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qualelin.study.AppTestCase;
import com.qualelin.study.R;
import com.qualelin.study.base.BaseEntity;
import com.qualelin.study.model.ExamTitleEntity;
import com.qualelin.study.ui.activity.course.CourseDetailActivity;
import com.qualelin.study.ui.activity.course.CourseOfficeActivity;
import com.qualelin.study.ui.activity.course.CourseVideo2Activity;
import com.qualelin.study.ui.activity.course.SequenceListActivity;
import com.qualelin.study.ui.activity.exam.ExamActivity;
import com.qualelin.study.ui.activity.exam.adapter.ExamAdapter;
import com.qualelin.study.ui.activity.home.HomeActivity;
import com.qualelin.study.ui.activity.home.fragment.StudyFragment;
import com.qualelin.study.ui.activity.html.WebViewActivity;
import com.qualelin.study.ui.views.AGVideo;
import com.qualelin.study.util.SuperFileView;
import com.qualelin.study.util.video.JZMediaExo;
import com.tencent.smtt.sdk.TbsReaderView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Course detail, video and document lessons, web pages and the exam, against the backend
 * replacement.
 */
public class LearningJobsTest extends AppTestCase {

    @Test
    public void courseDetail() {
        HomeActivity home = signIn();
        waitForHomeData(home);
        CourseDetailActivity detail = openHotCourse(home);
        assertEquals("安全生产基础", text(detail, R.id.tv_name));
        // The description joins credits, grade name and course type with slashes.
        assertEquals("2学分/新员工入职/视频课程", text(detail, R.id.tv_desc));
        assertEquals(4.0f, ((android.widget.RatingBar) detail.findViewById(R.id.rb_ratingbar)).getRating(), 0.01);
        assertEquals("4.0分", text(detail, R.id.tv_rating));
        assertEquals("开始学习", text(detail, R.id.tv_to_study));
        // The exam button stays hidden while lessons remain unfinished.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_to_exam).getVisibility());
        assertEquals(1, ((ListView) detail.findViewById(R.id.lv_teacher)).getAdapter().getCount());
        // The intro html is read from the WebView shadow's last loadDataWithBaseURL call.
        String intro = shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(intro, intro.contains("课程简介"));
        assertEquals(3, ((ListView) detail.findViewById(R.id.lv_lesson)).getAdapter().getCount());

        // 开始学习 opens the lesson to resume: the first, a video.
        click(detail, R.id.tv_to_study);
        CourseVideo2Activity video = next(CourseVideo2Activity.class);
        // Position 0 is the first of the 3 lessons listed in the catalogue.
        assertEquals(0, video.getIntent().getIntExtra("position", -1));

        // A course of another grade is chosen first.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        click((View) banner.getAdapter().instantiateItem(banner, 3));
        CourseDetailActivity other = next(CourseDetailActivity.class);
        // The course state loads after the page opens, so the button is read only once it is
        // shown.
        waitFor("the course state", () -> other.findViewById(R.id.tv_to_study).isShown());
        assertEquals("立即选课", text(other, R.id.tv_to_study));
        click(other, R.id.tv_to_study);
        String chosen = RuntimeEnvironment.getApplication().getString(R.string.choose_single_course_success_tips);
        waitFor("the choice", () -> dialogShowing(chosen) != null);
        assertEquals("开始学习", text(other, R.id.tv_to_study));

        // Once every lesson is done, the course's exam button shows.
        backend("course/study/complete", "courseId", "1", "lessonId", "103");
        CourseDetailActivity done = openHotCourse(home);
        assertEquals(View.VISIBLE, done.findViewById(R.id.tv_to_exam).getVisibility());
        click(done, R.id.tv_to_exam);
        assertEquals("1", next(ExamActivity.class).getIntent().getStringExtra("courseId"));

        // A course that can't be loaded closes its loading dialog and says why.
        backendDown();
        // tapHotCourse is used here because openHotCourse would wait for a study button that a
        // page without data never shows.
        CourseDetailActivity offline = tapHotCourse(home);
        waitFor("the loading dialog to close", () -> !loadingShown(offline));
        assertEquals("连接异常", toast());
    }

    @Test
    public void videoLesson() {
        HomeActivity home = signIn();
        waitForHomeData(home);
        CourseDetailActivity detail = openHotCourse(home);
        click(detail, R.id.tv_to_study);
        CourseVideo2Activity video = next(CourseVideo2Activity.class);
        AGVideo player = video.findViewById(R.id.ag_player);
        // The video URL points at the local test server's port, and the player is set to the
        // JZMediaExo media engine.
        assertEquals("http://127.0.0.1:" + server.port() + "/files/safety-intro.mp4", player.jzDataSource.getCurrentUrl().toString());
        assertEquals(JZMediaExo.class, player.mediaInterfaceClass);
        assertEquals("安全生产基础", text(video, R.id.tv_course));

        // The document after a video not watched yet stays locked.
        RecyclerView lessons = video.findViewById(R.id.rv_lesson);
        // Row 1 is the document after the unwatched video. Tapping it must start no activity, so
        // the shadow has nothing queued.
        click(lessons.getChildAt(1).findViewById(R.id.layout_content));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // Leaving reports the study time; the study tab and the course progress reload.
        ListView catalogue = detail.findViewById(R.id.lv_lesson);
        // The old adapter is kept so the progress reload shows up as a new adapter instance.
        Object catalogueBefore = catalogue.getAdapter();
        leave(video);
        View study = tab(home, StudyFragment.class);
        // The study tab must name the course just left as its last course.
        waitFor("the last course on the study tab", () -> "安全生产基础".equals(text(study, R.id.tv_name)));
        waitFor("the course progress", () -> catalogue.getAdapter() != catalogueBefore);

        comeBack(video);
        // After coming back, 下一节 moves to lesson 102, a document, which opens CourseOfficeActivity
        // with the LessonEntity in the "entity" extra.
        click(nextButton(player));
        CourseOfficeActivity office = next(CourseOfficeActivity.class);
        assertEquals("102", ((com.qualelin.study.model.LessonEntity) office.getIntent().getSerializableExtra("entity")).getId());

        // Back on the player, the first lesson, not watched to its end, plays again.
        assertEquals(View.GONE, player.getVisibility());
        click(lessons.getChildAt(0).findViewById(R.id.layout_content));
        assertEquals(View.VISIBLE, player.getVisibility());
    }

    @Test
    public void documentLesson() {
        // The permission is granted before sign-in because the document lesson downloads its file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = signIn();
        waitForHomeData(home);
        // Course 2 of the first grade: a video, then a document with an exam after it.
        RecyclerView grades = ((ViewGroup) home.findViewById(R.id.layout_home)).getChildAt(3).findViewById(R.id.rv_course);
        click(grades.getChildAt(0).findViewById(R.id.layout_content));
        SequenceListActivity list = next(SequenceListActivity.class);
        // The first fragment's list must show more than one row before row 1, course 2 of that
        // grade, is tapped.
        SwipeRecyclerView rows = list.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_content);
        waitFor("the courses", () -> rows.getChildCount() > 1);
        click(rows.getChildAt(1));
        CourseDetailActivity detail = next(CourseDetailActivity.class);
        waitFor("the course state", () -> detail.findViewById(R.id.tv_to_study).isShown());
        click(detail, R.id.tv_to_study);
        CourseVideo2Activity video = next(CourseVideo2Activity.class);
        click(nextButton(video.findViewById(R.id.ag_player)));

        CourseOfficeActivity office = next(CourseOfficeActivity.class);
        assertEquals("正在下载当前课时文档，请稍等...", toast());
        SuperFileView file = office.findViewById(R.id.fileShow_sfv);
        // The document is shown once SuperFileView holds exactly one child and that child is a
        // TbsReaderView.
        waitFor("the document", () -> file.getChildCount() == 1 && file.getChildAt(0) instanceof TbsReaderView);

        // The unfinished last lesson is reported done after 60 seconds of reading.
        waitFor("the completion", 75, () -> detail.findViewById(R.id.tv_to_exam).isShown());

        // A second reading, from the catalogue of the finished course, uses the file already there.
        ShadowToast.reset();
        ListView catalogue = detail.findViewById(R.id.lv_lesson);
        // Catalogue position 1 opens the player first and then the document page, so both
        // activities are taken in that order.
        catalogue.performItemClick(null, 1, 1);
        next(CourseVideo2Activity.class);
        CourseOfficeActivity again = next(CourseOfficeActivity.class);
        SuperFileView shown = again.findViewById(R.id.fileShow_sfv);
        waitFor("the document again", () -> shown.getChildCount() == 1);
        assertNull(ShadowToast.getLatestToast());

        // On the document page, the study button leads to the exam for course 2.
        click(again, R.id.tv_to_study);
        assertEquals("2", next(ExamActivity.class).getIntent().getStringExtra("courseId"));
    }

    @Test
    public void webPages() {
        HomeActivity home = signIn();
        waitForHomeData(home);
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        // Banner page 0 is a web page, shown in WebViewActivity with its title in the action bar.
        click((View) banner.getAdapter().instantiateItem(banner, 0));
        WebViewActivity page = next(WebViewActivity.class);
        assertEquals("欢迎加入在线学习平台", text(page, R.id.tv_action_bar_title));
        assertEquals("http://127.0.0.1:" + server.port() + "/pages/banner-welcome.html", shadowOf(webView(page)).getLastLoadedUrl());

        // A web lesson from the catalogue of a finished course.
        backend("course/study/complete", "courseId", "1", "lessonId", "103");
        CourseDetailActivity detail = openHotCourse(home);
        ListView catalogue = detail.findViewById(R.id.lv_lesson);
        catalogue.performItemClick(null, 2, 2);
        WebViewActivity lesson = next(WebViewActivity.class);
        assertEquals("消防演练指南（网页）", text(lesson, R.id.tv_action_bar_title));
        assertEquals("http://127.0.0.1:" + server.port() + "/pages/fire-drill.html", shadowOf(webView(lesson)).getLastLoadedUrl());
    }

    @Test
    public void exam() {
        HomeActivity home = signIn();
        waitForHomeData(home);
        backend("course/study/complete", "courseId", "1", "lessonId", "103");
        CourseDetailActivity detail = openHotCourse(home);
        click(detail, R.id.tv_to_exam);
        ExamActivity exam = next(ExamActivity.class);
        RecyclerView questions = exam.findViewById(R.id.rv_exam);
        // The 11 items are 5 section titles and 6 questions. The titles sit at 0, 3, 5, 7 and 9
        // and the questions at 1, 2, 4, 6, 8 and 10, so the sections add up to 40+20+10+15+15 =
        // 100 points.
        waitFor("the questions", () -> questions.getAdapter().getItemCount() == 11);
        assertEquals("安全生产基础 课程考试", text(exam, R.id.tv_action_bar_title));
        List<? extends BaseEntity> items = ((ExamAdapter) questions.getAdapter()).getData();
        assertSection(items.get(0), "单选", 2, 40);
        assertSection(items.get(3), "多选", 1, 20);
        assertSection(items.get(5), "判断", 1, 10);
        assertSection(items.get(7), "填空", 1, 15);
        assertSection(items.get(9), "主观", 1, 15);

        Dialog start = dialogShowing("是否立即开始考试");
        assertNotNull(start);
        click(start.findViewById(R.id.tv_to_confirm));
        // The clock may already have ticked, so both 30:00 and 29:5x are accepted.
        waitFor("the clock", () -> text(exam, R.id.tv_time).matches("0:(30:00|29:5\\d)"));

        // Back asks before leaving.
        exam.onBackPressed();
        Dialog leave = dialogShowing("退出考试将放弃已经作答的题目，下次进入考试将重新作答，确定要退出去吗？");
        click(leave.findViewById(R.id.tv_to_cancel));
        assertFalse(exam.isFinishing());

        // Only the two single-choice questions are answered, so submitting raises the unanswered
        // prompt, which is cancelled.
        choose(questions, 1, R.id.layout_answer_a);
        choose(questions, 2, R.id.layout_answer_a);
        click(exam, R.id.tv_submit);
        Dialog unanswered = dialogShowing("当前有未作答题目，是否提交");
        click(unanswered.findViewById(R.id.tv_to_cancel));

        // The multiple-choice question at position 4 gets options A, B and D.
        choose(questions, 4, R.id.layout_answer_a);
        choose(questions, 4, R.id.layout_answer_b);
        choose(questions, 4, R.id.layout_answer_d);
        choose(questions, 6, R.id.layout_answer_a);
        answer(questions, 8, R.id.et_completion_answer, "119");
        answer(questions, 10, R.id.et_subjective_answer, "高处作业系好安全带。");
        click(exam, R.id.tv_submit);
        click(dialogShowing("是否确认提交").findViewById(R.id.tv_to_confirm));
        waitFor("the success prompt", () -> dialogShowing("提交成功") != null);
        // After the success prompt, the page closes by itself within the wait's limit.
        waitFor("the page to close", 5, exam::isFinishing);

        // Every answer was right: the course is passed and its 2 credits count on the study tab.
        View study = tab(home, StudyFragment.class);
        // The study tab is refreshed so that the passed credits reflect the submitted exam.
        pullToRefresh(study.findViewById(R.id.ptr_refresh));
        waitFor("the passed credits", () -> "2".equals(text(study, R.id.tv_credit_pass)));
    }

    /**
     * Waits for both the study button and the lesson adapter, since the two arrive with the loaded
     * course and later steps read each.
     */
    private CourseDetailActivity openHotCourse(HomeActivity home) {
        CourseDetailActivity detail = tapHotCourse(home);
        waitFor("the course", () -> detail.findViewById(R.id.tv_to_study).isShown()
                && ((ListView) detail.findViewById(R.id.lv_lesson)).getAdapter() != null);
        return detail;
    }

    private CourseDetailActivity tapHotCourse(HomeActivity home) {
        // The hot list is the child at index 5 of layout_home, and its first row is course 1,
        // 安全生产基础.
        RecyclerView hot = ((ViewGroup) home.findViewById(R.id.layout_home)).getChildAt(5).findViewById(R.id.rv_course);
        click(hot.getChildAt(0).findViewById(R.id.layout_content));
        return next(CourseDetailActivity.class);
    }

    /**
     * Searches the direct children of the player's bottomContainer for a TextView whose text is
     * 下一节. contentEquals is used because getText returns a CharSequence.
     */
    private static View nextButton(AGVideo player) {
        for (int i = 0; i < player.bottomContainer.getChildCount(); i++) {
            View child = player.bottomContainer.getChildAt(i);
            if (child instanceof TextView && "下一节".contentEquals(((TextView) child).getText())) {
                return child;
            }
        }
        throw new AssertionError("no next button");
    }

    private static WebView webView(WebViewActivity page) {
        // The page's WebView is taken as the first child of layout_agentweb.
        return (WebView) ((ViewGroup) page.findViewById(R.id.layout_agentweb)).getChildAt(0);
    }

    private static void assertSection(BaseEntity item, String name, int count, int score) {
        // Title rows of ExamAdapter are ExamTitleEntity. Each holds a section's name, its question
        // count and its points.
        ExamTitleEntity title = (ExamTitleEntity) item;
        assertEquals(name, title.getTitleName());
        assertEquals(count, title.getCount());
        assertEquals(score, title.getScore());
    }

    private static void choose(RecyclerView questions, int position, int option) {
        // row returns the view at that adapter position, and the option is clicked inside it.
        click(row(questions, position).findViewById(option));
    }

    private static void answer(RecyclerView questions, int position, int field, String text) {
        ((TextView) row(questions, position).findViewById(field)).setText(text);
        // idle lets queued main-thread work run, so the typed answer is handled before the next
        // step.
        idle();
    }
}
