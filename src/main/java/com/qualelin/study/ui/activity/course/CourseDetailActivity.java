/*
 * Shows one course's detail screen: a header with cover, name, credits and rating above a two-page
 * pager of detail and catalog fragments, plus buttons that either enrol the user or open a lesson.
 * The course id arrives as the "id" intent extra. initEventAndData builds the tabs and asks the
 * presenter for data. The data comes back through showCourseDetail, showCourseLessons and
 * showCourseStudyProgress, which fill courseEntity, lessonEntities and progressEntity for toStudy
 * and catalogToStudy to read later. isCourseSelection decides whether a tap enrols the user or
 * starts studying, and studyPosition holds the lesson to resume.
 */
package com.qualelin.study.ui.activity.course;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;
import com.qualelin.study.R;
import com.qualelin.study.base.BaseActivity;
import com.qualelin.study.model.CourseEntity;
import com.qualelin.study.model.CourseLearningProgressEntity;
import com.qualelin.study.model.LessonEntity;
import com.qualelin.study.presenter.CourseDetailPresenter;
import com.qualelin.study.presenter.contract.CourseDetailContract;
import com.qualelin.study.ui.activity.course.fragment.CourseCatalogFragment;
import com.qualelin.study.ui.activity.course.fragment.CourseDetailFragment;
import com.qualelin.study.ui.activity.exam.ExamActivity;
import com.qualelin.study.ui.activity.html.WebViewActivity;
import com.qualelin.study.ui.dialog.ChooseCourseDialog;
import com.qualelin.study.util.AppUtils;
import com.qualelin.study.util.StringUtil;
import com.qualelin.study.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import per.wsj.library.AndRatingBar;

/**
 * 课程详情 页面
 */

public class CourseDetailActivity extends BaseActivity<CourseDetailPresenter> implements CourseDetailContract.View {

