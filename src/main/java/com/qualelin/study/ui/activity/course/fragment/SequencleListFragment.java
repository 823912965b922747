/*
 * Fragment that lists the courses of one grade, or of a search passed in with it, and lets the
 * user narrow the list by course name or teacher name. Every query goes through one shared filter
 * map. initEventAndData seeds the map from the grade, and the search box and the two search links
 * each change the name keys before calling the presenter's loadData with the whole map. mDialog is
 * shown while a request runs, and showListData, showError, courseIsEmpty and chooseCourseSuccess
 * dismiss it. Focus is moved off the search box on resume, on visibility changes and when the
 * keyboard hides.
 */
package com.qualelin.study.ui.activity.course.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualelin.study.R;
import com.qualelin.study.model.CourseEntity;
import com.qualelin.study.model.GradeEntity;
import com.qualelin.study.model.builder.AbsListBuilder;
import com.qualelin.study.presenter.SequencleListPresenter;
import com.qualelin.study.presenter.contract.SequencleListContract;
import com.qualelin.study.ui.activity.course.CourseDetailActivity;
import com.qualelin.study.ui.activity.course.adapter.SequencleListAdapter;
import com.qualelin.study.ui.dialog.ChooseCourseDialog;
import com.qualelin.study.ui.fragment.AbsListFragment;
import com.qualelin.study.util.AppUtils;
import com.qualelin.study.util.SoftKeyBoardListener;
import com.qualelin.study.util.StringUtil;
import com.qualelin.study.util.ToastUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.HashMap;
import java.util.List;

public class SequencleListFragment extends AbsListFragment<CourseEntity, SequencleListPresenter> implements SequencleListContract.View {

    @BindView(R.id.rv_content)
    SwipeRecyclerView mRvList;
    @BindView(R.id.rl_error_tip)
    LinearLayout mRlErrorTip;
    @BindView(R.id.tv_error_tip)
    TextView mTvErrorTip;
    @BindView(R.id.iv_error_tip)
    ImageView mIvErrorTip;
    @BindView(R.id.ptr_refresh)
    PtrFrameLayout mPtrRefresh;
    @BindView(R.id.search_home)
    SearchView searchView;
    @BindView(R.id.layout_search)
    LinearLayout fouce;
    @BindView(R.id.layout_search_item)
    LinearLayout layoutSearchItem;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;

    private SequencleListAdapter adapter;
    private GradeEntity gradeEntity;
    private ChooseCourseDialog courseDialog;

    /**
     * Filter map sent with every load. It holds the grade or search seed entry and at most one of
     * name or teacherName, because each search path removes the other key. It is created in
     * initEventAndData, and the listeners set in initSearchView use it.
     */
    HashMap<String, String> map;
    /**
     * The SearchView's inner text field, fetched by its id. The two search links read their text
     * from it.
     */
    EditText editText;

