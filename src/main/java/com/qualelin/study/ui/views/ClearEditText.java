/*
 * Keeps a clear icon in the right compound drawable slot only while the field has focus and text,
 * and empties the field when a touch is released over that icon. The focus override and the text
 * watcher both call updateClearIcon, and the touch handler acts only when the icon is the one
 * currently shown, so all three stay in step through that drawable slot.
 */
package com.qualelin.study.ui.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除图标，点击图标清空文字。
 * Every text change (typing or setText) is reported through OnTextChangedListener.
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * 文字变化回调，在 afterTextChanged 之后调用
     */
    public interface OnTextChangedListener {
        void onTextChanged();
    }

    private Drawable mClearDrawable;
    private boolean hasFoucs;
    private OnTextChangedListener mTextChangedListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // mutate gives this view its own drawable state, so setting bounds here leaves other users
        // of the system icon untouched.
        Drawable d = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        if (d != null) {
            mClearDrawable = d.mutate();
            // 图标大小与文字高度一致
            int size = (int) (getTextSize() + 0.5f);
            // The size is rounded from the text size, so 16.4px gives (int) 16.9 = 16. A zero text
            // size falls back to the icon's own height.
            if (size <= 0) {
                size = d.getIntrinsicHeight();
            }
            // setCompoundDrawables uses the bounds exactly as given, so they must be set before
            // the icon is first shown.
            mClearDrawable.setBounds(0, 0, size, size);
        }
        // The constructor can run before the listener is set; the watcher reads the field later.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
                if (mTextChangedListener != null) {
                    mTextChangedListener.onTextChanged();
                }
            }
        });
        // Reads the current focus so the first icon update matches it rather than the field's
        // default of false.
        hasFoucs = isFocused();
        updateClearIcon();
    }

    public void setOnTextChangedListener(OnTextChangedListener l) {
        this.mTextChangedListener = l;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        hasFoucs = focused;
        updateClearIcon();
    }

    /**
     * 有焦点且有内容时显示清除图标，否则隐藏；保留其它三个方向的 drawable
     */
    private void updateClearIcon() {
        if (mClearDrawable == null) {
            return;
        }
        Editable text = getText();
        boolean visible = hasFoucs && text != null && text.length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = visible ? mClearDrawable : null;
        // Comparing first skips setCompoundDrawables, which requests a new layout, when the slot
        // already holds the right drawable.
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mClearDrawable != null
                && getCompoundDrawables()[2] == mClearDrawable) {
            // 点击区域：从图标左边缘到控件右侧内边距之间
            int right = getWidth() - getPaddingRight();
            // For example, width 600, right padding 20 and a 40px icon give a hit range of x from
            // 540 to 600, with the padding included.
            int left = right - mClearDrawable.getBounds().width();
            float x = event.getX();
            if (x >= left && x <= getWidth()) {
                // 清空后仍交给父类处理 UP，结束按下状态
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }
}
