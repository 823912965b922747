/*
 * Exercises the account flows end to end through the AppTestCase helpers. Each test drives real
 * screens by typing and clicking, waits on toasts or started activities while requests reach the
 * stub backend, and checks stored settings such as the token and phone. CodeLog captures
 * verification codes from the backend's logger, since the test reads them from there. Most tests
 * reach their first screen through signIn, so a broken login fails them too.
 */
package com.qualelin.study.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualelin.study.AppTestCase;
import com.qualelin.study.MainActivity;
import com.qualelin.study.R;
import com.qualelin.study.component.SPManager;
import com.qualelin.study.model.http.RequestParamKeeper;
import com.qualelin.study.ui.activity.course.SequenceListActivity;
import com.qualelin.study.ui.activity.home.HomeActivity;
import com.qualelin.study.ui.activity.login.ForgetPwActivity;
import com.qualelin.study.ui.activity.login.LoginActivity;
import com.qualelin.study.ui.activity.setting.ChangePassActivity;
import com.qualelin.study.ui.activity.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Launch, login, password reset, session expiry, settings and password change, each from its
 * start screen against the backend replacement.
 */
public class AccountJobsTest extends AppTestCase {

    @Test
    public void launchWithStoredTokenOpensHome() {
        signIn();
        String token = (String) SPManager.getInstance().get("token", "");
        // As after a restart: the screens are gone and the token is only in the stored settings.
        closeActivities();
        RequestParamKeeper.clearToken();
        MainActivity main = start();
        // RequestParamKeeper must get the same token back, which shows the launcher reloaded it
        // from storage before moving on.
        assertEquals(token, new RequestParamKeeper(main).getToken());
        // With a token, the launcher finishes itself and opens home instead of login.
        assertTrue(main.isFinishing());
        waitForHomeData(next(HomeActivity.class));
    }

