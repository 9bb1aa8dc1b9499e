/*
 * Declares the agreement screen's MVP pair: the presenter's getAgree fetches the text and the view
 * receives it through showAgree.
 */
package com.ixmenix.orderfood.module.agree;

import com.ixmenix.baselib.base.BaseMvpPresenter;
import com.ixmenix.baselib.base.BaseMvpView;

import java.util.Map;

public interface AgreeContract {

    interface IView extends BaseMvpView {
        void showAgree(String data);
    }

    abstract class Presenter extends BaseMvpPresenter<IView> {
        abstract void getAgree(Map<String, Object> params);
    }
}
