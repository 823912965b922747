/*
 * Presenter contract: BaseFragment calls attachView once its view exists and detachView in
 * onDestroy.
 */
package com.qualelin.study.base;

public interface BasePresenter<T extends BaseView> {

    void attachView(T baseView);

    void detachView();

}
