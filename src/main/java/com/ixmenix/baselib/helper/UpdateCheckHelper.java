/*
 * Decides whether to offer an app update. It records when the check ran, compares the server's
 * latest version id with a fixed local number, and, when the server's is higher, shows the update
 * dialog through a new UpdateHelper. Confirming asks for storage permission before the download
 * starts. When there is no newer version, only a check opened from settings tells the user so.
 */
package com.ixmenix.baselib.helper;

import androidx.fragment.app.FragmentActivity;

import com.ixmenix.baselib.R;
import com.ixmenix.baselib.result.UpdateAppBean;
import com.ixmenix.baselib.utils.ToastUtils;
import com.ixmenix.baselib.utils.cache.CacheDiskStaticUtils;
import com.ixmenix.baselib.view.UpdatePopup;

/**
 * 版本更新检查工具类
 */
public class UpdateCheckHelper {

    /**
     * 检查更新
     */
    public static void checkUpdate(final FragmentActivity fragmentActivity, UpdateAppBean mData) {
        // Passes isSettingShow as false, so automatic checks stay silent when the app is already
        // up to date.
        checkUpdate(fragmentActivity, mData, false);
    }

    /**
     * 检查更新
     */
    public static void checkUpdate(final FragmentActivity fragmentActivity, final UpdateAppBean mData, boolean isSettingShow) {
        if (mData == null || mData.getLatestVersion() == null) {
            return;
        }
        // Saved before the version comparison, so the time is refreshed even when no update is
        // found; only missing data skips it.
        CacheDiskStaticUtils.put("cache_update_time", System.currentTimeMillis());
        final UpdateAppBean.LatestVersion versionBean = mData.getLatestVersion();
        // 4 为当前应用的版本号
        if (versionBean.getId() > 4) {
            // For example, a server id of 5 passes the check against 4 and opens the dialog, while
            // an id of 4 falls to the else branch.
            final UpdateHelper instance = UpdateHelper.getInstance(fragmentActivity, mData);
            instance.showUpdateDialog(new UpdatePopup.OnUpdateConfirmListener() {
                @Override
                public void onConfirmUpdate() {
                    PermissionHelper.requestStorage(fragmentActivity, new PermissionHelper.PermissionCallBack() {
                        @Override
                        public void haveAlreadyGained() {
                            // The download starts only after storage permission is held; a refusal
                            // just shows a toast explaining why.
                            instance.startDown();
                        }

                        @Override
                        public void noAlreadyGained() {
                            ToastUtils.showToast(fragmentActivity.getString(R.string.permission_update_app));
                        }
                    });
                }

                // Cancelling does nothing further; the check time was already stored.
                @Override
                public void onCancel() {

                }
            });
        } else {
            if (isSettingShow) {
                ToastUtils.showToast(fragmentActivity.getString(R.string.update_no_new));
            }
        }
    }
}
