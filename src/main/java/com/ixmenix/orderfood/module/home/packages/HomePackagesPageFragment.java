/*
 * Shows one page of packages in a four-column grid and opens the detail screen for a tapped item.
 * The list travels as a serializable argument: getInstance stores it under "itemSpu", and initData
 * reads it back, builds the adapter and registers this fragment as the click listener. A click
 * hands the item's detail text to HomePackageDetailActivity under the key "detail".
 */
package com.ixmenix.orderfood.module.home.packages;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmenix.baselib.adapter.BaseListAdapter;
import com.ixmenix.baselib.base.BaseMvpFragment;
import com.ixmenix.baselib.base.BaseMvpPresenter;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.IndexInfoBean;
import com.ixmenix.orderfood.module.adapter.HomePackagePageAdapter;
import com.ixmenix.orderfood.module.home.detail.HomePackageDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class HomePackagesPageFragment extends BaseMvpFragment implements BaseListAdapter.ItemClickListener<IndexInfoBean.DishesBean.ChildrensBean.SpusBean> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private List<IndexInfoBean.DishesBean.ChildrensBean.SpusBean> itemSpu;

    /**
     * This takes an ArrayList rather than any List because the Bundle stores it as Serializable; a
     * null list is stored as is and gives an empty page.
     */
    public static HomePackagesPageFragment getInstance(ArrayList<IndexInfoBean.DishesBean.ChildrensBean.SpusBean> itemSpu) {

        HomePackagesPageFragment homePackagesFragment = new HomePackagesPageFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("itemSpu", itemSpu);
        homePackagesFragment.setArguments(bundle);

        return homePackagesFragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Four items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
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
        return null;
    }



    @Override
    protected void initData() {
        // When arguments exist, their value replaces any list given through setItemSpu, even if
        // that value is null.
        if (getArguments() != null) {
            itemSpu = (ArrayList<IndexInfoBean.DishesBean.ChildrensBean.SpusBean>) getArguments().getSerializable("itemSpu");
        }
        // A null list leaves the RecyclerView without an adapter, so nothing is shown.
        if (itemSpu != null) {
            HomePackagePageAdapter homePackagePageAdapter = new HomePackagePageAdapter(getActivity(), itemSpu);
            homePackagePageAdapter.setItemClickListener(this);
            recyclerView.setAdapter(homePackagePageAdapter);
            homePackagePageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onItemClick(BaseListAdapter adapter, View view, int position, IndexInfoBean.DishesBean.ChildrensBean.SpusBean spusBean) {
        // Only the detail string is passed on; a null or empty detail leaves the detail screen
        // blank.
        Bundle bundle = new Bundle();
        bundle.putString("detail",spusBean.getDetail());
        startActivity(HomePackageDetailActivity.class, bundle);
    }

    /**
     * This only matters if it is called before initData on a fragment created without arguments.
     */
    public void setItemSpu(List<IndexInfoBean.DishesBean.ChildrensBean.SpusBean> itemSpu) {
        this.itemSpu = itemSpu;
    }
}
