/*
 * Logs in, opens the Mine tab and taps its agreement link. It then checks that the agreement
 * screen's WebView gets the V1 policy text from the seed file, wrapped by WebViewUtils.initHtml.
 * Finally the back button must finish the screen.
 */
package com.ixmenix.orderfood.module.agree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.ixmenix.orderfood.AppTestCase;
import com.ixmenix.orderfood.MainActivity;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.support.WebViewUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class AgreeActivityTest extends AppTestCase {

    @Test
    public void showsPolicyV1FromMineAndBackCloses() throws IOException {
        logIn("zhangsan", "123456");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.ll_mine));
        click(main.findViewById(R.id.tv_agree));
        AgreeActivity agree = (AgreeActivity) launch(nextStarted());
        ShadowWebView web = shadowOf((WebView) agree.findViewById(R.id.wb_detai));
        // The page is loaded only after an answer comes back, so the test waits until
        // loadDataWithBaseURL has been called.
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        // The expected text is read from the same seed.json under policies.V1, so an edit to the
        // seed carries over to this check.
        String policy = new Gson().fromJson(Files.readString(Paths.get("stubs/server/seed.json")), JsonObject.class)
                .getAsJsonObject("policies").get("V1").getAsString();
        assertEquals(WebViewUtils.initHtml(policy), web.getLastLoadDataWithBaseURL().data);

        click(agree.findViewById(R.id.tv_back));
        assertTrue(agree.isFinishing());
    }
}
