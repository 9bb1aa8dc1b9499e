/*
 * Declares the meal-choice MVP pair: view callbacks that show meal classes and confirm a finished
 * choice, and a presenter that fetches classes and submits a choice from a parameter map.
 */
package com.ixmenix.orderfood.module.order.choose;

import com.ixmenix.baselib.base.BaseMvpPresenter;
import com.ixmenix.baselib.base.BaseMvpView;
import com.ixmenix.orderfood.bean.ChooseClassBean;

import java.util.List;
import java.util.Map;

public interface ChooseContract {

     interface IView extends BaseMvpView {

          void showChooseList(List<ChooseClassBean> data);

          void showChooseResult();
     }

     abstract class Presneter extends BaseMvpPresenter<IView> {

          abstract void getChooseList(Map<String, Object> map);

          abstract void choose(Map<String, Object> map);
     }
}
