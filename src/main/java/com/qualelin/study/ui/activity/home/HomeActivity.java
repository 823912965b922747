/*
 * Shows three fragment pages in a ViewPager and keeps them in step with a three-button RadioGroup
 * tab bar. Swiping checks the button whose id sits at the same index in checkId, and checking a
 * button moves the pager to the matching page. fragmentList is shared by the pager adapter and by
 * setMyCourse and showNewCourse, which forward data to the page at index 2. All wiring happens in
 * initVariable, and initEventAndData does nothing.
 */
package com.qualelin.study.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.qualelin.study.R;
import com.qualelin.study.base.SimpleActivity;
import com.qualelin.study.model.CourseEntity;
import com.qualelin.study.model.MyTimeTableEntity;
import com.qualelin.study.ui.activity.home.fragment.HomeFragment;
import com.qualelin.study.ui.activity.home.fragment.MyFragment;
import com.qualelin.study.ui.activity.home.fragment.StudyFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends SimpleActivity {


  @BindView(R.id.home_vp)
  ViewPager viewPager;
  @BindView(R.id.layout_tab)
  RadioGroup mRgTabs;
  List<Fragment> fragmentList = new ArrayList<>();
  /**
   * Radio button ids in page order. Index i here must match index i in fragmentList and the switch
   * in onCheckedChanged, or tabs and pages drift apart.
   */
  int[] checkId;


  @Override
  protected int getLayout() {
    return R.layout.activity_home;
  }


  @Override
  protected void initEventAndData() {

  }

  @Override
  protected void initVariable() {
    checkId = new int[] {
            R.id.rb_main,R.id.rb_study,R.id.rb_my
    };

    // Order fixes the page indices (0 home, 1 study, 2 my); setMyCourse and showNewCourse depend
    // on MyFragment being at index 2.
    fragmentList.add(HomeFragment.getInstance());
    fragmentList.add(StudyFragment.getInstance());
    fragmentList.add(MyFragment.getInstance());

    FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
      @Override
      public Fragment getItem(int i) {
        return fragmentList.get(i);
      }

      @Override
      public int getCount() {
        return fragmentList.size();
      }

      // After the activity is recreated the pager shows the restored fragments, not those from
      // getItem, so fragmentList is pointed at them.
      @Override
      public Object instantiateItem(ViewGroup container, int i) {
        Fragment fragment = (Fragment) super.instantiateItem(container, i);
        fragmentList.set(i, fragment);
        return fragment;
      }

    };


    viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {
      }

      @Override
      public void onPageSelected(int i) {
        // Maps the page index back to its tab, e.g. page 1 checks R.id.rb_study.
        mRgTabs.check(checkId[i]);

      }

      @Override
      public void onPageScrollStateChanged(int i) {
      }
    });
    viewPager.setAdapter(adapter);
    // With three pages a limit of 3 keeps every page alive once created, so the fragment that
    // setMyCourse reaches through fragmentList stays attached while other tabs are shown.
    viewPager.setOffscreenPageLimit(3);
    viewPager.setCurrentItem(0);

    mRgTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each button id to its page index: rb_main to 0, rb_study to 1, rb_my to 2. Any
        // other id is ignored.
        switch (checkedId) {
          case R.id.rb_main:
            viewPager.setCurrentItem(0);

            break;
          case R.id.rb_my:
            viewPager.setCurrentItem(2);
            break;
          case R.id.rb_study:
            viewPager.setCurrentItem(1);
            break;
          default:
        }
      }
    });


  }

  @Override
  protected void setStatusBar() {
    // Sets a white status bar colour with alpha 0, then switches the status bar to light mode so
    // its icons stay visible on white.
    StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.white), 0);
    StatusBarUtil.setLightMode(this);

  }

  /**
   * Casts index 2 to MyFragment; the list entry is the live fragment because instantiateItem
   * updates it.
   */
  public void setMyCourse(MyTimeTableEntity myTimeTableEntity) {
    ((MyFragment) fragmentList.get(2)).setMyCourse(myTimeTableEntity);
  }

  public void showNewCourse(List<CourseEntity> courseNewInfoList) {
    ((MyFragment) fragmentList.get(2)).showNewCourse(courseNewInfoList);
  }

  /**
   * Launches with a plain intent that carries no extras.
   */
  public static void startAc(Context context) {
    context.startActivity(new Intent(context, HomeActivity.class));
  }
}
