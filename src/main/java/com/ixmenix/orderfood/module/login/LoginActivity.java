/*
 * Signs a user in: it reads the user name and password, sends them to LoginPresenter.login, and on
 * success stores the user and the remember-me choice. It then tells other screens to refresh
 * orders and closes. When remember-me was saved earlier, the cached name and password prefill the
 * boxes and the check icon starts selected. Taps on the eye icon toggle password visibility, the
 * remember icon or label flip the choice, the forgot link shows a dialog, and the privacy text
 * opens the agreement screen. userName, pwd and isRemember are set during input and read later in
 * showLogin.
 */
package com.ixmenix.orderfood.module.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmenix.baselib.base.BaseMvpActivity;
import com.ixmenix.baselib.user.UserInfoBean;
import com.ixmenix.baselib.user.UserManager;
import com.ixmenix.baselib.utils.RxBus;
import com.ixmenix.baselib.utils.ToastUtils;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.RxOrderList;
import com.ixmenix.orderfood.module.agree.AgreeActivity;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.LoginView {

    @BindView(R.id.iv_close)
    AppCompatImageView ivClose;
    @BindView(R.id.et_user)
    AppCompatEditText etUser;
    @BindView(R.id.et_pwd)
    AppCompatEditText etPwd;
    @BindView(R.id.iv_remember)
    AppCompatImageView ivRemember;
    @BindView(R.id.tv_remember)
    AppCompatTextView tvRemember;
    @BindView(R.id.tv_forget)
    AppCompatTextView tvForget;
    @BindView(R.id.tv_login)
    AppCompatTextView tvLogin;
    @BindView(R.id.tv_privcy)
    AppCompatTextView tvPrivcy;
    @BindView(R.id.iv_look)
    ImageView ivLook;
    /**
     * Loaded from the saved setting in initView and flipped by taps. showLogin writes it back only
     * after a successful login.
     */
    private boolean isRemember;
    /**
     * pwd and userName hold the values last submitted, so showLogin saves exactly what was sent.
     */
    private String pwd;
    private String userName;
    private boolean isLook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle bundle) {
        setStatusBarMargin(ivClose);
        if (getIntent() != null) {
            // Read from the starting intent. When remember-me is on, it is replaced below by the
            // cached password, and a login tap always replaces it with the box text.
            pwd = getIntent().getStringExtra("pwd");
        }
        isRemember = UserManager.getInstance().getRemember();
        // Prefill happens only with remember-me on; otherwise the boxes keep their layout
        // defaults.
        if (isRemember) {
            ivRemember.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_login_select));
            userName = UserManager.getInstance().getCacheUserName();
            pwd = UserManager.getInstance().getCacheUserPsd();
            etPwd.setText(pwd);
            etUser.setText(userName);
        } else {
            ivRemember.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_login_select_no));
        }
        //显示隐私
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.login_agree));
        // Colours only characters 11 up to 17 of the agreement text, so the string must be at
        // least 17 characters long or setSpan throws. EXCLUSIVE_INCLUSIVE means text inserted at
        // the end of the range also takes the colour.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_639CF8)), 11, 17, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvPrivcy.setText(builder);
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
        return R.layout.activity_login;
    }

    @OnClick({R.id.iv_close, R.id.iv_look, R.id.iv_remember, R.id.tv_remember, R.id.tv_forget, R.id.tv_login, R.id.tv_privcy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_look:
                // True means the password is visible now, so this tap masks it. The flag flips
                // afterward.
                if (isLook) {
                    ivLook.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_pwd_look));
                    etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD| InputType.TYPE_CLASS_TEXT);
                } else {

                    ivLook.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_login_look));
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                isLook = !isLook;
                break;
            case R.id.iv_remember:
            // The icon and the label act as one control, so both ids fall through to the same
            // toggle. The choice is only saved after a successful login.
            case R.id.tv_remember:
                if (isRemember) {
                    ivRemember.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_login_select_no));
                } else {
                    ivRemember.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_login_select));
                }
                isRemember = !isRemember;

                break;
            case R.id.tv_forget://忘记密码

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("友情提示");
                builder.setMessage("请联系公司管理员重置密码");
                builder.setCancelable(false);
                // Both buttons only close the dialog, and with setCancelable(false) they are the
                // only way to dismiss it.
                builder.setNegativeButton("确定", (dialog, which) -> {
                });
                builder.setPositiveButton("取消", (dialog, which) -> {
                });
                builder.show();
                break;
            case R.id.tv_login:
                userName = etUser.getText().toString().trim();
                pwd = etPwd.getText().toString().trim();
                // The checks stop at the first empty field, so an empty name hides a missing
                // password.
                if (TextUtils.isEmpty(userName)) {
                    ToastUtils.showToast("请输入用户名");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast("请输入密码");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("loginName", userName);
                params.put("loginPwd", pwd);
                // Reached only when both trimmed fields are non-empty.
                mPresenter.login(params);
                break;
            case R.id.tv_privcy:
                startActivity(AgreeActivity.class);
                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned password fills the box only when the result is RESULT_OK, data is present,
        // and remember-me is on.
        if (resultCode == Activity.RESULT_OK && data != null && isRemember) {

            String updatePwd = data.getStringExtra("pwd");
            etPwd.setText(updatePwd);

        }

    }

    @Override
    public void showLogin(UserInfoBean bean) {
        ToastUtils.showToast("登录成功");
        // The toast shows even for a null bean, but in that case nothing is saved and the screen
        // stays open.
        if (bean == null) return;
        //保存用户信息
        UserManager.getInstance().saveUserUseAgree("true");
        UserManager.getInstance().setUserInfo(bean);
        // The password is saved only with remember-me on; otherwise null is stored alongside the
        // name.
        UserManager.getInstance().saveUserNamePsd(userName, isRemember ? pwd : null);
        if (isRemember) {
            // The setting is stored as the string "true" or "false", and initView reads it back
            // through getRemember.
            UserManager.getInstance().savaRemeber("true");
        } else {
            UserManager.getInstance().savaRemeber("false");
        }
        //是否是公司的管理员
        if(bean.getUserInfo() != null && bean.getUserInfo().isCompanyAdmin()){
            //是管理员
            UserManager.getInstance().setCompanyAdmin("true");
        }
        // Result code 18 is set before finish so the calling screen receives it.
        setResult(18);
        //传递更新订单数据
        RxBus.getDefault().post(new RxOrderList());
        finish();
    }

    @Override
    public void showChangePwd(String msg) {

    }

}
