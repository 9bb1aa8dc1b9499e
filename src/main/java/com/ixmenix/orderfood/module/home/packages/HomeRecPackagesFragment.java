/*
 * Shows the packages of one price group in a two-column vertical staggered grid and opens the
 * detail screen for a tapped one. initData reads the group from the argument "data". It switches
 * to the content state and installs the adapter when the group has at least one package, and to
 * the empty state otherwise. A click hands the package's detail text to HomePackageDetailActivity
 * under "detail".
 */
package com.ixmenix.orderfood.module.home.packages;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.ixmenix.baselib.adapter.BaseListAdapter;
import com.ixmenix.baselib.base.BaseMvpFragment;
import com.ixmenix.baselib.base.BaseMvpPresenter;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.IndexInfoBean;
import com.ixmenix.orderfood.module.adapter.HomeRecPackagesAdapter;
import com.ixmenix.orderfood.module.home.detail.HomePackageDetailActivity;

public class HomeRecPackagesFragment extends BaseMvpFragment implements BaseListAdapter.ItemClickListener<IndexInfoBean.PricesBean.SpusBeanXXX> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set only in initData, from the arguments.
     */
    private IndexInfoBean.PricesBean pricesBean;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Declares that the list's own size does not depend on its items, so item changes need not
        // relayout the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        // Two columns, where items of differing heights are packed into whichever column is
        // shorter.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    protected int contentResId() {
        return R.layout.fragment_homepackages_page;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected View loadingStatusView() {
        // Gives the base class the list itself as this fragment's loading-status view.
        return recyclerView;
    }

    @Override
    protected void initData() {
        // With no arguments at all, neither showContent nor showEmptyData is called, and the view
        // stays as it was.
        if (getArguments() != null) {
            pricesBean = (IndexInfoBean.PricesBean) getArguments().getSerializable("data");

            // A null group, a null package list or an empty one (zero spus) all lead to the empty
            // state.
            if (pricesBean != null && pricesBean.getSpus() != null && pricesBean.getSpus().size() > 0) {
                showContent();
                HomeRecPackagesAdapter homeRecPackagesAdapter = new HomeRecPackagesAdapter(getActivity(), pricesBean.getSpus());
                homeRecPackagesAdapter.setItemClickListener(this);
                recyclerView.setAdapter(homeRecPackagesAdapter);
                homeRecPackagesAdapter.notifyDataSetChanged();
            }else {
                showEmptyData();
            }
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onItemClick(BaseListAdapter adapter, View view, int position, IndexInfoBean.PricesBean.SpusBeanXXX bean) {
        Bundle bundle = new Bundle();
        // A null or empty detail leaves the detail screen blank.
        bundle.putString("detail",bean.getDetail());
        startActivity(HomePackageDetailActivity.class, bundle);
    }

    @Override
    public void onDestroy() {
        // Only delegates; nothing extra is released here.
        super.onDestroy();
    }
}
