/*
 * Shows a search screen where typed keywords go to the presenter and the returned list fills a
 * RecyclerView. Text reaches toSearch from two paths: the keyboard's search action, and every text
 * change. toSearch calls HomeSearchPresenter.getSearchResult for non-empty text and shows the
 * empty state otherwise. Results come back through getSearchResultSuccess, which refills the one
 * list instance the adapter was built on. Tapping a row opens the package detail screen with that
 * row's detail string.
 */
package com.ixmenix.orderfood.module.home.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmenix.baselib.adapter.BaseListAdapter;
import com.ixmenix.baselib.base.BaseMvpActivity;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.HomeSearchResult;
import com.ixmenix.orderfood.module.adapter.HomeSearchResultAdapter;
import com.ixmenix.orderfood.module.home.detail.HomePackageDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 高级搜索结果
 */

public class HomeSearchActivity extends BaseMvpActivity<HomeSearchContract.Presenter>
        implements HomeSearchContract.IView, BaseListAdapter.ItemClickListener<HomeSearchResult> {

    @BindView(R.id.tvCancel)
    AppCompatTextView tvCancel;
    @BindView(R.id.llSearchTop)
    LinearLayout llSearchTop;
    @BindView(R.id.editSearch)
    AppCompatEditText editSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter is built on this list, so results are cleared and refilled in place. Replacing
     * the list would leave the adapter showing the old one.
     */
    private List<HomeSearchResult> homeSearchResultList;
    private HomeSearchResultAdapter homeSearchResultAdapter;

    @Override
    protected void initView(Bundle bundle) {
        setStatusBarPadding(llSearchTop);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        homeSearchResultList = new ArrayList<>();
        homeSearchResultAdapter = new HomeSearchResultAdapter(this, homeSearchResultList);
        // Row taps come back to this activity's onItemClick.
        homeSearchResultAdapter.setItemClickListener(this);
        recyclerView.setAdapter(homeSearchResultAdapter);
    }

    @Override
    protected void initEvent() {


        /**
         * 搜索框监听事件
         */
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 点击的是搜索按钮
                    // Trimmed, so a query made only of spaces becomes empty and shows the empty
                    // state instead of searching.
                    String keyword = editSearch.getText().toString().trim();

                    toSearch(keyword);
                }

                // Returning false leaves the event unconsumed, so the editor's default action
                // handling still runs.
                return false;
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after every edit, deletions included. The text is not trimmed here, so
                // clearing the box shows the empty state while a box holding only spaces is still
                // sent as a search.
                toSearch(s.toString());

            }
        });

    }

    /**
     * A null or empty keyword never reaches the presenter. For example, "rice" is sent as the name
     * parameter, while "" shows the empty state.
     */
    private void toSearch(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            // 搜索
            mPresenter.getSearchResult(keyword);
        } else {
            showEmptyData();
        }
    }

    @Override
    protected View loadingStatusView() {
        // Handed to the base class as the view used for loading status.
        return recyclerView;
    }

    @Override
    protected HomeSearchPresenter createPresenter() {
        return new HomeSearchPresenter();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int contentResId() {
        return R.layout.activity_home_search;
    }

    @OnClick({R.id.tvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                finish();
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the cancel click handler to this activity, after the base
        // onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void getSearchResultSuccess(List<HomeSearchResult> result) {
        // Leaves the loading state before the list is touched.
        showContent();
        closeDialog();

        // Cleared first so old rows never mix with new ones. When the result is null or empty, the
        // list stays cleared and the empty state is shown without an adapter refresh.
        homeSearchResultList.clear();
        if (result != null && result.size() > 0) {
            homeSearchResultList.addAll(result);

            if (homeSearchResultAdapter != null) {
                homeSearchResultAdapter.notifyDataSetChanged();
            }
        } else {
            // 显示空白
            showEmptyData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 自动弹起键盘
        editSearch.requestFocus();
    }

    @Override
    public void onItemClick(BaseListAdapter adapter, View view, int position, HomeSearchResult data) {
        Bundle bundle = new Bundle();
        // Only the row's detail string is passed, under the key "detail".
        bundle.putString("detail", data.getDetail());
        startActivity(HomePackageDetailActivity.class, bundle);
        // Hides the keyboard once the detail screen has been started.
        hideSoftInput();
    }
}
