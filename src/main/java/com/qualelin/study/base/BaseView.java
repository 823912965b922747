/*
 * View contract for presenters; showError is the one callback that every view must implement.
 */
package com.qualelin.study.base;

public interface BaseView {

    void showError(String msg);

}