    public static SequencleListFragment getInstnace(GradeEntity entity) {
        SequencleListFragment fragment = new SequencleListFragment();
        Bundle bundle = new Bundle();
        // initVariable reads the grade back under this same key.
        bundle.putSerializable("grade", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initVariable() {
        gradeEntity = (GradeEntity) getArguments().getSerializable("grade");
        // onCreateAbsList hands this adapter to the list builder, so the adapter has to exist
        // before that call.
        adapter = new SequencleListAdapter(mContext);
        initSearchView();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        map = new HashMap<>();
        // A grade id takes precedence over a search. With id "", searchKey name and search java,
        // the map becomes {name=java}. With both empty, the map stays empty.
        if (!gradeEntity.getId().equals("")) {
            map.put("gradeName", gradeEntity.getName());
        } else if (!StringUtil.isEmpty(gradeEntity.getSearch())) {
            map.put(gradeEntity.getSearchKey(), gradeEntity.getSearch());
        }
        mPresenter.loadData(true, map);
    }

    @Override
    protected AbsListBuilder onCreateAbsList() {
        return new AbsListBuilder(mRvList, adapter)
                .tipTextView(mTvErrorTip, "暂无课程")
                .tipLayout(mRlErrorTip)
                .refreshLayout(mPtrRefresh)
                .tipImageView(mIvErrorTip)
                .dividerResId(R.drawable.divider_recycler_white_horizontal)
                .setIsGrid(2);
    }

    @Override
    protected SequencleListPresenter getPresenter() {
        return new SequencleListPresenter();
    }

    @Override
    protected void onItemClicked(SwipeRecyclerView parent, int position, View view) {
        // Looks up the course in the adapter's current list, so position must refer to that list.
        CourseDetailActivity.startAc(mContext, adapter.getData().get(position).getId());
    }

    @Override
    public void onRefresh(List<CourseEntity> datas) {
        adapter.setData(datas);
        adapter.notifyDataSetChanged();
    }

    private void initSearchView() {
        searchView.setIconifiedByDefault(false);
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchView.setQueryHint("直接搜索课程、讲师");
        // Removes the backgrounds of the query and submit areas inside the SearchView.
        searchView.findViewById(R.id.search_plate).setBackground(null);
        searchView.findViewById(R.id.submit_area).setBackground(null);
        searchView.clearFocus();
        editText = searchView.findViewById(R.id.search_src_text);
        editText.setHintTextColor(ContextCompat.getColor(mContext, R.color.base_text_color_grey));
        editText.setTextColor(ContextCompat.getColor(mContext, R.color.base_text_color_grey));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        // The prefill runs before either listener is attached, so it does not reload the list or
        // show the suggestion row.
        if (!StringUtil.isEmpty(gradeEntity.getSearch())) {
            editText.setText(gradeEntity.getSearch());
        }

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting searches by course name and drops any teacher filter. Returning false
                // leaves SearchView's own submit handling in place.
                map.put("name", query);
                map.remove("teacherName");
                mDialog.show();
                mPresenter.loadData(true, map);
                clearFource();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only a cleared box does anything here: both name filters are removed and the
                // list reloads with just the seed entry. Typing by itself does not search.
                if (newText.equals("")) {
                    clearFource();
                    AppUtils.hideSoftInputFromWindow(mActivity);
                    map.remove("name");
                    map.remove("teacherName");
                    mDialog.show();
                    mPresenter.loadData(true, map);
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text shows a row offering to search it as a course or as a
                // teacher. For wang, the two links read 课程：wang and 讲师：wang.
                if(!StringUtil.isEmpty(s.toString())){
                    layoutSearchItem.setVisibility(View.VISIBLE);
                    tvCourse.setText("课程："+s.toString());
                    tvTeacher.setText("讲师："+s.toString());
                }else {
                    layoutSearchItem.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.tv_course)
    void toSearchCourse() {
        // Course and teacher searches replace each other. For the text wang, this leaves name=wang
        // and no teacherName.
        map.remove("teacherName");
        map.put("name", editText.getText().toString());
        mDialog.show();
        mPresenter.loadData(true, map);
    }

    @OnClick(R.id.tv_teacher)
    void toSearchTeacher() {
        // Mirrors the course link, but stores the text under teacherName.
        map.remove("name");
        map.put("teacherName", editText.getText().toString());
        mDialog.show();
        mPresenter.loadData(true, map);
    }


    @Override
    public void showListData(List<CourseEntity> data) {
        super.showListData(data);
        // A finished load hides the suggestion row and closes the loading dialog before the
        // adapter takes the new list.
        layoutSearchItem.setVisibility(View.GONE);
        mDialog.dismiss();
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        clearFource();
        // The keyboard listener is registered again on every resume, and it takes focus off the
        // search box when the keyboard hides.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }
            @Override
            public void keyBoardHide(int height) {
                clearFource();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before the views are bound. fouce is null then, and the call is skipped.
        if(fouce!=null){
            clearFource();
            SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {
                }
                @Override
                public void keyBoardHide(int height) {
                    clearFource();
                }
            });
        }
    }

    // Moves focus from the search box to the surrounding layout.
    public void clearFource(){
        if (searchView != null) {
            searchView.clearFocus();
        }
        // fouce is not null-checked, so views must be bound when this runs. Making the layout
        // focusable in touch mode lets it take focus away from the text field.
        fouce.setFocusable(true);
        fouce.setFocusableInTouchMode(true);
        fouce.requestFocus();
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        // Closes the loading dialog on failure, since the load paths open it.
        mDialog.dismiss();
    }

    @Override
    public void chooseCourseSuccess() {
        mDialog.dismiss();
        courseDialog = new ChooseCourseDialog(mContext);
        // A new dialog is created on every success, replacing the reference to any earlier one.
        courseDialog.chooseAllCourse();
        courseDialog.show();
    }

    @Override
    public void courseIsEmpty() {
        mDialog.dismiss();
        ToastUtil.shortShow("该系列没有课程");
    }

    @OnClick(R.id.tv_choose_course)
    void chooseCourse(){
        mDialog.show();
        // Passes the list currently shown. chooseCourseSuccess and courseIsEmpty each close the
        // dialog opened here.
        mPresenter.chooseAllCourse(adapter.getData());
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_sequencle_list;
    }
}
