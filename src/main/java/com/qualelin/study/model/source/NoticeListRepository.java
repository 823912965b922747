/*
 * Supplies the notice-list contract's data by passing the caller's query map straight to the
 * notices endpoint with RxUtil's schedulers. The result reaches the given ApiCallBack. It is the
 * same request as AppRepository.getNotices, without AbsRepository's storage fields.
 */
package com.qualelin.study.model.source;

import com.qualelin.study.model.NoticeEntity;
import com.qualelin.study.model.http.ApiRequest;
import com.qualelin.study.model.http.callback.ApiCallBack;
import com.qualelin.study.model.response.PageListResponse;
import com.qualelin.study.presenter.contract.NoticeListContract;
import com.qualelin.study.util.RxUtil;

import java.util.HashMap;

public class NoticeListRepository implements NoticeListContract.Repository {
    @Override
    public void getListData(HashMap<String, String> map, ApiCallBack<PageListResponse<NoticeEntity>> callBack) {
        ApiRequest.getNotices(map)
                .compose(RxUtil.applySchedulers())
                .subscribe(callBack);
    }
}
