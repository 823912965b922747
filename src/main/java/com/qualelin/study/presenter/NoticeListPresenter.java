/*
 * Plugs notices into the shared list presenter by supplying a NoticeListRepository and a page size
 * of 30.
 */
package com.qualelin.study.presenter;

import com.qualelin.study.model.NoticeEntity;
import com.qualelin.study.model.source.NoticeListRepository;
import com.qualelin.study.presenter.contract.NoticeListContract;

public class NoticeListPresenter extends AbsListBasePresenter<
        NoticeEntity,
        NoticeListRepository,
        NoticeListContract.View> implements NoticeListContract.Presenter{

    /**
     * Returns a new repository on each call.
     */
    @Override
    protected NoticeListRepository getRepository() {
        return new NoticeListRepository();
    }

    @Override
    protected int getPageSize() {
        return 30;
    }
}
