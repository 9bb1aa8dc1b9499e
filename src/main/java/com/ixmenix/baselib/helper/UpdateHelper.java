/*
 * Runs a self-update through the system DownloadManager. It shows the update dialog, installs an
 * already downloaded APK whose version name matches, and refuses a second download while the
 * tracked one is pending, running or paused; otherwise it enqueues a new one. The task id is kept
 * through DownloadTaskHelper so the completion and notification-click receivers, registered on the
 * application context, can match broadcasts to it. Before an install intent is launched, the APK
 * must carry the installed app's package name and signatures.
 */
package com.ixmenix.baselib.helper;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.ixmenix.baselib.R;
import com.ixmenix.baselib.result.UpdateAppBean;
import com.ixmenix.baselib.utils.ComUtils;
import com.ixmenix.baselib.utils.DialogUtil;
import com.ixmenix.baselib.utils.FileUtils;
import com.ixmenix.baselib.utils.ToastUtils;
import com.ixmenix.baselib.view.UpdatePopup;

import java.io.File;
import java.util.Arrays;

public class UpdateHelper {

    private Activity mActivity;
    private UpdateAppBean updateAppBean;
    private DownloadManager downloader;
    private UpdateAppBean.LatestVersion latestVersion;
    /**
     * Registered in startDown and unregistered by DownloadReceiver itself once the tracked task
     * finishes.
     */
    private DownloadReceiver mDownloaderReceiver;
    private NotificationClickReceiver mNotificationClickReceiver;
    /**
     * Set by startDown and read by installApk, which runs either straight from startDown or later
     * from DownloadReceiver.
     */
    private String downloadApkPath;

    /**
     * updateData must be non-null because its latest version is read at once; UpdateCheckHelper
     * checks both before calling.
     */
    private UpdateHelper(final Activity activity, UpdateAppBean updateData) {
        mActivity = activity;
        updateAppBean = updateData;
        latestVersion = updateAppBean.getLatestVersion();
        mDownloaderReceiver = new DownloadReceiver();
        mNotificationClickReceiver = new NotificationClickReceiver();
    }

    /**
     * 获取实例
     */
    public static UpdateHelper getInstance(Activity activity, UpdateAppBean updateData) {
        // Each call builds a new helper with its own receivers; nothing is shared between calls.
        return new UpdateHelper(activity, updateData);
    }

    /**
     * 显示更新对话框
     */
    public void showUpdateDialog(UpdatePopup.OnUpdateConfirmListener updateConfirmListener) {
        // The dialog is shown as mandatory when the mark equals "must_update"; the listener
        // decides what confirming and cancelling do.
        DialogUtil.updateView(mActivity, latestVersion.getVersion(), latestVersion.getDescription(), "must_update".equals(updateAppBean.getMark()), updateConfirmListener);
    }

    /**
     * 开始下载应用
     */
    public void startDown() {
        // The same file name is used for the local existence check and for the download
        // destination below.
        String apkName = ComUtils.getAppName(mActivity) + ".apk";
        File file = FileUtils.getAppStorageFile(FileUtils.StorageEnum.APP_IN_PACKAGE, FileUtils.FileEnum.FILE);
        if (file == null) {
            return;
        }
        String path = file.getAbsolutePath();
        File apkFile = new File(path, apkName);
        // Recorded before any early exit that follows, so installApk can find the file even when
        // it runs from the receiver.
        downloadApkPath = apkFile.getAbsolutePath();

        if (FileUtils.Util.fileIsExists(apkFile)) {
            //APK文件已存在，获取版本信息并与目标对比
            PackageInfo packageInfo = mActivity.getPackageManager().getPackageArchiveInfo(downloadApkPath, PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
            // Version names are compared as strings. On a match, the existing file is installed
            // without downloading. On a mismatch, it is deleted and downloaded again. An archive
            // that cannot be parsed is left as it is, and the download goes ahead.
            if (packageInfo != null) {
                String versionC = String.valueOf(packageInfo.versionName);
                String versionS = String.valueOf(latestVersion.getVersion());
                if (versionS.equals(versionC)) {
                    installApk();
                    return;
                }
                apkFile.delete();
            }
        }

        // Fetched lazily and then kept, because DownloadReceiver returns early while this field is
        // still null.
        if (downloader == null) {
            downloader = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        }

        DownloadManager.Query downloadQuery = new DownloadManager.Query();
        // Looks up the previously saved task; if it is still pending, running or paused, the user
        // is told and nothing new is enqueued.
        downloadQuery.setFilterById(DownloadTaskHelper.getDownloadTaskId());
        Cursor cursor = downloader.query(downloadQuery);
        if (cursor.moveToFirst()) {
            int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            if (DownloadManager.STATUS_PENDING == downloadStatus || DownloadManager.STATUS_RUNNING == downloadStatus || DownloadManager.STATUS_PAUSED == downloadStatus) {
                cursor.close();
                ToastUtils.showToast(mActivity.getResources().getString(R.string.download_app_existence));
                return;
            }
        }
        // Reached when the row is absent or the task has already ended, so the cursor is closed
        // here rather than in the early return.
        cursor.close();

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(latestVersion.getUrl()));
        request.setTitle(latestVersion.getName());
        request.setDescription("当前版本" + updateAppBean.getLatestVersion().getVersion());
        request.setAllowedOverRoaming(true);
        request.setMimeType("application/vnd.android.package-archive");
        // This visibility keeps the notification shown while downloading and after it completes,
        // which lets the click receiver react to it.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(mActivity, "File", apkName);

        // The id is saved before the receivers are registered, so a completion broadcast can
        // always be matched against it.
        long downloadTaskId = downloader.enqueue(request);
        DownloadTaskHelper.saveDownloadTaskId(downloadTaskId);

        // Kept by the application until the download ends, so they outlive a finished activity.
        mActivity.getApplicationContext().registerReceiver(mDownloaderReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        mActivity.getApplicationContext().registerReceiver(mNotificationClickReceiver, new IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED));
        ToastUtils.showToast("正在后台下载中，请在通知栏中进行查看下载进度！");

    }

