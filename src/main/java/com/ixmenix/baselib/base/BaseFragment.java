/*
 * A base fragment whose only addition is an empty, overridable tab-selection hook.
 */
package com.ixmenix.baselib.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    /**
     * 所在底部标签被选中
     */
    public void onTabSelectCallBack() {
    }
}
