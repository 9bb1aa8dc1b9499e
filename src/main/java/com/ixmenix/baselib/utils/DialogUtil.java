/*
 * Shows the update popup and turns the user's choice into a confirm or cancel listener call.
 */
package com.ixmenix.baselib.utils;

import android.app.Activity;

import com.ixmenix.baselib.view.UpdatePopup;
import com.lxj.xpopup.XPopup;

public class DialogUtil {

    /**
     * 显示更新弹窗；强制更新时不能通过返回键或点击外部关闭。
     * 点击立即更新回调 onConfirmUpdate，未确认就关闭时回调 onCancel
     */
    public static void updateView(Activity activity, String version, String description, boolean force,
                                  final UpdatePopup.OnUpdateConfirmListener listener) {
        // A one-element array, so the popup subclass and the lambda can share and change the flag.
        final boolean[] confirmed = {false};
        UpdatePopup popup = new UpdatePopup(activity, description, force) {
            @Override
            protected void onDismiss() {
                super.onDismiss();
                // Confirming sets the flag first, so a dismiss that follows does not also report
                // cancel.
                if (!confirmed[0]) {
                    listener.onCancel();
                }
            }
        };
        popup.setUpdateInterface(() -> {
            confirmed[0] = true;
            listener.onConfirmUpdate();
        });
        new XPopup.Builder(activity)
                .dismissOnBackPressed(!force)
                .dismissOnTouchOutside(!force)
                .asCustom(popup)
                .show();
    }
}
