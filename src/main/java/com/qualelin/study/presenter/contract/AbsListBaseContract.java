/*
 * Defines the shared parts of a paged list screen: a View typed by item, a Presenter whose
 * loadData takes whether this is a first load, and a Repository that fetches one page from string
 * parameters into a PageListResponse callback. The notice and course list contracts extend all
 * three with their own item type.
 */
package com.qualelin.study.presenter.contract;

import com.qualelin.study.base.BasePresenter;
import com.qualelin.study.base.BaseRepository;
import com.qualelin.study.base.BaseView;
import com.qualelin.study.model.http.callback.ApiCallBack;
import com.qualelin.study.model.response.PageListResponse;

import java.util.HashMap;
import java.util.List;

public interface AbsListBaseContract {

    /**
     * 列表页面的View，继承了{@link BaseView}
     */
    interface View<T> extends BaseView {

        /**
         * 请求页面首次加载初始数据
         */
        void showListData(List<T> list);

        /**
         * 下拉刷新数据
         */
        void onRefresh(List<T> list);

        /**
         * 展示列表为空
         */
        void showListEmpty();

        /**
         * 展示加载失败页面
         */
        void showLoadError();

        /**
         * 展示加载数据完成页面
         */
        void showloadComplete();

        /**
         * 通知调用者加载更多数据
         */
        void loadMoreIsHas();

        /**
         * 加载成功
         */
        void loadDataSuccess();

        /**
         * 加载失败
         */
        void loadDataError();
    }

    /**
     * V is bound only to BaseView, not to View<T>, so nothing here ties the presenter's view to a
     * list item type.
     */
    interface Presenter<V extends BaseView> extends BasePresenter<V> {

        /**
         * @param isFirst 是否第一次加载新的数据
         */
        void loadData(boolean isFirst);
    }

    interface Repository<T> extends BaseRepository {

        /**
         * 加载列表数据
         */
        void getListData(HashMap<String, String> params, ApiCallBack<PageListResponse<T>> callBack);
    }
}
