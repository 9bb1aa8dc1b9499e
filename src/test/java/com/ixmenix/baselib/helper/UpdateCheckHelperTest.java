/*
 * Calls UpdateCheckHelper.checkUpdate directly on a bare FragmentActivity, with version data
 * parsed from JSON. It then reads the dialog the helper shows and the requests recorded by the
 * shadow DownloadManager. One test follows a forced update through a click, a second click while
 * the download runs, and a failed completion broadcast. The other test compares a silent check
 * with one asked to report the up-to-date case. DownloadTaskHelper's stored task id links each
 * click to its request.
 */
package com.ixmenix.baselib.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.ixmenix.baselib.result.UpdateAppBean;
import com.ixmenix.orderfood.AppTestCase;
import com.ixmenix.orderfood.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/**
 * baselib's update check, as a caller runs it with the server's version data.
 */
public class UpdateCheckHelperTest extends AppTestCase {

    private static UpdateAppBean bean(int id, String mark) {
        // Only id and mark vary. The url points at the test server so it can be compared with the
        // request's uri, and the tests expect id 5 to count as newer and id 4 as current.
        return new Gson().fromJson("{\"latestVersion\": {\"id\": " + id + ", \"version\": \"2.0\", \"description\": \"新版本说明\", "
                + "\"url\": \"" + server.baseUrl() + "download/orderfood.apk\", \"name\": \"订餐\"}, \"mark\": \"" + mark + "\"}", UpdateAppBean.class);
    }

    @Test
    public void newerVersionIsOfferedAndDownloadedOnce() {
        FragmentActivity activity = launch(FragmentActivity.class);
        UpdateCheckHelper.checkUpdate(activity, bean(5, "must_update"));
        assertEquals("新版本说明", ((TextView) activity.findViewById(R.id.tv_update_content)).getText().toString());
        // With mark must_update the cancel button is GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_update_cancel).getVisibility());

        activity.findViewById(R.id.tv_update_now).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Activity.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(DownloadTaskHelper.getDownloadTaskId()));
        assertEquals(server.baseUrl() + "download/orderfood.apk", request.getUri().toString());

        // Marks the queued request as running, so the next click finds a download in progress.
        request.setStatus(DownloadManager.STATUS_RUNNING);

        // A second tap while the download runs only toasts, and the request count stays at 1.
        activity.findViewById(R.id.tv_update_now).performClick();
        assertEquals("新版本正在下载中", ShadowToast.getTextOfLatestToast());
        assertEquals(1, downloads.getRequestCount());

        // The download ends: the helper lets go of its receivers.
        request.setStatus(DownloadManager.STATUS_FAILED);
        Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, DownloadTaskHelper.getDownloadTaskId());
        // Exactly one receiver listens for this completion before the broadcast, and none listens
        // after it.
        assertEquals(1, shadowOf(activity.getApplication()).getReceiversForIntent(complete).size());
        activity.sendBroadcast(complete);
        // The broadcast is delivered on the main looper, so the looper is idled before the toast
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("下载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(activity.getApplication()).getReceiversForIntent(complete).isEmpty());
    }

    @Test
    public void upToDateIsToldOnlyFromSettings() {
        FragmentActivity activity = launch(FragmentActivity.class);
        // With an empty mark and id 4, the two-argument call stays silent. Passing true reports
        // the up-to-date case by toast, and neither call opens the dialog.
        UpdateCheckHelper.checkUpdate(activity, bean(4, ""));
        assertNull(ShadowToast.getTextOfLatestToast());
        UpdateCheckHelper.checkUpdate(activity, bean(4, ""), true);
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(activity.findViewById(R.id.tv_update_content));
    }
}
