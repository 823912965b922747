/*
 * Loads a paged course list through the inherited list presenter, 30 items a page, and sends a
 * chosen set of courses in one request. chooseAllCourse joins the course ids into one
 * comma-separated string and passes it with a fixed "1" to the repository. The result reaches the
 * view as chooseCourseSuccess or as the error description, and the callback is registered with
 * addSubscrebe.
 */
package com.qualelin.study.presenter;

import com.qualelin.study.model.CourseEntity;
import com.qualelin.study.model.http.callback.ApiCallBack;
import com.qualelin.study.model.response.BaseResponse;
import com.qualelin.study.model.source.SequencleListRepository;
import com.qualelin.study.presenter.contract.SequencleListContract;

import java.util.List;

public class SequencleListPresenter
        extends AbsListBasePresenter<CourseEntity, SequencleListRepository, SequencleListContract.View>
        implements SequencleListContract.Presenter {

    @Override
    protected SequencleListRepository getRepository() {
        return new SequencleListRepository();
    }

    @Override
    protected int getPageSize() {
        return 30;
    }

    @Override
    public void chooseAllCourse(List<CourseEntity> list) {
        // A null or empty list ends at courseIsEmpty with no request, which also keeps the
        // substring below from getting an end index of -1.
        if (list == null || list.size() == 0) {
            mView.courseIsEmpty();
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();

        for (CourseEntity course : list) {
            // Every id gets a trailing comma; ids 5 and 9 build "5,9,", which the substring below
            // cuts to "5,9".
            stringBuilder.append(course.getId() + ",");
        }

        ApiCallBack<Object> apiCallBack = new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                mView.chooseCourseSuccess();
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                mView.showError(baseResponse.getDesc());
            }
        };
        // 去掉末尾多余的逗号
        mRepository.chooseCourse(stringBuilder.toString().substring(0, stringBuilder.length() - 1), "1", apiCallBack);

        addSubscrebe(apiCallBack);
    }
}