    @Test
    public void login() {
        MainActivity main = launch(MainActivity.class, new Intent());
        // Before the one-second delay no activity is queued; idleFor then lets the launcher move
        // on.
        assertNull("the launch screen shows for a second first", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LoginActivity login = next(LoginActivity.class);
        assertTrue("no stored token: login opens and the launcher closes", main.isFinishing());
        TextView button = login.findViewById(R.id.btn_to_login);
        assertFalse(button.isEnabled());
        type(login, R.id.et_login_username, "1380013800");
        type(login, R.id.et_login_password, PASSWORD);
        assertFalse("a phone of ten digits", button.isEnabled());
        type(login, R.id.et_login_username, PHONE);
        // PHONE has eleven digits and enables the button, which shows that the length rule alone
        // disabled it.
        assertTrue(button.isEnabled());

        TextView password = login.findViewById(R.id.et_login_password);
        click(login, R.id.iv_show_pwd);
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        click(login, R.id.iv_show_pwd);
        // The eye icon toggles the input type, and a second click must restore the exact original
        // flags.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());

        type(login, R.id.et_login_password, "Wrong2024");
        click(login, R.id.btn_to_login);
        // The refusal comes after a server round trip, so the toast is polled rather than asserted
        // at once.
        waitFor("the refusal", () -> "用户名或密码错误".equals(toast()));

        type(login, R.id.et_login_password, PASSWORD);
        click(login, R.id.btn_to_login);
        awaitNext(HomeActivity.class);
        String token = (String) SPManager.getInstance().get("token", "");
        // A successful login stores a 32-character token and the phone, and closes the login
        // screen.
        assertEquals(32, token.length());
        assertEquals(PHONE, SPManager.getInstance().get("phone", ""));
        assertTrue(login.isFinishing());

        // The next login screen offers the last phone.
        LoginActivity again = launch(LoginActivity.class, new Intent());
        assertEquals(PHONE, ((TextView) again.findViewById(R.id.et_login_username)).getText().toString());
    }

    @Test
    public void resetForgottenPassword() {
        // The handler must be attached before the code is requested so the backend's log line is
        // caught.
        CodeLog codes = new CodeLog();
        start();
        LoginActivity login = next(LoginActivity.class);
        click(login, R.id.tv_forget_pw);
        ForgetPwActivity forget = next(ForgetPwActivity.class);

        click(forget, R.id.tv_verification_code);
        // With no phone the screen refuses on its own, so the toast is there at once.
        assertEquals("手机号不能为空", toast());

        type(forget, R.id.et_login_username, PHONE);
        click(forget, R.id.tv_verification_code);
        TextView codeButton = forget.findViewById(R.id.tv_verification_code);
        assertFalse(codeButton.isEnabled());
        waitFor("the code", () -> "验证码已发送".equals(toast()));
        String code = codes.last();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One simulated second moves the countdown label into the fifties, matching the pattern.
        assertTrue(codeButton.getText().toString().matches("5\\ds"));

        TextView submit = forget.findViewById(R.id.btn_to_submit);
        type(forget, R.id.et_password, "Reset2025");
        type(forget, R.id.et_re_password, "Reset2025");
        assertFalse("no code yet", submit.isEnabled());
        // This picks a code sure to differ from the real one: if the real code is 000000, it sends
        // 111111.
        type(forget, R.id.et_verification, code.equals("000000") ? "111111" : "000000");
        click(submit);
        waitFor("the wrong code", () -> "验证码错误".equals(toast()));

        type(forget, R.id.et_verification, code);
        type(forget, R.id.et_re_password, "Reset2026");
        click(submit);
        // The mismatch and format checks run before any request, so their toasts are read without
        // waiting.
        assertEquals("两次密码输入不一致", toast());
        type(forget, R.id.et_password, "abcdefghij");
        type(forget, R.id.et_re_password, "abcdefghij");
        click(submit);
        assertEquals("密码格式不正确，请输入8~16位的密码为数字英文大小写及特殊字符组合", toast());

        type(forget, R.id.et_password, "Reset2025");
        type(forget, R.id.et_re_password, "Reset2025");
        click(submit);
        // Success finishes the reset screen; its toast is checked after the screen has closed.
        waitFor("the reset", forget::isFinishing);
        assertEquals("密码修改成功，请重新登录", toast());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Sixty simulated seconds end the countdown and enable the button again.
        assertTrue(codeButton.isEnabled());

        // The earlier login screen is still open beneath the finished reset screen, so the new
        // password is typed straight into it.
        type(login, R.id.et_login_username, PHONE);
        type(login, R.id.et_login_password, "Reset2025");
        click(login, R.id.btn_to_login);
        awaitNext(HomeActivity.class);
    }

    @Test
    public void expiredSessionReturnsToLogin() {
        HomeActivity home = signIn();
        waitForHomeData(home);
        // Resetting the backend forgets every issued token while the app still holds one, which is
        // the state of an expired session.
        server.reset();
        // The grade's course list asks for courses with the token the server no longer knows.
        click(((ViewGroup) home.findViewById(R.id.rv_course)).getChildAt(0).findViewById(R.id.layout_content));
        // The course list opens first, its request is refused, and the app then finishes the list
        // and opens login.
        SequenceListActivity list = next(SequenceListActivity.class);
        awaitNext(LoginActivity.class);
        assertTrue(list.isFinishing());
        assertEquals("登录过期，请重新登录", toast());
        assertEquals("", SPManager.getInstance().get("token", ""));
        // Expiry clears the stored token and finishes home as well as the list.
        assertTrue(home.isFinishing());
    }

    @Test
    public void settingsShowVersionCheckUpdateAndLogOut() {
        HomeActivity home = signIn();
        click(home, R.id.rb_my);
        click(home, R.id.tv_setting);
        SettingActivity settings = next(SettingActivity.class);
        assertEquals("版本：1.0.0", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());

        click(settings, R.id.tv_check_version);
        waitFor("the update prompt", () -> dialogShowing("修复若干问题") != null);

        click(settings, R.id.btn_to_logout);
        awaitNext(LoginActivity.class);
        assertTrue(settings.isFinishing());
        assertEquals("", SPManager.getInstance().get("token", ""));
        // Logout clears the token but keeps the phone.
        assertEquals(PHONE, SPManager.getInstance().get("phone", ""));
    }

    @Test
    public void changePassword() {
        HomeActivity home = signIn();
        click(home, R.id.rb_my);
        click(home, R.id.tv_setting);
        SettingActivity settings = next(SettingActivity.class);
        click(settings, R.id.tv_change_password);
        ChangePassActivity change = next(ChangePassActivity.class);
        TextView submit = change.findViewById(R.id.btn_to_submit);

        type(change, R.id.et_old_pass, PASSWORD);
        type(change, R.id.et_new_pass, "Change2025");
        // The button stays disabled until the confirmation field is filled.
        assertFalse(submit.isEnabled());
        type(change, R.id.et_re_pass, "Change2026");
        click(submit);
        assertEquals("两次新密码不一致", toast());
        type(change, R.id.et_new_pass, PASSWORD);
        type(change, R.id.et_re_pass, PASSWORD);
        click(submit);
        // A new password equal to the old one is refused locally, with no request.
        assertEquals("密码不能和旧密码一样", toast());
        type(change, R.id.et_new_pass, "Short1");
        type(change, R.id.et_re_pass, "Short1");
        click(submit);
        assertEquals("新密码格式不正确，请输入8~16位的密码为数字英文大小写及特殊字符组合", toast());

        type(change, R.id.et_old_pass, "Wrong2024");
        type(change, R.id.et_new_pass, "Change2025");
        type(change, R.id.et_re_pass, "Change2025");
        click(submit);
        // A wrong old password passes the local checks and is refused by the server, so the toast
        // is awaited.
        waitFor("the wrong old password", () -> "原密码错误".equals(toast()));

        type(change, R.id.et_old_pass, PASSWORD);
        click(submit);
        waitFor("the change", change::isFinishing);
        assertEquals("密码修改成功", toast());

        LoginActivity login = launch(LoginActivity.class, new Intent());
        type(login, R.id.et_login_password, "Change2025");
        // The fresh login screen is expected to hold the saved phone, so only the new password is
        // typed; reaching home shows the change took effect.
        click(login, R.id.btn_to_login);
        awaitNext(HomeActivity.class);
    }

    /**
     * Reads the verification codes the backend writes to its log.
     */
    private static class CodeLog extends Handler {
        /**
         * find is used, so any text around the log line's code does not matter; group 1 is its six
         * digits.
         */
        private static final Pattern CODE = Pattern.compile("verification code for \\d+: (\\d{6})");
        private String last;

        CodeLog() {
            // Attaching to the backend's logger name sends each of the stub server's records
            // through publish.
            Logger.getLogger("stubserver").addHandler(this);
        }

        String last() {
            return last;
        }

        @Override
        public void publish(LogRecord record) {
            // String.valueOf turns a null message into "null", which never matches.
            Matcher m = CODE.matcher(String.valueOf(record.getMessage()));
            if (m.find()) {
                // Only the latest code is kept, and each new request overwrites it.
                last = m.group(1);
            }
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    }
}
