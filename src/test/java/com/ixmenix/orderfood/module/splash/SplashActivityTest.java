/*
 * Tests the splash screen's two paths. When no agreement is recorded, it shows a consent popup.
 * Once the user has agreed, it refreshes the company-admin flag and opens MainActivity.
 * UserManager holds the state the tests set and check: the agreement and the admin flag.
 */
package com.ixmenix.orderfood.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.ixmenix.baselib.user.UserManager;
import com.ixmenix.orderfood.AppTestCase;
import com.ixmenix.orderfood.MainActivity;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.module.agree.AgreeActivity;
import com.ixmenix.orderfood.support.AgreePopView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SplashActivityTest extends AppTestCase {

    @Test
    public void firstStartShowsConsentPopup() {
        SplashActivity activity = launch(SplashActivity.class);
        // The popup appears after the screen starts, so the test waits for its tv_yes button to
        // exist.
        waitFor(() -> activity.findViewById(R.id.tv_yes) != null);
        View yes = activity.findViewById(R.id.tv_yes);
        assertTrue(yes.isShown());
        assertTrue(activity.findViewById(R.id.tv_content).isShown());

        // back and a tap outside leave it open
        activity.onBackPressed();
        View popup = yes;
        while (!(popup instanceof AgreePopView)) popup = (View) popup.getParent();
        click(popup);
        assertTrue(yes.isShown());
        assertFalse(activity.isFinishing());

        click(activity.findViewById(R.id.tv_content));
        // Tapping the content text starts AgreeActivity.
        assertEquals(AgreeActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Declining finishes the splash and records no agreement.
        click(activity.findViewById(R.id.tv_no));
        assertTrue(activity.isFinishing());
        assertFalse(UserManager.getInstance().getAgree());
    }

    @Test
    public void agreeingRecordsAdminAndOpensMainAndSecondStartSkipsPopup() {
        logIn("admin", "admin123");
        // The flag is set to false before the launch, so reading true afterwards shows the splash
        // updated it for admin.
        UserManager.getInstance().setCompanyAdmin("false");
        SplashActivity first = launch(SplashActivity.class);
        click(first.findViewById(R.id.tv_yes));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(first.isFinishing());
        assertTrue(UserManager.getInstance().getAgree());
        assertTrue(UserManager.getInstance().getCompanyAdmin());

        SplashActivity second = launch(SplashActivity.class);
        // With the agreement saved, a second start shows no popup and goes straight to
        // MainActivity.
        assertNull(second.findViewById(R.id.tv_yes));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void goesOnToMainWhenUserInfoFails() {
        UserManager.getInstance().saveAgree("true");
        // answered 101: not logged in
        opensMain();
        // A 500 answer to the user-info request also leads to MainActivity, and so does having no
        // active network.
        server.failNext("/api/user/info", "500");
        opensMain();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        opensMain();
    }

    private void opensMain() {
        // The flag is set to true first, so reading false afterwards shows the splash cleared it
        // when the user request failed.
        UserManager.getInstance().setCompanyAdmin("true");
        SplashActivity splash = launch(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(UserManager.getInstance().getCompanyAdmin());
    }
}
