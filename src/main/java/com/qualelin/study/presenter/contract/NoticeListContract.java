/*
 * Binds the generic list contract to NoticeEntity items, adding no methods to its View, Presenter
 * or Repository.
 */
package com.qualelin.study.presenter.contract;

import com.qualelin.study.model.NoticeEntity;

public interface NoticeListContract {

    interface View extends AbsListBaseContract.View<NoticeEntity> {

    }

    interface Presenter extends AbsListBaseContract.Presenter<View> {

    }

    interface Repository extends AbsListBaseContract.Repository<NoticeEntity> {


    }
}
