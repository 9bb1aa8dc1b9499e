// Stand-in for com.lxj.xpopup, written for this project: only what the app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup whose layout shows just below the builder's atView, lined up with its left edge, or
 * with its right edge when the view sits in the right half of the screen.
 */
public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    void placeContent(ViewGroup host, View content, FrameLayout.LayoutParams params) {
        View atView = popupInfo.atView;
        if (atView == null) {
            params.gravity = Gravity.CENTER;
            return;
        }
        int[] hostLocation = new int[2];
        int[] atLocation = new int[2];
        host.getLocationOnScreen(hostLocation);
        atView.getLocationOnScreen(atLocation);
        int left = atLocation[0] - hostLocation[0];
        params.leftMargin = 0;
        params.rightMargin = 0;
        params.topMargin = atLocation[1] - hostLocation[1] + atView.getHeight();
        if (left + atView.getWidth() / 2 > host.getWidth() / 2) {
            params.gravity = Gravity.TOP | Gravity.END;
            params.rightMargin = host.getWidth() - left - atView.getWidth();
        } else {
            params.gravity = Gravity.TOP | Gravity.START;
            params.leftMargin = left;
        }
    }
}
