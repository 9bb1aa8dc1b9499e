/*
 * Shows agreement text fetched from the server inside a WebView. initView applies the status-bar
 * margin to tvBack and configures the WebView. loadData asks the presenter for the text with code
 * "V1", and the presenter answers through showAgree, which wraps the string with
 * WebViewUtils.initHtml and loads it as inline HTML. The WebViewClient then moves the screen to
 * the network-error, error or content state as the page finishes or fails. onDestroy detaches and
 * destroys the WebView before the base class tears down.
 */
package com.ixmenix.orderfood.module.agree;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.ixmenix.baselib.base.BaseMvpActivity;
import com.ixmenix.baselib.utils.NetworkUtils;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.support.WebViewUtils;

import java.util.HashMap;
import java.util.Map;

public class AgreeActivity extends BaseMvpActivity<AgreePresenter> implements AgreeContract.IView {

    @BindView(R.id.wb_detai)
    WebView wbDetai;

    @BindView(R.id.tv_back)
    AppCompatTextView tvBack;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBarMargin(tvBack);
        initWeb();
    }

    @Override
    protected void onDestroy() {
        // The binding's unbind sets wbDetai to null, so if that has already run, the whole
        // teardown is skipped and no call reaches a null WebView.
        if (wbDetai != null) {
            ViewParent parent = wbDetai.getParent();
            // Detaching first means the view tree holds no reference to a WebView that is about to
            // be destroyed.
            if (parent != null) {
                ((ViewGroup) parent).removeView(wbDetai);
            }
            wbDetai.stopLoading();
            wbDetai.getSettings().setJavaScriptEnabled(false);
            wbDetai.clearHistory();
            wbDetai.removeAllViews();
            wbDetai.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void initEvent() {
        //返回
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        Map<String, Object> params = new HashMap<>();
        // The request carries a fixed "code" of "V1", so this screen always asks getAgree for the
        // same entry.
        params.put("code", "V1");
        mPresenter.getAgree(params);
    }

    @Override
    protected AgreePresenter createPresenter() {
        return new AgreePresenter();
    }

    @Override
    protected int contentResId() {
        return R.layout.activity_agree;
    }

    @Override
    protected View loadingStatusView() {
        // Returning null gives the base class no view to swap for loading states, so only the
        // WebViewClient's show calls change what is shown.
        return null;
    }

    @Override
    public void showAgree(String data) {
        // TextUtils.isEmpty covers both null and "", so a missing body leaves the WebView as it
        // was instead of loading an empty page.
        if (!TextUtils.isEmpty(data)) {
            String html = WebViewUtils.initHtml(data);
            // The HTML is loaded inline with a null base URL, so no page address is fetched; only
            // resources that the HTML itself names go to the network.
            wbDetai.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }

    // 初始化webView
    private void initWeb() {
        WebSettings webSettings = wbDetai.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        // The second setLayerType replaces the first, so the view ends up on a hardware layer.
        wbDetai.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        wbDetai.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webSettings.setAllowContentAccess(true);//允许访问内容提供者数据
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true); // 关键点
        webSettings.setUseWideViewPort(true);//关键点
        // This replaces the LOAD_CACHE_ELSE_NETWORK mode set above, so the mode in effect is no
        // cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // SINGLE_COLUMN together with wide viewport and overview mode lays the text out to fit the
        // screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);

        webSettings.setDomStorageEnabled(false);
        wbDetai.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished also fires after a failed load, so connectivity is checked before
                // the content state is shown.
                if (!NetworkUtils.isConnected(AgreeActivity.this)) {
                    showNetWorkError();
                    return;
                }
                showContent();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (!NetworkUtils.isConnected(AgreeActivity.this)) {
                    showNetWorkError();
                    return;
                }
                // This overload of onReceivedError is only called from API 23, hence the guard.
                // Only a failure of the main document shows the error state; a failed subresource
                // such as an image leaves the content visible.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (request.isForMainFrame()) {
                        showError();
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
    }
}
