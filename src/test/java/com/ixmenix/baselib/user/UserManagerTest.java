/*
 * Stores a login through the API, opens the main screen and then the search screen on top of it,
 * and calls one of UserManager's two log-out methods with the search screen. logOut ends the
 * login, finishes the other screen and starts an intent that resolves to LoginActivity.
 * logoutAndFinishActivity ends the login and finishes only the screen it is given.
 */
package com.ixmenix.baselib.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixmenix.orderfood.AppTestCase;
import com.ixmenix.orderfood.MainActivity;
import com.ixmenix.orderfood.module.home.search.HomeSearchActivity;
import com.ixmenix.orderfood.module.login.LoginActivity;

import org.junit.Test;


/**
 * baselib's log-out calls, as a screen runs them.
 */
public class UserManagerTest extends AppTestCase {

    @Test
    public void logOutClosesTheOtherScreensAndOpensLogin() {
        storeLogin("zhangsan", "123456");
        MainActivity main = launch(MainActivity.class);
        HomeSearchActivity search = launch(HomeSearchActivity.class);
        UserManager.getInstance().logOut(search);
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(main.isFinishing());
        assertFalse(search.isFinishing());
        // Waits until the log-out has started an activity and returns that intent, whose target is
        // checked through the package manager below.
        Intent login = nextStarted();
        // From target SDK 34 an implicit intent reaches the unexported LoginActivity only with the package set.
        assertEquals(search.getPackageName(), login.getPackage());
        assertEquals(LoginActivity.class.getName(),
                search.getPackageManager().resolveActivity(login, 0).activityInfo.name);
    }

    @Test
    public void logoutAndFinishActivityClosesThatScreen() {
        storeLogin("zhangsan", "123456");
        MainActivity main = launch(MainActivity.class);
        HomeSearchActivity search = launch(HomeSearchActivity.class);
        UserManager.getInstance().logoutAndFinishActivity(search);
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(search.isFinishing());
        assertFalse(main.isFinishing());
    }
}
