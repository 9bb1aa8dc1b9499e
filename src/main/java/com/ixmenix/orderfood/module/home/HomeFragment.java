/*
 * Builds the home tab from one index request: a banner carousel, a horizontal list of dish
 * categories with paged item fragments for the chosen category, and tabbed recommendation pages.
 * loadData, which pull-to-refresh also triggers, calls the presenter's getIndexInfo. The result
 * arrives in getIndexInfoSuccess, which ends the refresh and hands the carousels, dishes and
 * prices lists to initBanner, initDishesType and initRecPackages. Picking a category rebuilds the
 * paged ViewPager at eight items per page. Scrolling the NestedScrollView fades in the top
 * background and shows a pinned copy of the tab row.
 */
package com.ixmenix.orderfood.module.home;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.ixmenix.baselib.adapter.BaseListAdapter;
import com.ixmenix.baselib.adapter.FragmentAdapter;
import com.ixmenix.baselib.adapter.FragmentStateAdapter;
import com.ixmenix.baselib.base.BaseMvpFragment;
import com.ixmenix.baselib.utils.ComUtils;
import com.ixmenix.baselib.utils.DensityUtil;
import com.ixmenix.orderfood.MainActivity;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.IndexInfoBean;
import com.ixmenix.orderfood.module.adapter.HomeBannerAdapter;
import com.ixmenix.orderfood.module.adapter.HomePackageTypeAdapter;
import com.ixmenix.orderfood.module.home.packages.HomePackagesPageFragment;
import com.ixmenix.orderfood.module.home.packages.HomeRecPackagesFragment;
import com.ixmenix.orderfood.module.home.search.HomeSearchActivity;
import com.ixmenix.orderfood.support.ContentViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class HomeFragment extends BaseMvpFragment<HomeFragmentContract.Presenter> implements HomeFragmentContract.IView {

    @BindView(R.id.ivUserInfo)
    AppCompatImageView ivUserInfo;

    @BindView(R.id.llSearch)
    LinearLayout llSearch;

    @BindView(R.id.llOrderPhone)
    LinearLayout llOrderPhone;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.rvPackageType)
    RecyclerView rvPackageType;

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    //价格热区
    @BindView(R.id.rvPackagePrice)
    RecyclerView rvPackagePrice;

    /**
     * Replaced on each category selection and holds one HomePackagesPageFragment per page of up to
     * eight items.
     */
    private List<Fragment> listPackageFood;

    @BindView(R.id.vpPackageFood)
    ContentViewPager vpPackageFood;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.llRecLab)
    LinearLayout llRecLab;

    /**
     * Holds one HomeRecPackagesFragment per prices entry. It is rebuilt on each successful load
     * that has a non-null prices list.
     */
    private List<Fragment> fragmentRecList;
    @BindView(R.id.vpRecommendPackage)
    ViewPager vpRecommendPackage;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Both TabLayouts are bound to vpRecommendPackage. This one scrolls with the content, and
     * tabLayoutTop is the pinned copy toggled by the scroll listener.
     */
    @BindView(R.id.tabLayoutScroll)
    TabLayout tabLayoutScroll;

    @BindView(R.id.llPackageLab)
    LinearLayout llPackageLab;
    @BindView(R.id.tabLayoutTop)
    TabLayout tabLayoutTop;

    @BindView(R.id.clTop)
    ConstraintLayout clTop;

    /**
     * Its alpha runs from 0 to 1 as the content scrolls through the height of clTop.
     */
    @BindView(R.id.viewTopBg)
    View viewTopBg;

    @BindView(R.id.clBanner)
    ConstraintLayout clBanner;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Each RecyclerView gets its own LayoutManager, because a LayoutManager can be attached to
        // only one RecyclerView.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPackageType.setLayoutManager(manager);

        LinearLayoutManager managerPrice = new LinearLayoutManager(getActivity());
        managerPrice.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPackagePrice.setLayoutManager(managerPrice);

        // Only pull-to-refresh is used; the home data comes in a single request, with nothing to
        // page in.
        mSmartRefreshLayout.setEnableLoadMore(false);

        //套餐推荐view
        initVpRecommendView();

        // Starting fully transparent matches the scrollY == 0 branch of the scroll listener.
        viewTopBg.setAlpha(0);

    }

    @Override
    protected View loadingStatusView() {
        // The refresh layout is the area the base class uses for loading-status states, and
        // getIndexInfoSuccess calls showContent on it.
        return mSmartRefreshLayout;
    }

    @Override
    protected HomeFragmentPresenter createPresenter() {
        return new HomeFragmentPresenter();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        // View.setOnScrollChangeListener exists only from API 23. Below that, the top background
        // stays transparent and tabLayoutTop keeps its layout-defined visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    // For example, with tabLayoutScroll at top 900 and height 100, the pinned tabs
                    // appear once scrollY passes 800, one tab height before the in-content tabs
                    // reach the top edge.
                    if (scrollY > tabLayoutScroll.getTop() - tabLayoutScroll.getHeight()) {
                        tabLayoutTop.setVisibility(View.VISIBLE);
                    } else {
                        tabLayoutTop.setVisibility(View.GONE);
                    }

                    int topHeight = clTop.getHeight();

                    // With clTop 200px tall, scrollY 50 gives alpha 0.25, and anything past 200 is
                    // fully opaque. If clTop has zero height, any positive scrollY takes the
                    // opaque branch, so the division never sees zero.
                    if (scrollY == 0) {
                        viewTopBg.setAlpha(0);
                    } else {
                        if (scrollY > topHeight) {
                            viewTopBg.setAlpha(1);
                        } else {
                            float alpha = (float) scrollY / topHeight;

                            viewTopBg.setAlpha(alpha);
                        }
                    }

                }
            });
        }
    }

    @Override
    protected int contentResId() {
        return R.layout.fragment_home;
    }

    /**
     * The ViewPager sits inside the NestedScrollView, so it gets an explicit height. For example,
     * a 2340px-tall screen at density 3 leaves about 2340 − 435 = 1905px.
     */
    private void initVpRecommendView() {
        ViewGroup.LayoutParams params =
                vpRecommendPackage.getLayoutParams();
        int height = getResources().getDisplayMetrics().heightPixels;
        params.height = height - DensityUtil.dip2px(getActivity(), 145);
        vpRecommendPackage.setLayoutParams(params);
    }

    @Override
    public void loadData() {
        mPresenter.getIndexInfo();
    }

    /**
     * The ivUserInfo case casts the host to MainActivity and hands resetImages(3) to it, so this
     * fragment must be hosted by MainActivity.
     */
    @OnClick({R.id.llOrderPhone, R.id.ivUserInfo, R.id.llSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llOrderPhone:
                if (getActivity() != null) {
                    //拨打点餐电话
                    ComUtils.callPhone(getActivity(), getString(R.string.service_phone));
                }
                break;
            case R.id.ivUserInfo:
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).resetImages(3);
                }
                break;
            case R.id.llSearch:
                startActivity(HomeSearchActivity.class);
                break;
        }
    }

    @Override
    public void getIndexInfoSuccess(IndexInfoBean indexInfoBean) {
        // showContent and finishRefresh run before the null check, so the loading view and the
        // refresh end even when no data arrives.
        showContent();
        if (mSmartRefreshLayout != null)
            mSmartRefreshLayout.finishRefresh();
        // A null bean leaves the banner, categories and recommendation pages as they were from the
        // last load.
        if (indexInfoBean == null) return;
        //banner
        List<IndexInfoBean.CarouselsBean> carousels = indexInfoBean.getCarousels();
        initBanner(carousels);
        //菜品套餐分类
        List<IndexInfoBean.DishesBean> dishes = indexInfoBean.getDishes();
        initDishesType(dishes);

        List<IndexInfoBean.PricesBean> listRecommend = indexInfoBean.getPrices();
        initRecPackages(listRecommend);
    }

    /**
     * A null list leaves the banner untouched. Otherwise a new adapter replaces the old one, and
     * the carousel advances every 5000 ms.
     */
    private void initBanner(List<IndexInfoBean.CarouselsBean> carousels) {
        if (carousels != null) {
            HomeBannerAdapter bannerAdapter = new HomeBannerAdapter(getActivity(), carousels);
            banner.setAdapter(bannerAdapter);
            banner.setIndicator(new RectangleIndicator(getActivity()));
            banner.setIndicatorNormalWidth((int) BannerUtils.dp2px(12));
            banner.setIndicatorSpace((int) BannerUtils.dp2px(4));
            banner.setIndicatorRadius(50);
            banner.setLoopTime(5000);
            banner.start();
        }
    }

    /**
     * A null dishes list skips everything, including the click listener. An empty list still
     * builds an empty pager, which hides the page indicator.
     */
    private void initDishesType(List<IndexInfoBean.DishesBean> dishes) {
        if (dishes != null) {
            HomePackageTypeAdapter packageTypeAdapter = new HomePackageTypeAdapter(getActivity(), dishes);
            rvPackageType.setAdapter(packageTypeAdapter);
            packageTypeAdapter.notifyDataSetChanged();

            // The first category is preselected so the pager shows its items without a click.
            if (dishes.size() > 0) {
                List<IndexInfoBean.DishesBean.ChildrensBean.SpusBean> spuOfType =
                        getAllSpuOfType(dishes.get(0).getChildrens());
                initDishesPage(spuOfType);
                packageTypeAdapter.setSelectIndex(0);
            } else {
                initDishesPage(new ArrayList<IndexInfoBean.DishesBean.ChildrensBean.SpusBean>());
            }

            // A click marks the tapped category selected and rebuilds the item pages from that
            // category's children only.
            packageTypeAdapter.setItemClickListener(new BaseListAdapter.ItemClickListener<IndexInfoBean.DishesBean>() {
                @Override
                public void onItemClick(BaseListAdapter adapter, View view, int position, IndexInfoBean.DishesBean data) {
                    packageTypeAdapter.setSelectIndex(position);
                    List<IndexInfoBean.DishesBean.ChildrensBean.SpusBean> spuOfType = getAllSpuOfType(data.getChildrens());
                    initDishesPage(spuOfType);
                }
            });
        }
    }

    /**
     * 获取一个菜品分类下的所有spu
     */
    private List<IndexInfoBean.DishesBean.ChildrensBean.SpusBean> getAllSpuOfType(List<IndexInfoBean.DishesBean.ChildrensBean> childrens) {
        List<IndexInfoBean.DishesBean.ChildrensBean.SpusBean> result = new ArrayList<>();
        if (childrens != null && childrens.size() > 0) {
            for (int i = 0; i < childrens.size(); i++) {
                IndexInfoBean.DishesBean.ChildrensBean childrensBean = childrens.get(i);
                if (childrensBean != null && childrensBean.getSpus() != null) {
                    if (childrensBean.getSpus().size() > 0) {
                        result.addAll(childrensBean.getSpus());
                    }
                }
            }
        }
        return result;
    }

    private void initDishesPage(List<IndexInfoBean.DishesBean.ChildrensBean.SpusBean> dishes) {
        // A fresh list and adapter on each call drop the previous category's pages rather than
        // appending to them.
        listPackageFood = new ArrayList<>();
        if (dishes != null && dishes.size() > 0) {
            // pageCount rounds up: 19 items give 19/8 + 1 = 3 pages, and 16 items give exactly 2.
            int pageCount = dishes.size() % 8 == 0 ? dishes.size() / 8 : dishes.size() / 8 + 1; //页数
            for (int i = 0; i < pageCount; i++) {
                // For 19 items, pages 0 and 1 take [0,8) and [8,16), and page 2 falls to the else
                // branch with [16,19). For 16 items, page 1 also reaches the else branch, but
                // [8,16) is the same range.
                if ((i + 1) * 8 < dishes.size()) {//每页八个
                    List<IndexInfoBean.DishesBean.ChildrensBean.SpusBean> pagerDishes = dishes.subList(i * 8, (i + 1) * 8);
                    HomePackagesPageFragment pageFragment =
                            HomePackagesPageFragment.getInstance(
                                    listSpuBeanToArray(pagerDishes));
                    listPackageFood.add(pageFragment);
                } else {
                    List<IndexInfoBean.DishesBean.ChildrensBean.SpusBean> pagerDishes = dishes.subList(i * 8, dishes.size());
                    HomePackagesPageFragment pageFragment =
                            HomePackagesPageFragment.getInstance(listSpuBeanToArray(pagerDishes));
                    listPackageFood.add(pageFragment);
                }
            }
        }

        FragmentStateAdapter fragmentStateAdapter = new FragmentStateAdapter(getChildFragmentManager(), listPackageFood);

        vpPackageFood.setAdapter(fragmentStateAdapter);
        // Setting the offscreen limit to the page count keeps every page fragment alive while
        // swiping.
        vpPackageFood.setOffscreenPageLimit(listPackageFood.size());

        // A single page or no pages hides the indicator. Otherwise one circle per page is drawn,
        // and tapping a circle jumps to that page.
        if (listPackageFood.size() > 1) {
            magicIndicator.setVisibility(View.VISIBLE);
            CircleNavigator circleNavigator = new CircleNavigator(getActivity());
            circleNavigator.setCircleCount(listPackageFood.size());
            circleNavigator.setCircleColor(Color.GRAY);
            circleNavigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
                @Override
                public void onClick(int index) {
                    vpPackageFood.setCurrentItem(index);
                }
            });
            magicIndicator.setNavigator(circleNavigator);
            ViewPagerHelper.bind(magicIndicator, vpPackageFood);
        } else {
            magicIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the subList view into a standalone ArrayList, the type getInstance takes. Null or
     * empty input gives an empty list.
     */
    private ArrayList<IndexInfoBean.DishesBean.ChildrensBean.SpusBean> listSpuBeanToArray(List<IndexInfoBean.DishesBean.ChildrensBean.SpusBean> pagerDishes) {
        if (pagerDishes != null && pagerDishes.size() > 0) {
            ArrayList<IndexInfoBean.DishesBean.ChildrensBean.SpusBean> spusBeans = new ArrayList<>();
            if (spusBeans.addAll(pagerDishes)) {
                return spusBeans;
            } else {
                return new ArrayList<>();
            }
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * A null list leaves the previous recommendation pages in place. Each entry becomes one
     * fragment with the entry stored under "data", and the tab title is the entry name followed by
     * "套餐".
     */
    private void initRecPackages(List<IndexInfoBean.PricesBean> listRecommend) {


        if (listRecommend != null) {
            fragmentRecList = new ArrayList<>();

            String[] tabNames = new String[listRecommend.size()];
            for (int i = 0; i < listRecommend.size(); i++) {
                //套餐推荐
                HomeRecPackagesFragment homeRecommendPackage = new HomeRecPackagesFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", listRecommend.get(i));
                homeRecommendPackage.setArguments(bundle);
                fragmentRecList.add(homeRecommendPackage);
                tabNames[i] = listRecommend.get(i).getName() + "套餐";
            }
            FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(),
                    fragmentRecList, tabNames);
            vpRecommendPackage.setAdapter(fragmentAdapter);
            // Setting the offscreen limit to the entry count keeps every recommendation fragment
            // alive.
            vpRecommendPackage.setOffscreenPageLimit(listRecommend.size());

            // Both tab rows are set up with the same ViewPager, so selecting in either one moves
            // the pager and updates the other.
            tabLayoutScroll.setupWithViewPager(vpRecommendPackage);
            tabLayoutTop.setupWithViewPager(vpRecommendPackage);
        }
    }

    @Override
    public void onTabSelectCallBack() {
        super.onTabSelectCallBack();
    }



}
