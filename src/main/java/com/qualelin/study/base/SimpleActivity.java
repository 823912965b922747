package com.qualelin.study.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qualelin.study.App;
import com.qualelin.study.R;

/**
 * Base activity with the same order as SimpleFragment: layout, view binding, status bar,
 * initVariable, initEventAndData. Open activities are registered with App.
 */
public abstract class SimpleActivity extends AppCompatActivity {

    protected Activity mContext;
    protected ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayout());
        ButterKnife.bind(this);
        App.getInstance().addActivity(this);
        setStatusBar();
        initVariable();
        onViewReady();
        initEventAndData();
    }

    /**
     * Runs between initVariable and initEventAndData; BaseActivity attaches its presenter here.
     */
    protected void onViewReady() {
    }

    protected abstract int getLayout();

    protected abstract void setStatusBar();

    protected abstract void initVariable();

    protected abstract void initEventAndData();

    /**
     * Requires the layout to contain the action bar back and title views; back closes the page.
     */
    protected void setUpDefaultToolbar(String title) {
        ivBack = findViewById(R.id.img_action_bar_back);
        TextView tvTitle = findViewById(R.id.tv_action_bar_title);
        tvTitle.setText(title);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getInstance().removeActivity(this);
    }
}
