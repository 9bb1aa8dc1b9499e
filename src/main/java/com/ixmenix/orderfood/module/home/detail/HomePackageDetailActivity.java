/*
 * Shows one package's detail HTML, passed in as the extra "detail", in a WebView. A back button
 * closes the screen and a bar dials the service phone number. There is no presenter and no
 * loading-status view; all work happens in initView and the click handler, and the event and load
 * hooks are empty.
 */
package com.ixmenix.orderfood.module.home.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmenix.baselib.base.BaseMvpActivity;
import com.ixmenix.baselib.base.BaseMvpPresenter;
import com.ixmenix.baselib.utils.ComUtils;
import com.ixmenix.orderfood.R;

public class HomePackageDetailActivity extends BaseMvpActivity {

    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.llOrderPhone)
    LinearLayout llOrderPhone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler against this activity's window.
        ButterKnife.bind(this);
    }

    @Override
    protected int contentResId() {
        return R.layout.activity_home_package_detail;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBarPadding(tvBack);

        // With no extras, or with a null or empty detail string, the WebView is left blank.
        if (mBundleExtra != null) {
            String detail = mBundleExtra.getString("detail");
            // Every "<img" is rewritten, so "<img src=\"a.png\">" becomes "<img style=\"...\"
            // src=\"a.png\">", and other tags stay as they are.
            if (!TextUtils.isEmpty(detail)) {
                // Scale images in the detail HTML to the page width
                String html = detail.replace("<img", "<img style=\"display: inline-block; width: 100%; max-width: 100%; height: auto;\"");
                // The HTML is loaded as UTF-8 text/html with no history URL; the base URL is what
                // relative links inside it resolve against.
                webView.loadDataWithBaseURL("http://app.example", html, "text/html", "utf-8", null);
            }
        }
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

    @OnClick({R.id.tvBack, R.id.llOrderPhone})
    public void onViewClicked(View view) {
        // Dispatches on the tapped view's id; any id other than these two is ignored.
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.llOrderPhone:
                // The number comes from the string resource service_phone.
                ComUtils.callPhone(this, getString(R.string.service_phone));
                break;

        }
    }
}
