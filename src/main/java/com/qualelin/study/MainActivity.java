/*
 * Splash screen that waits one second and then routes by the stored token. A non-empty token is
 * handed to RequestParamKeeper and opens HomeActivity; otherwise LoginActivity opens. In either
 * case this screen finishes.
 */
package com.qualelin.study;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.qualelin.study.base.SimpleActivity;
import com.qualelin.study.model.http.RequestParamKeeper;
import com.qualelin.study.model.source.AppRepository;
import com.qualelin.study.ui.activity.home.HomeActivity;
import com.qualelin.study.ui.activity.login.LoginActivity;
import com.qualelin.study.util.StringUtil;

public class MainActivity extends SimpleActivity {

    @BindView(R.id.layout_content)
    LinearLayout layoutContent;

    /**
     * Created in initVariable, so it is null before then; the delayed runnable depends on it being
     * set.
     */
    AppRepository appRepository;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, layoutContent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initVariable() {
        appRepository = new AppRepository();
        // Routes after 1000 ms, posted so the main thread draws this screen meanwhile.
        layoutContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The token is read twice from the repository. Calling finish() in both branches
                // removes the splash from the back stack, so pressing Back never returns here.
                if (!StringUtil.isEmpty(appRepository.getToken())) {
                    RequestParamKeeper.initToken(appRepository.getToken());
                    HomeActivity.startAc(mContext);
                    finish();
                } else {
                    LoginActivity.startAc(mContext);
                    finish();
                }
            }
        }, 1000);
    }
}
