/*
 * Asks for write-storage access at runtime and reports the outcome through a two-method callback.
 * The callback fires at once when no request is needed.
 */
package com.ixmenix.baselib.helper;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

/**
 * 权限申请
 */
public class PermissionHelper {

    /**
     * 申请存储权限。Android 10 起写应用自己的外部存储目录不需要该权限，直接视为已获得
     */
    public static void requestStorage(FragmentActivity activity, final PermissionCallBack callBack) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callBack.haveAlreadyGained();
            return;
        }
        // A one-slot array lets the result lambda reach the launcher, which is only assigned after
        // register returns.
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        // Registered on the registry without a lifecycle owner. It can be called at any time but
        // must be unregistered by hand, which the lambda does on the first result.
        ActivityResultLauncher<String> request = activity.getActivityResultRegistry().register("requestStorage",
                new ActivityResultContracts.RequestPermission(), granted -> {
                    launcher[0].unregister();
                    if (granted) {
                        callBack.haveAlreadyGained();
                    } else {
                        callBack.noAlreadyGained();
                    }
                });
        launcher[0] = request;
        // The answer arrives later through the lambda; this method returns at once.
        request.launch(permission);
    }

    public interface PermissionCallBack {
        /**
         * 已获得权限
         */
        void haveAlreadyGained();

        /**
         * 未获得权限
         */
        void noAlreadyGained();
    }
}
