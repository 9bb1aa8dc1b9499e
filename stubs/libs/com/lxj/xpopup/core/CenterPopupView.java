// Stand-in for com.lxj.xpopup, written for this project: only what the app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup whose layout shows in the middle of the screen.
 */
public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    void placeContent(ViewGroup host, View content, FrameLayout.LayoutParams params) {
        params.gravity = Gravity.CENTER;
    }
}
