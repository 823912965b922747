package com.qualelin.study.presenter;

import com.qualelin.study.base.BasePresenter;
import com.qualelin.study.base.BaseView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base presenter. attachView keeps the view and creates the repository; every request or event
 * subscription handed to addSubscrebe ends in detachView.
 */
public abstract class AbsPresenter<V extends BaseView> implements BasePresenter<V> {

    protected V mView;

    private CompositeSubscription mCompositeSubscription;

    @Override
    public void attachView(V view) {
        mView = view;
        initRepository();
    }

    @Override
    public void detachView() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
        mView = null;
    }

    protected void addSubscrebe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    protected abstract void initRepository();
}
