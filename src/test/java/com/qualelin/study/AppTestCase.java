package com.qualelin.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.study.component.SPManager;
import com.qualelin.study.model.http.ApiRequestHelper;
import com.qualelin.study.ui.activity.home.HomeActivity;
import com.qualelin.study.ui.activity.login.LoginActivity;
import com.qualelin.study.ui.dialog.LoadingDialog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the backend replacement in stubs/server, started once
 * on a free port of this machine and reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "Study2024";

    private static final Path DATA = Paths.get("stubs/server/data.json");

    protected static StubServer server;

    /** The port of the stopped backend, or 0 while it runs. */
    private static int downPort;

    private final Map<Activity, ActivityController<?>> controllers = new LinkedHashMap<>();

    @BeforeClass
    public static void startBackend() {
        if (server == null) {
            server = StubServer.start(0, DATA);
            System.setProperty(ApiRequestHelper.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/api/");
        }
    }

    @Before
    public void resetBackend() {
        server.reset();
    }

    /**
     * Destroys every screen the test opened, as the system does when the app ends.
     */
    @After
    public void closeActivities() {
        List<ActivityController<?>> open = new ArrayList<>(controllers.values());
        for (int i = open.size() - 1; i >= 0; i--) {
            try {
                open.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        controllers.clear();
        if (downPort != 0) {
            server = StubServer.start(downPort, DATA);
            downPort = 0;
        }
    }

    /**
     * The backend can no longer be reached, as when the network is lost, until the test ends.
     */
    protected static void backendDown() {
        downPort = server.port();
        server.stop();
    }

    protected <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        controllers.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /**
     * Starts the app from its launcher and waits out the one-second launch screen.
     */
    protected MainActivity start() {
        MainActivity main = launch(MainActivity.class, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    /**
     * The system builds the screen again, as after a rotation, and returns the new one.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreate(T activity) {
        ActivityController<?> controller = controllers.remove(activity);
        controller.recreate();
        controllers.put(controller.get(), controller);
        idle();
        return (T) controller.get();
    }

    /**
     * The user leaves the screen for another app.
     */
    protected void leave(Activity activity) {
        controllers.get(activity).pause().stop();
        idle();
    }

    protected void comeBack(Activity activity) {
        controllers.get(activity).start().resume();
        idle();
    }

    /**
     * Sets up the backend's state as another client would: a form post with the signed-in
     * user's token.
     */
    protected static void backend(String path, String... nameValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < nameValues.length; i += 2) {
            form.add(nameValues[i], nameValues[i + 1]);
        }
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + server.port() + "/api/" + path)
                .header("Authorization", (String) SPManager.getInstance().get("token", ""))
                .post(form.build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            assertTrue(body, body.contains("\"code\":0"));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the activity that the app asked for last, as the system would.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return launch(expected, intent);
    }

    /**
     * Waits for the app to start an activity and starts it.
     */
    protected <T extends Activity> T awaitNext(Class<T> expected) {
        waitFor(expected.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(expected);
    }

    /**
     * Logs in from the launcher as a user does and returns the home screen.
     */
    protected HomeActivity signIn(String phone, String password) {
        start();
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_login_username, phone);
        type(login, R.id.et_login_password, password);
        click(login, R.id.btn_to_login);
        return awaitNext(HomeActivity.class);
    }

    protected HomeActivity signIn() {
        return signIn(PHONE, PASSWORD);
    }

    /**
     * Waits until the home tab shows its last section, the hot courses.
     */
    protected static void waitForHomeData(HomeActivity home) {
        ViewGroup sections = home.findViewById(R.id.layout_home);
        waitFor("home data", () -> sections.getChildCount() == 6 && itemCount(sections.getChildAt(5), R.id.rv_course) > 0);
    }

    /**
     * The view of one of the home screen's tabs.
     */
    protected static View tab(HomeActivity home, Class<? extends Fragment> tabClass) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (tabClass.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + tabClass.getSimpleName());
    }

    protected static int itemCount(View parent, int recyclerId) {
        RecyclerView list = parent.findViewById(recyclerId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * A pull to refresh as the frame runs it: the finger moves down, then on release the screen's
     * handler is asked whether it may refresh and starts the refresh.
     */
    protected static void pullToRefresh(PtrFrameLayout frame) {
        try {
            Field indicatorField = PtrFrameLayout.class.getDeclaredField("mPtrIndicator");
            indicatorField.setAccessible(true);
            PtrIndicator indicator = (PtrIndicator) indicatorField.get(frame);
            indicator.onPressDown(0, 0);
            indicator.onMove(0, 200);
            Field handlerField = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
            handlerField.setAccessible(true);
            PtrHandler handler = (PtrHandler) handlerField.get(frame);
            View content = frame.getChildAt(frame.getChildCount() - 1);
            assertTrue("the screen refused the pull", handler.checkCanDoRefresh(frame, content, frame.getHeaderView()));
            handler.onRefreshBegin(frame);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The list's next page as the list asks for it when scrolled to its end.
     */
    protected static void loadMore(SwipeRecyclerView list) {
        try {
            Method dispatch = SwipeRecyclerView.class.getDeclaredMethod("dispatchLoadMore");
            dispatch.setAccessible(true);
            dispatch.invoke(list);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Scrolls the list to the row and waits until it is laid out.
     */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        assertTrue("not clickable: " + view, view.isEnabled());
        view.performClick();
        idle();
    }

    /**
     * The showing dialog that displays the text, or null.
     */
    protected static Dialog dialogShowing(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text)) {
                return dialog;
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Whether one of the screen's loading dialogs shows.
     */
    protected static boolean loadingShown(Activity activity) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof LoadingDialog && ((ContextWrapper) dialog.getContext()).getBaseContext() == activity
                    && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the main looper run until the condition holds, while requests go to the server.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        waitFor(what, 10, condition);
    }

    protected static void waitFor(String what, int seconds, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
    }
}
