/*
 * Shows an update prompt built from server version data and, once the user confirms, downloads the
 * apk through the system DownloadManager and starts the package installer. A caller chains from()
 * with the setters and ends with update(); the setters only fill fields that the popup and
 * download() read later. download() reuses an apk already on disk whose archive version code
 * equals serverVersionCode. It refuses to start while the task id saved in DownloadTaskHelper is
 * still pending, running or paused. Otherwise it enqueues a new download, and the completion
 * broadcast for that download calls install(), which is static so it can be called again after the
 * unknown-sources settings screen returns.
 */
package com.ixmenix.baselib.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.ixmenix.baselib.R;
import com.ixmenix.baselib.helper.DownloadTaskHelper;
import com.ixmenix.baselib.view.UpdatePopup;

import java.io.File;

/**
 * 应用更新：弹窗提示，确认后用 DownloadManager 下载 apk，下载完成后安装
 */
public class UpdateAppUtils {
    /**
     * 申请安装未知来源应用权限的请求码，结果返回后再次调用 install
     */
    public static final int INSTALL_PERMISSION_CODE = 10086;
    /**
     * The same MIME type goes on the download request and on the install intent, so the system
     * treats the file as an installable package.
     */
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    /**
     * Supplies the context for the popup, system services, strings and the apk location, and is
     * handed to install() from both download() and the receiver.
     */
    private final Activity activity;
    /**
     * Compared with the version code read from an apk already on disk to decide whether
     * downloading can be skipped; it stays 0 if never set.
     */
    private int serverVersionCode;
    private String serverVersionName;
    private String apkPath;
    /**
     * Selects VISIBILITY_VISIBLE_NOTIFY_COMPLETED when true and VISIBILITY_HIDDEN when false on
     * the download request.
     */
    private boolean showNotification;
    private String updateInfo;
    /**
     * Passed on to DialogUtil.updateView together with the version name and update text.
     */
    private boolean isForce;

    private UpdateAppUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a fresh instance, so settings never carry over from one update flow to the
     * next.
     */
    public static UpdateAppUtils from(Activity activity) {
        return new UpdateAppUtils(activity);
    }

    public UpdateAppUtils serverVersionCode(int serverVersionCode) {
        this.serverVersionCode = serverVersionCode;
        return this;
    }

    public UpdateAppUtils serverVersionName(String serverVersionName) {
        this.serverVersionName = serverVersionName;
        return this;
    }

    /**
     * apk 的下载地址
     */
    public UpdateAppUtils apkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    /**
     * 下载时是否显示通知；通知由 DownloadManager 显示，用系统的图标
     */
    public UpdateAppUtils showNotification(boolean showNotification, int iconRes) {
        this.showNotification = showNotification;
        return this;
    }

