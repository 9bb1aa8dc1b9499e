/*
 * Maps the choice screen's two requests to ComModel calls: the class list goes to showChooseList
 * and a finished choice goes to showChooseResult. The view is called only from onSuccess. comModel
 * is assigned only in createModel, so createModel must run before either request.
 */
package com.ixmenix.orderfood.module.order.choose;

import android.content.Context;

import com.ixmenix.baselib.net.ModelRequestCallBack;
import com.ixmenix.baselib.result.HttpResponse;
import com.ixmenix.orderfood.api.ComModel;
import com.ixmenix.orderfood.bean.ChooseClassBean;

import java.util.List;
import java.util.Map;

public class ChoosePresenter extends ChooseContract.Presneter {

    private ComModel comModel;
    private Context context;

    public ChoosePresenter(Context context) {
        this.context = context;
    }

    @Override
    void getChooseList(Map<String, Object> map) {
        comModel.getChooseMeal(context, map, new ModelRequestCallBack<List<ChooseClassBean>>() {
            @Override
            public void onSuccess(HttpResponse<List<ChooseClassBean>> response) {
                // The data may be null; in that case showChooseList returns without changing the
                // screen.
                getView().showChooseList(response.getData());
            }
        });
    }

    @Override
    void choose(Map<String, Object> map) {
        comModel.changeSpu(context, map, new ModelRequestCallBack<Object>() {
            @Override
            public void onSuccess(HttpResponse<Object> response) {
                // The response body is not used; success alone triggers the confirmation and the
                // close.
                getView().showChooseResult();
            }
        });
    }

    @Override
    protected void createModel() {
        comModel = new ComModel(this);
    }
}
