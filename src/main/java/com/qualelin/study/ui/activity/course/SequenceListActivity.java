/*
 * Shows a swipeable set of course-list pages: one per grade passed in the launch intent, plus a
 * "全部课程" page appended last. Each page has a tab whose custom title is bold and white when
 * selected and 60% white otherwise. initVariable must run before initEventAndData, because it
 * fills tabList and fragments in the same order, and the adapter and tab loop read both by index.
 * The tab loop fills titleList, which the page-change listener then restyles on every selection.
 * startAc and startAcSearch build the launch intent.
 */
package com.qualelin.study.ui.activity.course;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;
import com.qualelin.study.R;
import com.qualelin.study.base.SimpleActivity;
import com.qualelin.study.model.GradeEntity;
import com.qualelin.study.ui.activity.course.fragment.SequencleListFragment;

import java.util.ArrayList;
import java.util.List;

public class SequenceListActivity extends SimpleActivity {
    @BindView(R.id.tablayout_title)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager viewPager;

    private int position;
    private List<String> tabList = new ArrayList<>();
    private List<SequencleListFragment> fragments = new ArrayList<>();
    private List<GradeEntity> gradeEntities;
    private ArrayList<TextView> titleList = new ArrayList<>();


    @Override
    protected int getLayout() {
        return R.layout.activity_sequence_list;
    }

    @Override
    protected void initVariable() {
        // Unchecked cast of the "grade" extra, which both start methods put as an ArrayList; the
        // list is mutated right after by appending one more entry.
        gradeEntities = (List<GradeEntity>) getIntent().getSerializableExtra("grade");
        String search = getIntent().getStringExtra("search");
        String searchKey = getIntent().getStringExtra("searchKey");
        // Extra entry with an empty id that carries the search strings. It is added after the
        // passed grades, so it is always the last tab: two grades give three tabs, with "全部课程" at
        // index 2. Its search and searchKey are null when the activity was launched through
        // startAc.
        GradeEntity gradeEntity = new GradeEntity();
        gradeEntity.setId("");
        gradeEntity.setName("全部课程");
        gradeEntity.setSearch(search);
        gradeEntity.setSearchKey(searchKey);
        gradeEntities.add(gradeEntity);

        // Index of the tab to open first; it defaults to 0 when the extra is absent.
        position = getIntent().getIntExtra("position", 0);
        for (GradeEntity grade : gradeEntities) {
            tabList.add(grade.getName());
            fragments.add(SequencleListFragment.getInstnace(grade));
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.colorPrimary), 0);
    }

    @Override
    protected void initEventAndData() {
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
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
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // titleList indexes match tab indexes because the tab loop below adds one view per
                // tab in order.
                for (int i = 0; i < titleList.size(); i++) {
                    if (i == position) {
                        titleList.get(i).getPaint().setFakeBoldText(true);
                        titleList.get(i).setTextColor(mContext.getResources().getColor(R.color.white));
                    } else {
                        titleList.get(i).getPaint().setFakeBoldText(false);
                        titleList.get(i).setTextColor(mContext.getResources().getColor(R.color.white_60));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.setCurrentItem(position);
        // A limit equal to the page count keeps every page's fragment attached once created,
        // instead of recreating pages that scroll out of range.
        viewPager.setOffscreenPageLimit(tabList.size());
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(fragmentPagerAdapter);

        // Replaces each tab's content with the custom layout. The initial styling is applied here
        // because the page listener only fires on later selections.
        for (int i = 0; i < tabList.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View tabView = View.inflate(mContext, R.layout.item_sequence_tablayout, null);
            TextView titleView = tabView.findViewById(R.id.tv_sequence);
            if (i == position) {
                titleView.getPaint().setFakeBoldText(true);
                titleView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                titleView.getPaint().setFakeBoldText(false);
                titleView.setTextColor(mContext.getResources().getColor(R.color.white_60));
            }
            titleList.add(titleView);
            titleView.setText(tabList.get(i));
            tab.setCustomView(tabView);
        }
        // Selects the start page again after the tabs have been rebuilt from the adapter, so the
        // tab strip and pager agree on position.
        viewPager.setCurrentItem(position);
    }

    @OnClick(R.id.img_action_bar_back)
    void gotoBack() {
        finish();
    }

    /**
     * Passes no search extras, so the appended "全部课程" entry gets null search and searchKey.
     */
    public static void startAc(Context context, ArrayList<GradeEntity> gradeEntities, int position) {
        Intent intent = new Intent(context, SequenceListActivity.class);
        intent.putExtra("grade", gradeEntities);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    public static void startAcSearch(Context context, ArrayList<GradeEntity> gradeEntities, int position,String search,String searchKey) {
        Intent intent = new Intent(context, SequenceListActivity.class);
        intent.putExtra("grade", gradeEntities);
        intent.putExtra("position", position);
        intent.putExtra("search", search);
        intent.putExtra("searchKey", searchKey);
        context.startActivity(intent);
    }
}
