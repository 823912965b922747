/*
 * Declares the callbacks that the dialog's host activity implements to start, leave and submit an
 * exam.
 */
package com.qualelin.study.ui.dialog;

/**
 * 确定按钮回掉
 * */
public interface DialogCallBack {
    void startExam();

    void endExam();

    void toSubmitExam();
}
