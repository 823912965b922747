package com.qualelin.study;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.qualelin.study.ui.activity.login.LoginActivity;

import org.junit.Test;

public class LaunchTest extends AppTestCase {

    @Test
    public void withoutTokenOpensLogin() {
        MainActivity main = launch(MainActivity.class, new Intent());
        next(LoginActivity.class);
        assertTrue(main.isFinishing());
    }
}
