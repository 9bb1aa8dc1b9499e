/*
 * Fetches the order list through ComModel and hands each successful response straight to the
 * attached view; it also regroups a flat list into one MyOrderBean per date. comModel is only
 * assigned in createModel, so getMyOrder relies on that having run first.
 */
package com.ixmenix.orderfood.module.order.orderlist;

import android.content.Context;

import com.ixmenix.baselib.net.ModelRequestCallBack;
import com.ixmenix.baselib.result.HttpResponse;
import com.ixmenix.orderfood.api.ComModel;
import com.ixmenix.orderfood.bean.MyOderListBean;
import com.ixmenix.orderfood.bean.MyOrderBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MyOrderPresenter extends MyOderContract.Presenter {
  private ComModel comModel;
  private Context context;

  public MyOrderPresenter(Context context) {
    this.context = context;
  }

  @Override
  public void getMyOrder(Map<String, Object> params) {
    // Only the success callback is overridden, and the data list is passed on as is, null or empty
    // included, so the view decides how to show it.
    comModel.getMyOrderList(context, params, new ModelRequestCallBack<List<MyOderListBean>>() {
      @Override
      public void onSuccess(HttpResponse<List<MyOderListBean>> response) {
        getView().showMyOrderList(response.getData());
      }
    });
  }

  @Override
  protected void createModel() {
    comModel = new ComModel(this);
  }

  /**
   * Groups by date in first-seen order because LinkedHashMap keeps insertion order; e.g. items
   * dated A, B, A give two beans, the first holding items 1 and 3, the second holding item 2.
   */
  public List<MyOrderBean> setChildData(List<MyOderListBean> myOderListBeans) {
    List<MyOrderBean> myOrderList = new ArrayList<>();
    Map<String, List<MyOderListBean>> listMap = new LinkedHashMap<>();
    for (int i = 0; i < myOderListBeans.size(); i++) {
      String date = myOderListBeans.get(i).getDate();
      if (listMap.get(date)==null){
        List<MyOderListBean> listChild = new ArrayList<>();
        listChild.add(myOderListBeans.get(i));
        listMap.put(date,listChild);
      }else {
        List<MyOderListBean> listNew = listMap.get(date);
        listNew.add(myOderListBeans.get(i));
        listMap.put(date,listNew);
      }
    }

    for (Map.Entry<String,List<MyOderListBean>> entry:listMap.entrySet()){
      myOrderList.add(new MyOrderBean(entry.getValue()));
    }

    return myOrderList;
  }
}
