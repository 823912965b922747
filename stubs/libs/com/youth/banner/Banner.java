// Stand-in for the Banner view of the Banner 1.4 library (com.youth.banner),
// written for this app because no package registry here serves that library.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: one centre-cropped ImageView per image in a ViewPager, dot indicators at
 * the bottom, optional auto-play, and a click callback with the slide's index.
 */
public class Banner extends FrameLayout {

    // Indicator gravity values: 5 = left, 6 = centre, 7 = right.
    private static final int GRAVITY_LEFT = 5;
    private static final int GRAVITY_RIGHT = 7;

    private static final int DOT_SELECTED = Color.WHITE;
    private static final int DOT_NORMAL = 0x88FFFFFF;

    private final ViewPager pager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private final List<View> dots = new ArrayList<>();

    private int bannerStyle = 1;
    private int indicatorGravity = 6;
    private ImageLoader imageLoader;
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private OnBannerListener listener;

    private boolean started;
    private boolean attached;
    private int slideCount;

    // Moves to the next slide, wrapping to the first, then schedules itself again.
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (slideCount > 1) {
                int next = (pager.getCurrentItem() + 1) % slideCount;
                // Wrapping from the last slide to the first jumps back without animation, and the
                // user cannot swipe past either end in this stub, unlike the library, which pads
                // the pager with copies of the end slides so the loop runs on seamlessly.
                pager.setCurrentItem(next, next != 0);
            }
            scheduleNext();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    /**
     * Attributes from XML go only to FrameLayout here, so banner attributes set in a layout, such
     * as delay time, auto-play or indicator size, have no effect in this stub, unlike the library,
     * which reads them from its styleable attributes.
     */
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(8);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    /** 0 hides the indicator; any other value shows dots. */
    public Banner setBannerStyle(int bannerStyle) {
        // Only 0 is told apart here: every other style shows plain dots, so the number and title
        // indicators of the library's other styles never appear in this stub.
        this.bannerStyle = bannerStyle;
        applyIndicatorLayout();
        return this;
    }

    /** 5 = left, 6 = centre, 7 = right. */
    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        applyIndicatorLayout();
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        scheduleNext();
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Stores the images for the next start(). */
    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    /** Builds (or rebuilds) the slides and dots from the stored images, through the image loader. */
    public Banner start() {
        handler.removeCallbacks(autoPlayTask);
        Context context = getContext();

        final List<View> slides = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            ImageView iv = imageLoader.createImageView(context);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            final int position = i;
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            imageLoader.displayImage(context, images.get(i), iv);
            slides.add(iv);
        }
        slideCount = slides.size();

        // A new adapter replaces the old slides.
        pager.setAdapter(new SlideAdapter(slides));
        pager.setCurrentItem(0, false);

        buildDots(slideCount);
        selectDot(0);
        applyIndicatorLayout();

        started = true;
        scheduleNext();
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        handler.removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    // Pauses auto-play while the user touches the banner.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(autoPlayTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scheduleNext();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void scheduleNext() {
        handler.removeCallbacks(autoPlayTask);
        if (autoPlay && started && attached && slideCount > 1 && delayTime > 0) {
            handler.postDelayed(autoPlayTask, delayTime);
        }
    }

    private void buildDots(int count) {
        indicator.removeAllViews();
        dots.clear();
        int size = dp(6);
        int margin = dp(3);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            indicator.addView(dot, lp);
            dots.add(dot);
        }
    }

    private void selectDot(int position) {
        for (int i = 0; i < dots.size(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? DOT_SELECTED : DOT_NORMAL);
            dots.get(i).setBackgroundDrawable(d);
        }
    }

    private void applyIndicatorLayout() {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        int horizontal;
        if (indicatorGravity == GRAVITY_LEFT) {
            horizontal = Gravity.LEFT;
        } else if (indicatorGravity == GRAVITY_RIGHT) {
            horizontal = Gravity.RIGHT;
        } else {
            horizontal = Gravity.CENTER_HORIZONTAL;
        }
        lp.gravity = Gravity.BOTTOM | horizontal;
        indicator.setLayoutParams(lp);
        boolean show = bannerStyle != 0 && dots.size() > 1;
        indicator.setVisibility(show ? VISIBLE : GONE);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    // Pages over a fixed list of slide views.
    private static class SlideAdapter extends PagerAdapter {
        private final List<View> slides;

        SlideAdapter(List<View> slides) {
            this.slides = slides;
        }

        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = slides.get(position);
            if (v.getParent() instanceof ViewGroup) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
