/*
 * Home search box built on an AppCompat SearchView. Every text change is forwarded to the hosting
 * fragment's toShowSearchItem. Submitting, or calling toSearch, empties the box, drops focus and
 * opens SequenceListActivity. The activity gets the grade list, its size plus one, the query and
 * the field to search. setGradeDate must run before either search path, since both read
 * gradeEntities. clearFource moves focus onto the surrounding layout so the box no longer holds
 * it.
 */
package com.qualelin.study.ui.activity.home.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualelin.study.R;
import com.qualelin.study.model.GradeEntity;
import com.qualelin.study.ui.activity.course.SequenceListActivity;
import com.qualelin.study.ui.activity.home.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页查询框
 */
public class HomeSearchView extends FrameLayout {

    @BindView(R.id.search_home)
    SearchView searchView;
    @BindView(R.id.layout_search)
    LinearLayout fouce;

    List<GradeEntity> gradeEntities;

    Context mContext;

    EditText editText;

    HomeFragment homeFragment;

    public HomeSearchView(Context context,HomeFragment fragment) {
        super(context);
        this.mContext = context;
        this.homeFragment = fragment;

        View view = View.inflate(mContext, R.layout.view_home_search, null);
        ButterKnife.bind(this,view);
        addView(view);

        initSearchView();
    }

    private void initSearchView() {
        searchView.setIconifiedByDefault(false);
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchView.setQueryHint("直接搜索课程、讲师");
        // Clearing these backgrounds removes the SearchView's own backgrounds behind its query
        // area and submit area.
        searchView.findViewById(R.id.search_plate).setBackground(null);
        searchView.findViewById(R.id.submit_area).setBackground(null);

        //  默认去除焦点
        searchView.clearFocus();

        // The inner EditText is fetched by the support library's id so its hint color, text color
        // and size can be styled directly.
        editText = searchView.findViewById(R.id.search_src_text);
        editText.setHintTextColor(ContextCompat.getColor(mContext, R.color.base_text_color_grey));
        editText.setTextColor(ContextCompat.getColor(mContext, R.color.base_text_color_grey));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Emptying the text also fires afterTextChanged with an empty string, so the
                // fragment receives "" after every search.
                editText.setText("");
                searchView.clearFocus();

                // Example: with 3 grades the activity receives 4 as its third argument, along with
                // the field name "name".
                SequenceListActivity.startAcSearch(mContext,(ArrayList<GradeEntity>)gradeEntities,gradeEntities.size() + 1,query,"name");
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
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
                homeFragment.toShowSearchItem(s.toString());
            }
        });
    }


    public void setGradeDate(List<GradeEntity> list) {
        this.gradeEntities = list;
    }

    /**
     * Does the same steps as a submit, except that the caller picks both the search text and the
     * field name.
     */
    public void toSearch(String search ,String fild) {
        editText.setText("");
        searchView.clearFocus();
        SequenceListActivity.startAcSearch(mContext,(ArrayList<GradeEntity>)gradeEntities,gradeEntities.size() + 1,search,fild);
    }

    public void clearFource() {
        if (searchView != null) {
            searchView.clearFocus();
        }
        // The layout is first made focusable, including in touch mode, because otherwise
        // requestFocus returns false in touch mode.
        fouce.setFocusable(true);
        fouce.setFocusableInTouchMode(true);
        fouce.requestFocus();
    }
}
