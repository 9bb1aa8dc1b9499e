/*
 * Covers the login and change-password screens through their views and the toasts they raise.
 * Blank fields are refused on the device with a toast, which submit checks. Wrong credentials and
 * a wrong old password come back as server messages. The remember option caches the password so
 * the next login screen is filled in, while a plain logIn leaves getCacheUserPsd null; a password
 * change replaces the token, and the new password then logs in.
 */
package com.ixmenix.orderfood.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.ixmenix.baselib.user.UserManager;
import com.ixmenix.orderfood.AppTestCase;
import com.ixmenix.orderfood.MainActivity;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.module.agree.AgreeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void loginChecksInputAndShowsServerMessage() {
        LoginActivity login = launch(LoginActivity.class);
        // Each blank field gets its own toast, in form order: user name first, then password.
        submit(login, R.id.tv_login, "请输入用户名");
        type(login, R.id.et_user, "zhangsan");
        submit(login, R.id.tv_login, "请输入密码");
        type(login, R.id.et_pwd, "wrong");
        click(login.findViewById(R.id.tv_login));
        // Waits for the toast, since the server answer arrives later. A failed login keeps the
        // screen open and the user logged out.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void rememberedLoginFillsTheFormNextTime() {
        LoginActivity login = launch(LoginActivity.class);
        EditText pwd = login.findViewById(R.id.et_pwd);
        // iv_look toggles visibility. The first tap sets plain TYPE_CLASS_TEXT, and the second
        // restores the password variation, checked through the variation mask because class flags
        // stay in the input type.
        click(login.findViewById(R.id.iv_look));
        assertEquals(InputType.TYPE_CLASS_TEXT, pwd.getInputType());
        click(login.findViewById(R.id.iv_look));
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType() & InputType.TYPE_MASK_VARIATION);

        click(login.findViewById(R.id.tv_forget));
        // The latest AlertDialog shadow gives the dialog opened by tv_forget, and its negative
        // button dismisses it.
        AlertDialog forget = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(forget.isShowing());
        assertEquals("请联系公司管理员重置密码", shadowOf(forget).getMessage().toString());
        click(forget.getButton(Dialog.BUTTON_NEGATIVE));
        assertFalse(forget.isShowing());

        click(login.findViewById(R.id.tv_privcy));
        assertEquals(AgreeActivity.class.getName(), nextStarted().getComponent().getClassName());

        // iv_remember is tapped before logging in so the password gets cached. A successful login
        // shows 登录成功 and finishes the screen.
        click(login.findViewById(R.id.iv_remember));
        type(login, R.id.et_user, "zhangsan");
        type(login, R.id.et_pwd, "123456");
        click(login.findViewById(R.id.tv_login));
        waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(UserManager.getInstance().isLogin());

        // A new login screen reads the remembered name and password back into both fields.
        LoginActivity again = launch(LoginActivity.class);
        assertEquals("zhangsan", ((TextView) again.findViewById(R.id.et_user)).getText().toString());
        assertEquals("123456", ((TextView) again.findViewById(R.id.et_pwd)).getText().toString());
    }

    @Test
    public void changePasswordChecksInputAndNewPasswordLogsIn() {
        // Logging in through logIn leaves no cached password. The token from before the change is
        // kept for the comparison at the end.
        logIn("zhangsan", "123456"); // without 记住密码
        assertNull(UserManager.getInstance().getCacheUserPsd());
        String oldToken = UserManager.getInstance().getUserAuth();
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.ll_mine));
        click(main.findViewById(R.id.tv_pwd));
        ChangePwdActivity change = (ChangePwdActivity) launch(nextStarted());
        // An empty old password, empty new password, empty confirmation and mismatched
        // confirmation are each refused on the device with their own toast.
        submit(change, R.id.tv_commit, "请输入旧密码");
        type(change, R.id.tv_old_pwd, "111111");
        submit(change, R.id.tv_commit, "请输入新密码");
        type(change, R.id.tv_new_one, "654321");
        submit(change, R.id.tv_commit, "请再次输入新密码");
        type(change, R.id.tv_new_two, "654320");
        submit(change, R.id.tv_commit, "密码输入不一致");

        type(change, R.id.tv_new_two, "654321");
        click(change.findViewById(R.id.tv_commit));
        // The old password 111111 is wrong, so the server answers 原密码错误 and the screen stays open.
        // With 123456 the change succeeds and finishes the screen.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(change, R.id.tv_old_pwd, "123456");
        click(change.findViewById(R.id.tv_commit));
        waitFor(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertNull(UserManager.getInstance().getCacheUserPsd());
        // The change must produce a new auth token while still caching no password.
        assertNotEquals(oldToken, UserManager.getInstance().getUserAuth());

        // onlyLogOut ends the session so that logIn can try the new password 654321.
        UserManager.getInstance().onlyLogOut();
        logIn("zhangsan", "654321");
        assertTrue(UserManager.getInstance().isLogin());
    }

    /**
     * Sets the field's text directly instead of simulating key presses.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Taps the button and checks that its toast shows and stays: no request went to the server.
     */
    private static void submit(Activity activity, int button, String toast) {
        click(activity.findViewById(button));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // Waits 300 ms and reads the toast again. A server answer arriving in that window would
        // raise a new toast and fail the second check.
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