    public UpdateAppUtils updateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
        return this;
    }

    /**
     * 只支持应用内用 DownloadManager 下载
     */
    public UpdateAppUtils downloadBy(int downloadBy) {
        return this;
    }

    public UpdateAppUtils isForce(boolean isForce) {
        this.isForce = isForce;
        return this;
    }

    /**
     * 显示更新弹窗，确认后开始下载
     */
    public void update() {
        // Only a confirmation in the popup reaches download(); the cancel callback does nothing
        // here.
        DialogUtil.updateView(activity, serverVersionName, updateInfo, isForce, new UpdatePopup.OnUpdateConfirmListener() {
            @Override
            public void onConfirmUpdate() {
                download();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void download() {
        // Null means app storage is unavailable, and the update then stops without any message.
        File apkFile = apkFile(activity);
        if (apkFile == null) {
            return;
        }
        if (apkFile.exists()) {
            // 已下载过同一版本就直接安装
            PackageInfo info = activity.getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), 0);
            // For example, with a server code of 12 and a stored apk of code 11 this test fails,
            // so the old file is deleted below and the apk is downloaded again.
            if (info != null && info.versionCode == serverVersionCode) {
                install(activity);
                return;
            }
        }
        DownloadManager downloader = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Looks up the id saved by the previous enqueue; the status mask keeps only unfinished
        // downloads, so an earlier task that completed or failed does not block a new one.
        Cursor cursor = downloader.query(new DownloadManager.Query().setFilterById(DownloadTaskHelper.getDownloadTaskId())
                .setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_PAUSED));
        // Only the presence of a row matters, so the cursor is closed right after moveToFirst.
        boolean downloading = cursor.moveToFirst();
        cursor.close();
        if (downloading) {
            ToastUtils.showToast(activity.getString(R.string.download_app_existence));
            return;
        }
        // Removes the old or mismatching apk so the new download can use the same file name.
        apkFile.delete();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkPath));
        request.setTitle(ComUtils.getAppName(activity));
        request.setMimeType(APK_TYPE);
        request.setNotificationVisibility(showNotification ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                : DownloadManager.Request.VISIBILITY_HIDDEN);
        // Only the file name is taken from apkFile(); the directory given here is the File
        // subfolder of the app's external files directory.
        request.setDestinationInExternalFilesDir(activity, "File", apkFile.getName());
        // Saving the id lets a later download() detect that this task is still active and lets the
        // receiver match its completion broadcast.
        DownloadTaskHelper.saveDownloadTaskId(downloader.enqueue(request));

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The completion broadcast fires for any DownloadManager download, so events for
                // other ids are ignored; -1 is the fallback when the extra is absent.
                long downloadId = DownloadTaskHelper.getDownloadTaskId();
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                // Unregistering and clearing the saved id before the status check means each
                // enqueued download is handled once and the next download() is not blocked.
                activity.getApplicationContext().unregisterReceiver(this);
                DownloadTaskHelper.removeDownloadTaskId();
                Cursor cursor = downloader.query(new DownloadManager.Query().setFilterById(downloadId));
                // Completion is also broadcast for failed downloads, so the status column decides
                // between installing and showing the failure toast.
                boolean successful = cursor.moveToFirst()
                        && cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
                cursor.close();
                if (successful) {
                    install(activity);
                } else {
                    ToastUtils.showToast(activity.getString(R.string.download_app_faild));
                }
            }
        };
        // Kept by the application until the download ends, so it outlives a finished activity.
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From Android 13 a dynamically registered receiver must state whether it is exported;
        // older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.getApplicationContext().registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            activity.getApplicationContext().registerReceiver(receiver, filter);
        }
    }

    /**
     * 安装下载好的 apk；Android 8.0 起没有安装未知来源应用的权限时先去设置页申请
     */
    public static void install(Activity activity) {
        // After opening the settings screen this returns without installing, and nothing here
        // resumes the install afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, INSTALL_PERMISSION_CODE);
            return;
        }
        File apkFile = apkFile(activity);
        // The file is checked again because install() is also reached from the permission result,
        // when the apk may no longer be on disk.
        if (!FileUtils.Util.fileIsExists(apkFile)) {
            ToastUtils.showToast(activity.getString(R.string.download_app_bad));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(FileProvider.getUriForFile(activity, "com.ixmenix.medical.android.fileprovider", apkFile), APK_TYPE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), APK_TYPE);
        }
        activity.startActivity(intent);
    }

    /**
     * 下载的 apk：应用外部存储 File 目录下的 "应用名.apk"，存储不可用时为 null
     */
    private static File apkFile(Activity activity) {
        File dir = FileUtils.getAppStorageFile(FileUtils.StorageEnum.APP_IN_PACKAGE, FileUtils.FileEnum.FILE);
        // The name comes from the app name, so an app named Demo downloads to Demo.apk and every
        // version shares one file, which is why download() compares version codes before reusing
        // it.
        return dir == null ? null : new File(dir, ComUtils.getAppName(activity) + ".apk");
    }
}
