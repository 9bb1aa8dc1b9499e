package com.ixmenix.orderfood;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmenix.baselib.net.RetrofitClient;
import com.ixmenix.baselib.user.UserInfoBean;
import com.ixmenix.baselib.user.UserManager;
import com.ixmenix.orderfood.api.AppRetrofitApi;
import com.ixmenix.orderfood.module.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/**
 * Runs the app under Robolectric against the stand-in API server (started once per sandbox).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static ApiServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() {
        if (server == null) {
            try {
                server = ApiServer.start(Paths.get("stubs/server/seed.json"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("api.base.url", server.baseUrl());
        }
        server.reset();
        UserManager.getInstance().onlyLogOut();
    }

    @After
    public void destroyActivities() {
        // Runs what the test's last step posted: ButterKnife enables clicks again (for all later
        // tests too) by a task posted on the main looper, which is cleared after each test.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, null);
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * Launches the activity of an intent that the app started, as Android would.
     */
    @SuppressWarnings("unchecked")
    protected Activity launch(Intent intent) {
        try {
            return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs in as a user does, through the login screen.
     */
    protected void logIn(String name, String password) {
        Activity login = launch(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_user)).setText(name);
        ((TextView) login.findViewById(R.id.et_pwd)).setText(password);
        click(login.findViewById(R.id.tv_login));
        waitFor(login::isFinishing);
    }

    /**
     * Taps a view and runs what the tap posted (ButterKnife takes a tap only once the last one is done).
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at that position of a list, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the view with that id inside parent. */
    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The next activity intent that the app started, waiting for it to come.
     */
    protected static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The app's own API service, for setting up state behind the screens. */
    protected static AppRetrofitApi api() {
        return RetrofitClient.getInstance().createService(AppRetrofitApi.class);
    }

    /**
     * Logs in through the app's API and keeps the login and admin flag as LoginActivity does.
     */
    protected static void storeLogin(String loginName, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("loginName", loginName);
        params.put("loginPwd", password);
        UserInfoBean login = api().login(params).blockingFirst().getData();
        UserManager.getInstance().setUserInfo(login);
        UserManager.getInstance().setCompanyAdmin(String.valueOf(login.getUserInfo().isCompanyAdmin()));
    }

    /**
     * Runs the main looper until the condition holds (answers from the server arrive on it).
     */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
