/*
 * Drives LoginPresenter, ForgetPresenter and ChangePassPresenter directly, with a repository that
 * records what would be sent and a view that records the last error shown. Each test calls a
 * presenter several times in a row and reads the recorder after each call. Some inputs break more
 * than one rule, so a case passes only if its rule is checked first, and the asserts pin the order
 * of the checks. A valid call shows up as the cleared error staying null and the recorded password
 * being StringUtil.md5 of the typed text.
 */
package com.qualelin.study.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.qualelin.study.AppTestCase;
import com.qualelin.study.model.http.callback.ApiCallBack;
import com.qualelin.study.model.source.AppRepository;
import com.qualelin.study.presenter.contract.ChangePassContract;
import com.qualelin.study.presenter.contract.ForgetContract;
import com.qualelin.study.util.StringUtil;

import org.junit.Test;

/**
 * The phone and password rules, in the order the login, reset and change presenters apply them.
 */
public class AccountRulesTest extends AppTestCase {

    /**
     * Hint appended to both the reset and the change format errors; expected messages are built as
     * a prefix plus this text.
     */
    private static final String FORMAT = "请输入8~16位的密码为数字英文大小写及特殊字符组合";

    @Test
    public void loginAndResetNeedAMobileNumberAndEveryField() {
        // The login rules as shown: an 11-digit number starting 13 passes, a second digit of 2 or
        // ten digits fails, and an empty or whitespace-only password fails.
        LoginPresenter login = new LoginPresenter();
        assertTrue(login.isAllInputLegal("13800138000", "x"));
        assertFalse("second digit 2", login.isAllInputLegal("12800138000", "x"));
        assertFalse("ten digits", login.isAllInputLegal("1380013800", "x"));
        assertFalse("no password", login.isAllInputLegal("13800138000", ""));
        assertFalse("blank password", login.isAllInputLegal("13800138000", "  "));

        // Arguments are phone, code, password and confirmation; an empty field or a letter in the
        // phone fails the whole check.
        ForgetPresenter forget = new ForgetPresenter();
        assertTrue(forget.isAllInputLegal("13800138000", "123456", "a", "b"));
        assertFalse(forget.isAllInputLegal("13800138000", "", "a", "b"));
        assertFalse(forget.isAllInputLegal("13800138000", "123456", "a", ""));
        assertFalse(forget.isAllInputLegal("1380013800a", "123456", "a", "b"));
    }

    @Test
    public void resetChecksMatchThenLengthThenCharacters() {
        RecordingRepository repository = new RecordingRepository();
        ForgetPresenter presenter = new ForgetPresenter();
        Recorder view = new Recorder();
        presenter.attachView(view);
        presenter.appRepository = repository;

        // "abc" and "abd" are also too short, yet the mismatch error wins, so matching is checked
        // before length.
        presenter.updatePassword("13800138000", "1", "abc", "abd");
        assertEquals("两次密码输入不一致", view.error);
        presenter.updatePassword("13800138000", "1", "Abcd123", "Abcd123");
        assertEquals("密码格式不正确，" + FORMAT, view.error);
        presenter.updatePassword("13800138000", "1", "Abcd1234567890123", "Abcd1234567890123");
        assertEquals("17 characters", "密码格式不正确，" + FORMAT, view.error);
        // Twelve lowercase letters have a valid length but fail the character rule, so characters
        // are checked after length.
        presenter.updatePassword("13800138000", "1", "abcdefghijkl", "abcdefghijkl");
        assertEquals("letters only", "密码格式不正确，" + FORMAT, view.error);
        // Every call above stopped at an error, so the repository was never reached.
        assertNull(repository.sent);

        // Cleared so that a null afterwards proves the valid call raised no error at all.
        view.error = null;
        presenter.updatePassword("13800138000", "1", "Abcd123456789012", "Abcd123456789012");
        assertNull(view.error);
        // The repository gets the hash, not the plain password.
        assertEquals(StringUtil.md5("Abcd123456789012"), repository.sent);
    }

    @Test
    public void changeChecksMatchThenSameAsOldThenFormat() {
        RecordingRepository repository = new RecordingRepository();
        ChangePassPresenter presenter = new ChangePassPresenter();
        Recorder view = new Recorder();
        presenter.attachView(view);
        presenter.appRepository = repository;

        // An empty field fails the input check before any password rule applies.
        assertFalse(presenter.isAllInputLegal("old", "", "new"));
        // "short" is too short as well, but the mismatch is reported first.
        presenter.changePass("old", "short", "shorter");
        assertEquals("两次新密码不一致", view.error);
        // All three equal: the same-as-old rule fires before the format rule that "short" would
        // also break.
        presenter.changePass("short", "short", "short");
        assertEquals("密码不能和旧密码一样", view.error);
        // Ten digits fit the length range but contain only digits, which the format rule rejects.
        presenter.changePass("Study2024", "1234567890", "1234567890");
        assertEquals("digits only", "新密码格式不正确，" + FORMAT, view.error);
        assertNull(repository.sent);

        view.error = null;
        presenter.changePass("Study2024", "Study2025!", "Study2025!");
        assertNull(view.error);
        // Both old and new passwords are hashed; the recorder joins them with a space, so one
        // string checks both hashes and their order.
        assertEquals(StringUtil.md5("Study2024") + " " + StringUtil.md5("Study2025!"), repository.sent);
    }

    /**
     * Overrides the two network calls to keep the password argument and never invoke the callback,
     * so the presenters never get a success or failure reply.
     */
    private static class RecordingRepository extends AppRepository {
        String sent;

        @Override
        public void forgetPassword(String phone, String code, String password, ApiCallBack<Object> callBack) {
            sent = password;
        }

        @Override
        public void updatePassword(String oldPassword, String newPassword, ApiCallBack<Object> callBack) {
            sent = oldPassword + " " + newPassword;
        }
    }

    /**
     * One object implements both view contracts so it can serve either presenter; only showError
     * records anything, and each call overwrites the last message.
     */
    private static class Recorder implements ForgetContract.View, ChangePassContract.View {
        String error;

        @Override
        public void showError(String msg) {
            error = msg;
        }

        @Override
        public void changeSuccess() {
        }

        @Override
        public void getCaptchaError() {
        }

        @Override
        public void startGetCaptcha() {
        }

        @Override
        public void getCaptchaSuccess() {
        }

        @Override
        public void onTimerProgress(String current) {
        }

        @Override
        public void onTimerFinished() {
        }

        @Override
        public void updatePasswordSuccess() {
        }

        @Override
        public void showUserPhone(String phone) {
        }
    }
}
