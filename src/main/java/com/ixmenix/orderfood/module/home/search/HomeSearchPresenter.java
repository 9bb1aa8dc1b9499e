/*
 * Fetches search results for a keyword through ComModel and passes the returned list to the view.
 * comModel is only assigned in createModel, so createModel must run before getSearchResult.
 */
package com.ixmenix.orderfood.module.home.search;

import com.ixmenix.baselib.net.ModelRequestCallBack;
import com.ixmenix.baselib.result.HttpResponse;
import com.ixmenix.orderfood.api.ComModel;
import com.ixmenix.orderfood.bean.HomeSearchResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeSearchPresenter extends HomeSearchContract.Presenter {

    private ComModel comModel;

    @Override
    protected void createModel() {
        comModel = new ComModel(this);

    }

    @Override
    void getSearchResult(String name) {
        Map<String,Object> params = new HashMap<>();
        // The keyword goes out as the single request parameter "name".
        params.put("name",name);
        comModel.getHomeSearchResult(params, new ModelRequestCallBack<List<HomeSearchResult>>() {
            @Override
            public void onSuccess(HttpResponse<List<HomeSearchResult>> response) {
                // Only success is handled here. The data, possibly null, goes straight to the
                // view, which treats null as no results.
                getView().getSearchResultSuccess(response.getData());
            }
        });
    }
}
