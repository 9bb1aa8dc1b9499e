/*
 * Defines how the search screen and its presenter talk: the presenter fetches results for a name,
 * and the view receives the resulting list.
 */
package com.ixmenix.orderfood.module.home.search;

import com.ixmenix.baselib.base.BaseMvpPresenter;
import com.ixmenix.baselib.base.BaseMvpView;
import com.ixmenix.orderfood.bean.HomeSearchResult;

import java.util.List;

public interface HomeSearchContract {

    interface IView extends BaseMvpView{

        void getSearchResultSuccess(List<HomeSearchResult> result);


    }

    abstract class Presenter extends BaseMvpPresenter<IView>{

        abstract void getSearchResult(String name);
    }
}
