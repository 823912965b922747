/*
 * Signs in and switches the home screen's tabs through AppTestCase helpers, then waits for and
 * reads the text the study tab, the my tab and the course list show. Course data arrives
 * asynchronously, so each check that depends on it first waits with waitFor. Some steps change
 * server data through backend or post events on RxBus, then wait for the screen to reload.
 * Sections inside layout_study and layout_my are found by child index, so the tests depend on that
 * layout order.
 */
package com.qualelin.study.study;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.qualelin.study.AppTestCase;
import com.qualelin.study.R;
import com.qualelin.study.component.RxBus;
import com.qualelin.study.model.MyTimeTableEntity;
import com.qualelin.study.model.event.RateOfLearningEvent;
import com.qualelin.study.ui.activity.course.CourseDetailActivity;
import com.qualelin.study.ui.activity.course.MyCourseActivity;
import com.qualelin.study.ui.activity.home.HomeActivity;
import com.qualelin.study.ui.activity.home.adapter.MyItemCourseAdapter;
import com.qualelin.study.ui.activity.home.fragment.MyFragment;
import com.qualelin.study.ui.activity.home.fragment.StudyFragment;

import org.junit.Test;

/**
 * The study tab, the my tab and my courses, against the backend replacement.
 */
public class StudyJobsTest extends AppTestCase {

    @Test
    public void studyTab() {
        HomeActivity home = signIn();
        click(home, R.id.rb_study);
        View study = tab(home, StudyFragment.class);
        ViewGroup sections = study.findViewById(R.id.layout_study);
        // Child 4 of the study layout holds the timetable; 10 courses mark the load as finished.
        waitFor("the timetable", () -> itemCount(sections.getChildAt(4), R.id.rv_course) == 10);
        assertEquals("0", text(study, R.id.tv_credit_pass));
        assertEquals("0h", text(study, R.id.tv_study_duration));
        assertEquals("新员工入职", text(study, R.id.tv_grade));
        assertEquals("共21.5学分", text(study, R.id.tv_credit_count));
        assertEquals("已学0%（0学分）", text(study, R.id.tv_progress));
        // Child 5 holds chosen courses and stays hidden while there are none.
        assertEquals(View.GONE, sections.getChildAt(5).findViewById(R.id.layout_content).getVisibility());

        // A lesson page reports 90 minutes on course 1; the tab reloads its totals.
        RxBus.getDefault().post(new RateOfLearningEvent("5400", "1", "75", "101"));
        // 5400 seconds show as 1.5h once the totals reload; child 2 then names course 1, and 75
        // seconds read as 01:15.
        waitFor("the new total", () -> "1.5h".equals(text(study, R.id.tv_study_duration)));
        assertEquals("安全生产基础", text(sections.getChildAt(2), R.id.tv_name));
        assertEquals("上次播放到01:15", text(sections.getChildAt(2), R.id.tv_time));

        // A course chosen elsewhere shows after a pull.
        backend("student/course/choose", "courseId", "12", "choose", "1");
        study.findViewById(R.id.scrollview).scrollTo(0, 0);
        pullToRefresh(study.findViewById(R.id.ptr_refresh));
        // Only the course chosen above appears in child 5.
        waitFor("the chosen course", () -> itemCount(sections.getChildAt(5), R.id.rv_course) == 1);
        assertEquals("质量管理体系", text(((RecyclerView) sections.getChildAt(5).findViewById(R.id.rv_course)).getChildAt(0), R.id.tv_title));
    }