    /**
     * The binding class looks views up with required lookups, so the layout must contain every
     * id bound here or binding throws.
     */
    @BindView(R.id.tablayout_detail)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager viewPager;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_to_study)
    TextView tvToStudy;
    @BindView(R.id.tv_to_exam)
    TextView tvToExam;
    @BindView(R.id.rb_ratingbar)
    AndRatingBar ratingBar;
    @BindView(R.id.tv_rating)
    TextView tvRating;

    /**
     * Tab titles; index i names the fragment at the same index in fragments, and both the adapter
     * and the tab setup loop read them in step.
     */
    private List<String> tabList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Title views of the custom tabs, added in tab order so onPageSelected can restyle the one
     * whose index matches the selected page.
     */
    private ArrayList<TextView> titleList = new ArrayList<>();

    /**
     * False until the study status shows enrolment or enrolment succeeds; toStudy enrols the user
     * while false and opens a lesson while true.
     */
    private boolean isCourseSelection = false;

    private String id;
    private CourseEntity courseEntity;
    private List<LessonEntity> lessonEntities;
    private CourseLearningProgressEntity progressEntity;
    private ChooseCourseDialog courseDialog;

    @Override
    protected void initVariable() {
        // Course id put there by startAc; used to load data and to open the exam.
        id = getIntent().getStringExtra("id");

        tabList.add("详情");
        tabList.add("目录");

        // Index 0 is the detail page and index 1 the catalog; showCourseLessons and
        // showCourseStudyProgress cast by these positions, so this order must not change.
        fragments.add(CourseDetailFragment.getInstance());
        fragments.add(CourseCatalogFragment.getInstance());
    }

    @Override
    protected void initEventAndData() {
        // Loading dialog is dismissed by showFinish, chooseCourseSuccess or showError.
        mDialog.show();
        mPresenter.initRegisterEvent();
        setUpDefaultToolbar("课程详情");

        // Serves the prebuilt fragment instances rather than creating new ones, and takes page
        // titles from tabList.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabList.get(position);
            }
        };

        // The selected tab's title becomes bold at 16sp and the others plain at 14sp; e.g.
        // selecting page 1 bolds the catalog title and resets the detail title.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < titleList.size(); i++) {
                    if (i == position) {
                        titleList.get(i).getPaint().setFakeBoldText(true);
                        titleList.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    } else {
                        titleList.get(i).getPaint().setFakeBoldText(false);
                        titleList.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // With the limit equal to the tab count (2), neither page is destroyed when off screen, so
        // both fragments stay in memory.
        viewPager.setOffscreenPageLimit(tabList.size());
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);

        // Replaces each tab's default view with a custom layout; it runs after setupWithViewPager
        // has created the tabs, so getTabAt finds one for each title. The first title starts bold
        // because page 0 is the current item.
        for (int i = 0; i < tabList.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View tabView = View.inflate(mContext, R.layout.item_course_detail_tablayout, null);
            TextView title = tabView.findViewById(R.id.tv_title);
            if (i == 0) {
                title.getPaint().setFakeBoldText(true);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }else {
                title.getPaint().setFakeBoldText(false);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
            titleList.add(title);
            title.setText(tabList.get(i));
            tab.setCustomView(tabView);
        }

        // Deferred with post so the indicator is adjusted once the tab strip has been laid out.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                AppUtils.setIndicator(tabLayout, 60, 60);
            }
        });

        // The results arrive through the show callbacks below.
        mPresenter.getData(id);
    }

    @Override
    protected CourseDetailPresenter getPresenter() {
        return new CourseDetailPresenter();
    }

    @Override
    public void showCourseDetail(CourseEntity courseEntity) {
        this.courseEntity = courseEntity;
        Glide.with(mContext)
                .load(courseEntity.getCover())
                .error(R.mipmap.icon_temp_course)
                .placeholder(R.mipmap.icon_temp_course)
                .into(ivCover);
        tvName.setText(courseEntity.getName());
        // Builds the description from credits, grade name and a fixed video label, e.g. credit 2
        // and grade 初级 give 2学分/初级/视频课程.
        tvDesc.setText(courseEntity.getCredit() + "学分" + "/" + courseEntity.getGradeName()
                + "/视频课程");

        // The bar gets the score after AppUtils.initScore turns it into a string; Float.parseFloat
        // throws NumberFormatException if that string is not numeric. The label shows the raw
        // score followed by 分.
        ratingBar.setRating(Float.parseFloat(AppUtils.initScore(courseEntity.getScore())));
        tvRating.setText(courseEntity.getScore() + "分");
    }

    @Override
    public void showCourseLessons(List<LessonEntity> lessonEntities) {
        // Keeps the lessons for showCourseStudyProgress and the study handlers. The detail page
        // receives whatever courseEntity holds, which is null if showCourseDetail has not run yet.
        this.lessonEntities = lessonEntities;
        ((CourseDetailFragment) fragments.get(0)).setCourseDetail(courseEntity);
    }

    @Override
    public void showCourseStudyProgress(CourseLearningProgressEntity progressEntity) {
        this.progressEntity = progressEntity;
        // An empty status leaves the buttons as laid out. Status -1 shows the enrol button. Any
        // other status shows the study button, and the exam button appears only for statuses 2, 3
        // or 4 when the course's exam flag is 1.
        if (!StringUtil.isEmpty(progressEntity.getStudyStatus())) {
            // The status is passed as an int, so a non-numeric status throws NumberFormatException
            // here.
            mPresenter.regitstLastOfficeReadFinishEvent(Integer.parseInt(progressEntity
                    .getStudyStatus()));
            tvToStudy.setVisibility(View.VISIBLE);
            if (progressEntity.getStudyStatus().equals("-1")) {
                tvToStudy.setText("立即选课");
                isCourseSelection = false;
                tvToExam.setVisibility(View.GONE);
            } else {
                tvToStudy.setText("开始学习");
                isCourseSelection = true;
                if (progressEntity.getStudyStatus().equals("2") || progressEntity.getStudyStatus()
                        .equals("3") || progressEntity.getStudyStatus().equals("4")) {
                    // Reads courseEntity, so showCourseDetail must have run before this callback.
                    if (courseEntity.getExam()==1) {
                        tvToExam.setVisibility(View.VISIBLE);
                    }else {
                        tvToExam.setVisibility(View.GONE);
                    }
                }else {
                    tvToExam.setVisibility(View.GONE);
                }
            }
        }
        // The presenter picks the lesson index to resume from the lessons and progress, so
        // lessonEntities must already be set by showCourseLessons.
        studyPosition = mPresenter.initLessonProgress(lessonEntities, this.progressEntity);
        ((CourseCatalogFragment) fragments.get(1)).setLessons(lessonEntities);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void chooseCourseSuccess() {
        // Enrolment done: the loading dialog opened in toStudy closes, a ChooseCourseDialog opens,
        // and the button switches to study mode without reloading progress.
        mDialog.dismiss();
        // Kept in a field so onDestroy can dismiss it.
        courseDialog = new ChooseCourseDialog(mContext);
        courseDialog.chooseSingleCourse();
        courseDialog.show();

        isCourseSelection = true;
        tvToStudy.setText("开始学习");
    }

    @Override
    public void showFinish() {
        mDialog.dismiss();
    }

    @OnClick(R.id.tv_to_exam)
    void toExam() {
        ExamActivity.startAc(mContext, id);
    }

    @OnClick(R.id.tv_to_study)
    void toStudy() {
        // With no lessons nothing happens. A studyPosition past the end falls back to lesson 0,
        // e.g. 5 with three lessons opens lesson 0.
        if (isCourseSelection) {
            if (lessonEntities == null || lessonEntities.size() == 0) {
                return;
            }

            if (studyPosition > lessonEntities.size() - 1) {
                studyPosition = 0;
            }

            String coursewareType = lessonEntities.get(studyPosition).getCoursewareType();
            String lessonName = lessonEntities.get(studyPosition).getName();
            String courseware = lessonEntities.get(studyPosition).getCourseware();

            // Resume offset from the saved progress, 0 when none is recorded; only the video
            // screen receives it.
            int progress = 0;
            if (!StringUtil.isEmpty(progressEntity.getLastStudyProgress())) {
                progress = Integer.parseInt(progressEntity.getLastStudyProgress());
            }

            // Courseware types 0 and 4 open the courseware in a web view, while types 1, 2 and 3
            // open the video screen with the whole lesson list and start index. Any other type
            // does nothing.
            if ("0".equals(coursewareType)) {
                WebViewActivity.startAc(mContext, courseware, lessonName);

            } else if ("1".equals(coursewareType) || "3".equals(coursewareType) || "2".equals
                    (coursewareType)) {
                // Parsed again here, so progressEntity must hold a numeric status. The cast below
                // needs the list to be an ArrayList.
                int studyStatus = Integer.parseInt(progressEntity.getStudyStatus());
                CourseVideo2Activity.startAc(mContext, (ArrayList<LessonEntity>) lessonEntities,
                        studyPosition, progress, studyStatus);

            } else if ("4".equals(coursewareType)) {
                WebViewActivity.startAc(mContext, courseware, lessonName);
            }

        } else {
            // 选课
            mDialog.show();
            // Uses the id from courseEntity, not the intent id, so showCourseDetail must have run;
            // the result returns through chooseCourseSuccess or showError.
            mPresenter.chooseCourse(courseEntity.getId());
        }
    }

    /**
     * Lesson index to resume, set in showCourseStudyProgress and 0 before that.
     */
    int studyPosition;

    /**
     * Opens a lesson chosen on the catalog page, but only when the user is enrolled and that
     * lesson's isFastForward flag is true. A video lesson gets the saved offset only when it is
     * the resume lesson; any other starts from 0. The type dispatch matches toStudy.
     */
    public void catalogToStudy(int position) {
        if (isCourseSelection) {
            if (lessonEntities.get(position).isFastForward()) {
                String coursewareType = lessonEntities.get(position).getCoursewareType();
                String lessonName = lessonEntities.get(position).getName();
                String courseware = lessonEntities.get(position).getCourseware();

                int progress = 0;
                if (!StringUtil.isEmpty(progressEntity.getLastStudyProgress())) {
                    progress = Integer.parseInt(progressEntity.getLastStudyProgress());
                }

                if ("0".equals(coursewareType)) {
                    WebViewActivity.startAc(mContext, courseware, lessonName);

                } else if ("1".equals(coursewareType) || "3".equals(coursewareType) || "2"
                        .equals(coursewareType)) {
                    int studyStatus = Integer.parseInt(progressEntity.getStudyStatus());
                    if (position == studyPosition) {
                        CourseVideo2Activity.startAc(mContext, (ArrayList<LessonEntity>) lessonEntities, studyPosition, progress, studyStatus);
                    } else {
                        CourseVideo2Activity.startAc(mContext, (ArrayList<LessonEntity>) lessonEntities, position, 0, studyStatus);
                    }

                } else if ("4".equals(coursewareType)) {
                    WebViewActivity.startAc(mContext, courseware, lessonName);
                }
            }
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Closes the loading dialog opened for either loading or enrolment before showing the
        // message.
        mDialog.dismiss();
        ToastUtil.shortShow(errorMsg);
    }

    @Override
    protected void onDestroy() {
        // courseDialog exists only after a successful enrolment, hence the null check.
        if (courseDialog != null) {
            courseDialog.dismiss();
        }

        super.onDestroy();
    }

    public static void startAc(Context context, String id) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        // Same key that initVariable reads back.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_course_detail2;
    }
}
