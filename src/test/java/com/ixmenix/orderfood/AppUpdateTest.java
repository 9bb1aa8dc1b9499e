/*
 * Sets the Android version the server reports and launches the main screen, whose start-up check
 * shows the update dialog when that version is newer. The first test then plays DownloadManager's
 * part by hand: it writes a one-byte file at the request's destination, marks the request
 * successful and broadcasts completion. The screen then asks for the unknown-sources permission
 * and, once that is granted, starts an install intent with a FileProvider uri for the file. The
 * other tests cover the forced update, the three-day pause after an optional update is cancelled,
 * and the check from the Mine tab.
 */
package com.ixmenix.orderfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ixmenix.baselib.helper.DownloadTaskHelper;
import com.ixmenix.baselib.user.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The app update: offered on start and by Mine's check, downloaded by DownloadManager, installed.
 */
public class AppUpdateTest extends AppTestCase {

    @Test
    public void startOffersUpdateThenDownloadsAndInstalls() throws IOException {
        // Version 2 and not forced, so the dialog offers a cancel button.
        server.setAndroidVersion("2", false);
        MainActivity activity = launch(MainActivity.class);
        waitFor(() -> activity.findViewById(R.id.tv_update_content) != null);
        assertEquals("修复已知问题，优化订餐体验。", ((TextView) activity.findViewById(R.id.tv_update_content)).getText().toString());
        assertTrue(activity.findViewById(R.id.tv_update_cancel).isShown());

        activity.findViewById(R.id.tv_update_now).performClick();
        // Tapping update closes the optional dialog, and the task id left in DownloadTaskHelper
        // finds the request it queued.
        assertNull(activity.findViewById(R.id.tv_update_content));
        long id = DownloadTaskHelper.getDownloadTaskId();
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(
                (DownloadManager) activity.getSystemService(Activity.DOWNLOAD_SERVICE)).getRequest(id));
        assertEquals(server.baseUrl() + "download/orderfood.apk", request.getUri().toString());
        // The request keeps its notification after the download completes.
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, request.getNotificationVisibility());

        // DownloadManager's part: the apk is written, the download ends and the app is told.
        File apk = new File(request.getDestination().getPath());
        // Creates the folder first so Files.write can place the file where the request points.
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[]{1});
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Runs the receiver, since the broadcast is only queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadowActivity = shadowOf(activity);
        ShadowActivity.IntentForResult permission = shadowActivity.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, permission.intent.getAction());
        // 10086 is the request code the screen uses, and receiveResult below answers that same
        // intent.
        assertEquals(10086, permission.requestCode);

        // Granted in the shadow package manager before the result comes back, so the screen goes
        // on to the install.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowActivity.receiveResult(permission.intent, Activity.RESULT_OK, null);
        Intent install = shadowActivity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install data must be the content uri for the written file under this authority.
        assertEquals(FileProvider.getUriForFile(activity, "com.ixmenix.medical.android.fileprovider", apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndSkipsTheThreeDays() {
        // The cached time is set to now, which would hold back an optional offer, yet the forced
        // update is still shown.
        UserManager.getInstance().setCacheOldtime(System.currentTimeMillis());
        server.setAndroidVersion("2", true);
        MainActivity activity = launch(MainActivity.class);
        waitFor(() -> activity.findViewById(R.id.tv_update_content) != null);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_update_cancel).getVisibility());

        ((View) activity.findViewById(R.id.tv_update_content).getParent().getParent()).performClick();
        activity.findViewById(R.id.tv_update_now).performClick();
        // After tapping update the forced dialog stays shown while its download is queued.
        assertTrue(activity.findViewById(R.id.tv_update_content).isShown());
        assertNotNull(shadowOf((DownloadManager) activity.getSystemService(Activity.DOWNLOAD_SERVICE))
                .getRequest(DownloadTaskHelper.getDownloadTaskId()));
    }

    @Test
    public void optionalUpdateIsOfferedOnceInThreeDays() {
        server.setAndroidVersion("2", false);
        MainActivity first = launch(MainActivity.class);
        waitFor(() -> first.findViewById(R.id.tv_update_cancel) != null);
        // Cancelling closes the dialog, and a second launch in the same run must get no offer.
        first.findViewById(R.id.tv_update_cancel).performClick();
        assertNull(first.findViewById(R.id.tv_update_content));

        MainActivity second = launch(MainActivity.class);
        int[] rounds = {0};
        // 51 rounds give about 510 ms of looper time for the second screen's check to answer
        // before no dialog is asserted.
        waitFor(() -> ++rounds[0] > 50);
        assertNull(second.findViewById(R.id.tv_update_content));
    }

    @Test
    public void mineSaysUpToDateOrOffersTheNewVersion() throws IOException {
        // Mine needs a login, so one is stored through the API first.
        storeLogin("zhangsan", "123456");
        MainActivity activity = launch(MainActivity.class);
        activity.findViewById(R.id.ll_mine).performClick();
        waitFor(() -> activity.findViewById(R.id.tv_update) != null);
        activity.findViewById(R.id.tv_update).performClick();
        // The server still reports the current version, so Mine's check toasts instead of opening
        // the dialog.
        waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(activity.findViewById(R.id.tv_update_content));

        server.setAndroidVersion("2", false);
        // The same tap, after the server's version is raised, opens the dialog.
        activity.findViewById(R.id.tv_update).performClick();
        waitFor(() -> activity.findViewById(R.id.tv_update_content) != null);
    }
}
