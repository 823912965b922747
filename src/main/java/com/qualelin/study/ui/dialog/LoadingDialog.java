/*
 * Shows a full-size loading dialog whose image spins with a linear rotation while the dialog is
 * visible. onCreate inflates the content and installs a back-key filter. show starts the
 * animation, and dismiss stops it. setCancelable is redirected so that one flag controls both
 * outside touches and the back key.
 */
package com.qualelin.study.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.qualelin.study.R;

public class LoadingDialog extends AlertDialog {

    /**
     * Defaults to true, so the back key and outside touches close the dialog until
     * setCancelable(false) is called.
     */
    private boolean isCanCancel = true;
    private Animation animation;

    ImageView imageView;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    protected LoadingDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // The base cancelable flag is never changed here; the back key is handled by the key
        // listener set in onCreate instead.
        setCanceledOnTouchOutside(cancelable);
        this.isCanCancel = cancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(getContext());

        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    // Returning true consumes the back key so the dialog stays open; returning
                    // false lets the default handling cancel it.
                    return !isCanCancel;
                }
                return false;
            }
        });
    }

    private void initView(Context ctx) {
        View view = View.inflate(ctx, R.layout.loading_dialog, null);
        imageView = view.findViewById(R.id.iv_loading);
        animation = AnimationUtils.loadAnimation(ctx, R.anim.anim_circle_rotate);
        LinearInterpolator lir = new LinearInterpolator();
        animation.setInterpolator(lir);

        setContentView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void show() {
        // super.show comes first because on the first show it runs onCreate, which creates
        // imageView; starting the animation earlier would hit a null view.
        super.show();
        imageView.startAnimation(animation);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // imageView is null if dismiss runs before the dialog was ever created.
        if(imageView!=null)imageView.clearAnimation();
    }

}
