/*
 * Shows LoadingDialog on a login screen and sends it a back key press. It then checks whether the
 * dialog is still showing, once with setCancelable(false) and once with the default.
 */
package com.qualelin.study.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import com.qualelin.study.AppTestCase;
import com.qualelin.study.R;
import com.qualelin.study.ui.activity.login.LoginActivity;
import com.qualelin.study.ui.dialog.LoadingDialog;

import org.junit.Test;

/**
 * The loading dialog's back key: it closes the dialog unless the caller made it uncancelable.
 */
public class LoadingDialogRulesTest extends AppTestCase {

    @Test
    public void backClosesTheDialogOnlyWhenItIsCancelable() {
        LoginActivity screen = launch(LoginActivity.class, new Intent());
        // dialog_new is the style the dialogs are built with here.
        LoadingDialog fixed = new LoadingDialog(screen, R.style.dialog_new);
        fixed.setCancelable(false);
        fixed.show();
        pressBack(fixed);
        assertTrue(fixed.isShowing());

        LoadingDialog plain = new LoadingDialog(screen, R.style.dialog_new);
        plain.show();
        pressBack(plain);
        assertFalse(plain.isShowing());
    }

    private static void pressBack(LoadingDialog dialog) {
        idle(); // the shown dialog's window is attached
        // Down and up together make one full back press.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }
}