    /**
     * 安装应用
     */
    private void installApk() {
        // Every guard ends with the same bad-download toast and no install attempt.
        if (TextUtils.isEmpty(downloadApkPath)) {
            ToastUtils.showToast(mActivity.getResources().getString(R.string.download_app_bad));
            return;
        }
        File file = new File(downloadApkPath);

        if (!FileUtils.Util.fileIsExists(file)) {
            ToastUtils.showToast(mActivity.getResources().getString(R.string.download_app_bad));
            return;
        }

        // An APK that fails the package and signature check is deleted, so the next startDown
        // downloads a fresh copy instead of offering it again.
        if (!isSignedLikeInstalledApp(file)) {
            file.delete();
            ToastUtils.showToast(mActivity.getResources().getString(R.string.download_app_bad));
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 在activity的intent里必须加Addcategory
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        Uri downloadUri;
        // From Android N, file URIs cannot be handed to other apps, so a FileProvider content URI
        // with a temporary read grant is used; the authority must match a FileProvider the app
        // declares.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = "com.ixmenix.medical.android.fileprovider";
            downloadUri = FileProvider.getUriForFile(mActivity, authority, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            downloadUri = Uri.fromFile(file);
        }
        intent.setDataAndType(downloadUri, "application/vnd.android.package-archive");
        mActivity.startActivity(intent);
    }

    /**
     * 校验安装包与当前应用包名及签名是否一致
     */
    private boolean isSignedLikeInstalledApp(File file) {
        PackageManager packageManager = mActivity.getPackageManager();
        String packageName = mActivity.getPackageName();
        // Rejected when the archive cannot be parsed, has no signatures, or names a different
        // package than the running app.
        PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !packageName.equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the Signature entries pairwise in order, so the count, the
            // bytes and the order all have to match.
            return installedInfo.signatures != null && Arrays.equals(installedInfo.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Receives ACTION_DOWNLOAD_COMPLETE for every download; broadcasts for other ids return early
     * and leave both receivers registered.
     */
    class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (downloader == null) {
                return;
            }
            long changeId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            long downloadTaskId = DownloadTaskHelper.getDownloadTaskId();
            if (changeId != downloadTaskId) {
                return;
            }
            // Both receivers are removed as soon as the tracked task ends, whether it succeeded or
            // failed.
            mActivity.getApplicationContext().unregisterReceiver(this);
            mActivity.getApplicationContext().unregisterReceiver(mNotificationClickReceiver);
            DownloadManager.Query downloadQuery = new DownloadManager.Query();
            downloadQuery.setFilterById(downloadTaskId);
            Cursor cursor = downloader.query(downloadQuery);
            // If the row is gone, the saved id is kept and the user sees nothing.
            if (!cursor.moveToFirst()) {
                cursor.close();
                return;
            }
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            if (DownloadManager.STATUS_SUCCESSFUL == status) {
                installApk();
            } else {
                ToastUtils.showToast(mActivity.getResources().getString(R.string.download_app_faild));
            }
            // Cleared after both success and failure, so the next startDown does not treat an old
            // task as still running.
            DownloadTaskHelper.removeDownloadTaskId();
            cursor.close();
        }
    }

    /**
     * Opens the system downloads list when the tracked task's notification is clicked, and also
     * when the broadcast carries no ids at all.
     */
    public class NotificationClickReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long[] completedIds = intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS);
            long downloadTaskId = DownloadTaskHelper.getDownloadTaskId();
            if (completedIds == null || completedIds.length <= 0) {
                openDownloadsPage(mActivity);
                return;
            }
            // For example, with ids {12, 15} and saved id 15, the page opens once; with {12}
            // alone, nothing happens.
            for (long completedId : completedIds) {
                if (completedId == downloadTaskId) {
                    openDownloadsPage(mActivity);
                    break;
                }
            }
        }

        private void openDownloadsPage(Context context) {
            Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
