/*
 * Home banner strip: an image carousel plus a search-suggestion row that starts out shown or
 * hidden as the layout sets it. bindData stores the entity list and hands its photo paths to the
 * Banner, whose GlideImageLoader draws each image. A tap looks up the same index in that list and
 * opens a web page for type 0 or a course detail screen for type 1. toShowSearch shows or hides
 * the suggestion row and remembers the keyword. Tapping either row label passes that keyword to
 * the hosting fragment's toSearch, together with a field name.
 */
package com.qualelin.study.ui.activity.home.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.qualelin.study.App;
import com.qualelin.study.R;
import com.qualelin.study.model.BannerEntity;
import com.qualelin.study.ui.activity.course.CourseDetailActivity;
import com.qualelin.study.ui.activity.home.fragment.HomeFragment;
import com.qualelin.study.ui.activity.html.WebViewActivity;
import com.qualelin.study.util.GlideRoundTransform;
import com.qualelin.study.util.StringUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * banner
 */
public class HomeBannerView extends FrameLayout {

    /**
     * Kept so a banner click can map its position back to an entity; positions match pathList
     * because both follow the same list order.
     */
    List<BannerEntity> mData;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;

    /**
     * Holds the last non-empty keyword from toShowSearch; an empty keyword hides the row but
     * leaves this value as it was.
     */
    String input;

    private Context mContext;

    HomeFragment homeFragment;

    public HomeBannerView(Context context, HomeFragment fragment) {
        super(context);
        this.mContext = context;
        this.homeFragment = fragment;

        View view = View.inflate(mContext, R.layout.view_home_banner, null);
        ButterKnife.bind(this,view);
        addView(view);

        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setImageLoader(new GlideImageLoader());
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Types other than 0 and 1, or an empty url, make the click do nothing.
                if(mData.get(position).getType() == 0) {
                    if(!StringUtil.isEmpty(mData.get(position).getUrl())) {
                        WebViewActivity.startAc(mContext,mData.get(position).getUrl(),mData.get(position).getTitle());
                    }
                }else if(mData.get(position).getType() == 1) {
                    if(!StringUtil.isEmpty(mData.get(position).getUrl())) {
                        // 课程详情
                        CourseDetailActivity.startAc(mContext,mData.get(position).getUrl());
                    }
                }
            }
        });
    }

    /**
     * Example: keyword "java" shows the row, puts "java" after both label prefixes and stores it
     * in input, so tapping the course label searches "java" on field "name".
     */
    public void toShowSearch(String keyword) {
        if(!StringUtil.isEmpty(keyword)) {
            input = keyword;
            layoutSearch.setVisibility(VISIBLE);
            tvCourse.setText("课程：" + keyword);
            tvTeacher.setText("讲师：" + keyword);
        }else {
            layoutSearch.setVisibility(GONE);
        }
    }

    @OnClick(R.id.tv_course)
    void toSearchCourse() {
        homeFragment.toSearch(input,"name");
    }


    @OnClick(R.id.tv_teacher)
    void toSearchTeacher() {
        homeFragment.toSearch(input,"teacherName");
    }

    public void bindData(List<BannerEntity> list) {
        this.mData = list;
        List<String> pathList = new ArrayList<>();
        // Each entity contributes its photo path, in list order, as the source the image loader
        // later receives.
        for (BannerEntity e : list) {
            pathList.add(e.getPhoto());
            Log.e("TAG", e.getPhoto());
        }

        //设置图片集合
        banner.setImages(pathList);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Each image is fit-centered inside the view and then passed through
            // GlideRoundTransform; the course placeholder shows while the image loads.
            Glide.with(mContext).load(path).placeholder(R.mipmap.icon_temp_course).transform(new FitCenter(mContext), new GlideRoundTransform(App.getInstance(), 2)).into(imageView);
        }
    }
}
