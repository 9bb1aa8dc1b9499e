// Stand-in for com.lxj.xpopup, written for this project: only what the app calls.
package com.lxj.xpopup.core;

import android.view.View;

/**
 * The settings XPopup.Builder gives a popup.
 */
public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public View atView;
}
