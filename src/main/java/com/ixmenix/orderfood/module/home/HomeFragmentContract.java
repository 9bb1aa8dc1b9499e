/*
 * Declares the home screen's MVP pair: the presenter's getIndexInfo requests the index data, and
 * the view receives it through getIndexInfoSuccess.
 */
package com.ixmenix.orderfood.module.home;

import com.ixmenix.baselib.base.BaseMvpPresenter;
import com.ixmenix.baselib.base.BaseMvpView;
import com.ixmenix.orderfood.bean.IndexInfoBean;

public interface HomeFragmentContract {

    interface IView extends BaseMvpView {
        void getIndexInfoSuccess(IndexInfoBean indexInfoBean);
    }

    abstract class Presenter extends BaseMvpPresenter<IView> {

        abstract void getIndexInfo();
    }
}
