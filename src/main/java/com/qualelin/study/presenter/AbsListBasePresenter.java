/*
 * Drives a paged list screen: loadData asks the subclass's repository for one page at a time,
 * appends each non-empty page to mData and tells the view whether more pages exist, paging has
 * ended, the list is empty or the request failed. Paging state (mPage, mLoadComplate and the
 * request map) lives in fields shared between loadData and its anonymous callback, so a refresh
 * resets them before the next request is built. Subclasses supply the repository through
 * getRepository and may change the page size or add request parameters. initRepository must run
 * before loadData, because it creates the lists and the map that loadData writes to.
 */
package com.qualelin.study.presenter;

import com.qualelin.study.model.http.callback.ApiCallBack;
import com.qualelin.study.model.response.BaseResponse;
import com.qualelin.study.model.response.PageListResponse;
import com.qualelin.study.presenter.contract.AbsListBaseContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class AbsListBasePresenter<T, R extends AbsListBaseContract.Repository<T>, V extends AbsListBaseContract.View<T>>
        extends AbsPresenter<V> implements AbsListBaseContract.Presenter<V> {

    private static final int DEFAULT_PAGE_SIZE = 20;
    private int mPage;
    protected List<T> mData;

    private boolean mLoadComplate;

    private HashMap<String, String> mAddedParam;

    private int mPageSize;
    private List<T> mDataCopy;
    protected R mRepository;
    private ApiCallBack<PageListResponse<T>> apiCallBack;

    @Override
    protected void initRepository() {
        mRepository = getRepository();
        initVariable();
    }

    private void initVariable() {
        mPage = 1;
        mPageSize = getPageSize();
        mLoadComplate = false;
        mData = new ArrayList<T>();
        mDataCopy = new ArrayList<T>();
        mAddedParam = new HashMap<>();
    }

    @Override
    public void loadData(boolean isRefresh) {
        loadData(isRefresh,mAddedParam);
    }

    /**
     * The given map replaces the stored one and then receives the page and pageSize entries, so a
     * later loadData(boolean) reuses that same map with those two values overwritten.
     */
    public void loadData(boolean isRefresh,HashMap<String, String> addedParam){
        mAddedParam=addedParam;
        if (isRefresh) {
            mDataCopy.clear();//清空拷贝list
            mDataCopy.addAll(mData);//添加原有list
            // The view gets a copy of the old rows before mData is cleared, so it still holds them
            // while the new first page loads.
            mView.onRefresh(mDataCopy);
            mData.clear();
            mPage = 1;
            mLoadComplate = false;
        }
        if (mLoadComplate) {
            //加载完成
            return;
        }
        // Only the newest request's callback is kept; the previous one is unsubscribed before a
        // new one is created and handed to the repository.
        if(apiCallBack!=null){
            apiCallBack.unsubscribe();
        }
        apiCallBack=new ApiCallBack<PageListResponse<T>>() {
            @Override
            public void onSuccess(PageListResponse<T> result) {
                if(result!=null){
                    // Only a non-empty page advances mPage, so an error or an empty reply leaves
                    // the next request on the same page number.
                    if(result.getData()!=null && !result.getData().isEmpty()){
                        //数据请求成功
                        //有数据
                        mPage++;
                        mData.addAll(result.getData());
                        // A short page ends paging: with the default size 20, pages of 20 and then
                        // 7 rows leave mPage at 3, set mLoadComplate and make later non-refresh
                        // calls return early until a refresh.
                        if(result.getData().size() < mPageSize){
                            //已加载完
                            mView.showloadComplete();//展示加载完
                            mLoadComplate = true;
                        }else {
                            mView.loadMoreIsHas();
                        }
                        mView.showListData(mData);
                    }else{
                        //暂无数据展示
                        if(mData.isEmpty()){
                            mView.showListData(mData);
                            mView.showListEmpty();
                        }else {
                            //加载更多为空
                            mLoadComplate = true;
                            mView.showloadComplete();//展示加载完
                        }
                    }
                }else{
                    if(mData.isEmpty()){
                        //数据请求失败
                        mView.showLoadError();
                    }else {
                        mView.showError("数据加载失败");
                    }
                }
                // loadDataSuccess follows every onSuccess branch, including a null result, while
                // onError ends with loadDataError instead.
                mView.loadDataSuccess();
            }

            @Override
            public void onError(BaseResponse errorResponse) {
                // With no rows yet the full error state is shown; once rows are on screen only a
                // message is shown, so the list stays visible.
                if(mData.isEmpty()){
                    //数据请求失败
                    mView.showLoadError();
                }else{
                    mView.showError(errorResponse.getDesc());
                }
                mView.loadDataError();
            }
        };
        mAddedParam.put("page", String.valueOf(mPage));
        mAddedParam.put("pageSize", String.valueOf(mPageSize));
        // Subclass parameters are merged last, so they override page or pageSize if they use those
        // keys.
        if(additionalParam()!=null){
            mAddedParam.putAll(additionalParam());
        }
        mRepository.getListData(mAddedParam, apiCallBack);
        addSubscrebe(apiCallBack);
    }

    protected HashMap<String, String> additionalParam() {
        return null;
    }


    protected int getPageSize() {
        return DEFAULT_PAGE_SIZE;
    }

    protected abstract R getRepository();
}
