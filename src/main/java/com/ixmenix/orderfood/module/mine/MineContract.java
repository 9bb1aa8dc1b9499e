/*
 * Defines the profile page's contract. The presenter takes parameter maps for the recent-order
 * request and the update check. The view receives either the order list or the update info.
 */
package com.ixmenix.orderfood.module.mine;

import com.ixmenix.baselib.base.BaseMvpPresenter;
import com.ixmenix.baselib.base.BaseMvpView;
import com.ixmenix.orderfood.bean.MyOderListBean;
import com.ixmenix.orderfood.bean.UpdateAppBean;

import java.util.List;
import java.util.Map;

public interface MineContract {

    abstract class Presenter extends BaseMvpPresenter<MineContract.IView>{
        abstract void getMyOrder(Map<String,Object> op);
        abstract void updateApp(Map<String,Object> op);
    }
    interface IView extends BaseMvpView{
        void showMyOrderList( List<MyOderListBean> myOderListBeans);
        void showUpdateApp(UpdateAppBean updateAppBean);
    }
}
