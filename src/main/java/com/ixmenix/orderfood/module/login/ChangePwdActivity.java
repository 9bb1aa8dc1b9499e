/*
 * Lets a signed-in user change their password. It checks the old password and two copies of the
 * new one, then sends them with the cached user name to LoginPresenter.changePwd. Two eye icons
 * toggle whether each new-password box shows plain text. On success, showChangePwd stores the
 * returned string as the user's authorization, saves the new password if remember-me is on, and
 * closes the screen. The submitted new password is kept in a field between the request and that
 * callback.
 */
package com.ixmenix.orderfood.module.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmenix.baselib.base.BaseMvpActivity;
import com.ixmenix.baselib.user.UserInfoBean;
import com.ixmenix.baselib.user.UserManager;
import com.ixmenix.baselib.utils.ToastUtils;
import com.ixmenix.orderfood.R;

import java.util.HashMap;
import java.util.Map;

public class ChangePwdActivity extends BaseMvpActivity<LoginPresenter> implements
        LoginContract.LoginView {

    @BindView(R.id.tv_back)
    AppCompatTextView tvBack;
    @BindView(R.id.tv_old_pwd)
    AppCompatEditText tvOldPwd;
    @BindView(R.id.tv_new_one)
    AppCompatEditText tvNewOne;
    @BindView(R.id.iv_look_one)
    ImageView ivLookOne;
    @BindView(R.id.tv_new_two)
    AppCompatEditText tvNewTwo;
    @BindView(R.id.iv_look_two)
    ImageView ivLookTwo;
    @BindView(R.id.tv_commit)
    AppCompatTextView tvCommit;
    /**
     * True while the first new-password box shows plain text. It starts false.
     */
    private boolean isLookOne;
    /**
     * Set in changePwd and read in showChangePwd, so the password saved is the one that was
     * submitted.
     */
    private String newPwd;
    private boolean isLookTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        statusBar = 1;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle bundle) {
        statusBar = 1;
        setStatusBarMargin(tvBack);
    }

    @Override
    protected void initEvent() {

    }
    @Override
    protected void loadData() {

    }

    @Override
    protected View loadingStatusView() {
        return null;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int contentResId() {
        return R.layout.activity_change_pwd;

    }

    @OnClick({R.id.tv_back, R.id.iv_look_one, R.id.iv_look_two, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_look_one:
                // True means the text is visible now, so this tap masks it again with a password
                // input type and the ic_pwd_look icon. Otherwise the tap shows plain text with
                // ic_login_look. The flag flips afterward, keeping it in step with the box.
                if (isLookOne) {
                    ivLookOne.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_pwd_look));

                    tvNewOne.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD| InputType.TYPE_CLASS_TEXT);
                } else {

                    ivLookOne.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_login_look));
                    tvNewOne.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                isLookOne = !isLookOne;
                break;
            case R.id.iv_look_two:
                // Same toggle for the confirmation box, using its own flag.
                if (isLookTwo) {
                    ivLookTwo.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_pwd_look));

                    tvNewTwo.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD| InputType.TYPE_CLASS_TEXT);
                } else {

                    ivLookTwo.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_login_look));
                    tvNewTwo.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                isLookTwo = !isLookTwo;
                break;
            case R.id.tv_commit:
                changePwd();
                break;
            default:
                break;
        }
    }

    private void changePwd() {
        // All three values are trimmed, so leading or trailing spaces are never part of the
        // password sent.
        String oldPwd = tvOldPwd.getText().toString().trim();
        newPwd = tvNewOne.getText().toString().trim();
        String againPwd = tvNewTwo.getText().toString().trim();
        // The checks run in order and stop at the first failure, each with its own toast. For
        // example, an empty old password together with mismatched new ones reports only the old
        // one.
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.showToast("请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.showToast("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(againPwd)) {
            ToastUtils.showToast("请再次输入新密码");
            return;
        }
        // Exact, case-sensitive comparison after trimming: "abc" and "abc " pass, while "abc" and
        // "ABC" fail.
        if (!newPwd.equals(againPwd)) {
            ToastUtils.showToast("密码输入不一致");
            return;
        }
        // The user name comes from the cached value, not from any input on this screen.
        String userName = UserManager.getInstance().getCacheUserName();
        Map<String,Object> params = new HashMap<>();
        params.put("loginName", userName);
        params.put("loginPwd", oldPwd);
        params.put("newPwd", newPwd);
        // The request carries four keys, including both copies of the new password.
        params.put("repeatNewPwd", againPwd);
        mPresenter.changePwd(params);
    }

    @Override
    public void showLogin(UserInfoBean bean) {

    }

    @Override
    public void showChangePwd(String msg) {
        ToastUtils.showToast("修改成功");
        UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
        // The string returned by the change call replaces the stored authorization value.
        userInfo.setAuthorization(msg);
        UserManager.getInstance().setUserInfo(userInfo);
        // Saved only when remember-me is on, which is when the login screen prefills the cached
        // password.
        if (UserManager.getInstance().getRemember()) UserManager.getInstance().saveUserPsd(newPwd);
        finish();
    }

}