    @Test
    public void myTab() {
        HomeActivity home = signIn();
        click(home, R.id.rb_my);
        View my = tab(home, MyFragment.class);
        // The user name arrives asynchronously, so it is waited for before the other fields are
        // read.
        waitFor("the user", () -> "张三".equals(text(my, R.id.tv_name)));
        assertEquals("培训部", text(my, R.id.tv_dept));
        assertEquals("新员工入职", text(my, R.id.tv_grade));
        ViewGroup sections = my.findViewById(R.id.layout_my);
        // Children 0, 1 and 2 of the my layout show 10, 6 and 10 courses.
        waitFor("the course sections", () -> "共10个课程".equals(text(sections.getChildAt(0), R.id.tv_my_number))
                && "共6个课程".equals(text(sections.getChildAt(1), R.id.tv_my_number)));
        assertEquals("共10个课程", text(sections.getChildAt(2), R.id.tv_my_number));

        // Turned sideways, the screen is built again and the restored tab gets the courses.
        HomeActivity turned = recreate(home);
        ViewGroup restored = tab(turned, MyFragment.class).findViewById(R.id.layout_my);
        // The rebuilt tab must again hold exactly three sections with the same counts.
        waitFor("the restored course sections", () -> restored.getChildCount() == 3
                && "共10个课程".equals(text(restored.getChildAt(0), R.id.tv_my_number))
                && "共6个课程".equals(text(restored.getChildAt(1), R.id.tv_my_number)));
    }

    @Test
    public void myTabShowsNoneForAnEmptyDepartmentAndGrade() {
        // A second account whose department and grade are empty.
        HomeActivity home = signIn("13900139000", PASSWORD);
        View my = tab(home, MyFragment.class);
        waitFor("the user", () -> "李四".equals(text(my, R.id.tv_name)));
        assertEquals("无", text(my, R.id.tv_dept));
        assertEquals("无", text(my, R.id.tv_grade));
    }

    @Test
    public void myCourses() {
        HomeActivity home = signIn();
        backend("student/course/choose", "courseId", "12,23", "choose", "1");
        click(home, R.id.rb_study);
        click(tab(home, StudyFragment.class).findViewById(R.id.tv_all_course));
        MyCourseActivity courses = next(MyCourseActivity.class);
        RecyclerView list = courses.findViewById(R.id.rv_content);
        // Two titles, the 11 courses of the user's grade and the 2 chosen ones.
        waitFor("the courses", () -> list.getAdapter().getItemCount() == 15);
        assertEquals("序列课程", text(list.getChildAt(0), R.id.tv_my_course_title));
        // Row 12 is the second title: the first title plus 11 grade courses take rows 0 to 11.
        assertEquals("自选课程", text(row(list, 12), R.id.tv_my_course_title));
        // Position 13 is the first chosen course, 12, whose id the detail screen receives.
        click(list.findViewHolderForAdapterPosition(13).itemView.findViewById(R.id.layout_content));
        CourseDetailActivity detail = next(CourseDetailActivity.class);
        assertEquals("12", detail.getIntent().getStringExtra("id"));

        // Without the backend the page stops loading and says why.
        waitFor("the course", () -> !loadingShown(detail));
        backendDown();
        click(tab(home, StudyFragment.class).findViewById(R.id.tv_all_course));
        MyCourseActivity offline = next(MyCourseActivity.class);
        waitFor("the loading dialog to close", () -> !loadingShown(offline));
        assertEquals("连接异常", toast());
    }

    @Test
    public void myTabListsTheGradeCoursesThenTheChosenOnes() {
        HomeActivity home = signIn();
        View my = tab(home, MyFragment.class);
        ViewGroup sections = my.findViewById(R.id.layout_my);
        home.setMyCourse(new Gson().fromJson("{\"course\":{\"data\":[{\"courseId\":\"1\"},{\"courseId\":\"2\"}]},"
                + "\"choose\":{\"data\":[{\"courseId\":\"12\"}]}}", MyTimeTableEntity.class));
        // Two grade courses plus one chosen course give 3 in both section 0 and section 2.
        assertEquals("共3个课程", text(sections.getChildAt(0), R.id.tv_my_number));
        assertEquals("共3个课程", text(sections.getChildAt(2), R.id.tv_my_number));
        MyItemCourseAdapter adapter = (MyItemCourseAdapter) ((RecyclerView) sections.getChildAt(0).findViewById(R.id.rv_my_view)).getAdapter();
        // The chosen course comes after the grade courses in the adapter.
        assertEquals("12", adapter.getData().get(2).getCourseId());

        // A course object without data and an empty chosen list give a count of 0.
        home.setMyCourse(new Gson().fromJson("{\"course\":{},\"choose\":{\"data\":[]}}", MyTimeTableEntity.class));
        assertEquals("共0个课程", text(sections.getChildAt(0), R.id.tv_my_number));
    }
}
