/*
 * Notice strip that scrolls notice titles through a RollTextView. bindData turns each NoticeEntity
 * into a ScrollNotify that carries only its title, keeping list order. It hands that list to the
 * view and makes a tap on the view open the notice list screen.
 */
package com.qualelin.study.ui.activity.home.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualelin.study.R;
import com.qualelin.study.model.NoticeEntity;
import com.qualelin.study.ui.activity.notice.NoticeListActivity;
import com.qualelin.study.ui.views.RollTextView;

import java.util.ArrayList;
import java.util.List;

public class HomeNoticeView extends FrameLayout {
    Context mContext;

    @BindView(R.id.tv_notice)
    RollTextView tvNotice;

    public HomeNoticeView(Context context) {
        super(context);
        this.mContext = context;

        View view = View.inflate(mContext, R.layout.view_home_notice, null);
        ButterKnife.bind(this,view);
        addView(view);
    }

    /**
     * The click listener is attached here and not in the constructor, so taps do nothing until
     * data has been bound once; later calls just replace the listener.
     */
    public void bindData(List<NoticeEntity> list)
    {
        List<RollTextView.ScrollNotify> scrollList = new ArrayList<RollTextView.ScrollNotify>();
        for (NoticeEntity e : list) {
            RollTextView.ScrollNotify scrollNotify = new RollTextView.ScrollNotify();
            scrollNotify.text = e.getTitle();
            scrollList.add(scrollNotify);
        }
        tvNotice.setDataList(scrollList);
        tvNotice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeListActivity.startAc(mContext);
            }
        });
    }
}
