package com.ixmenix.orderfood.module.splash;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixmenix.orderfood.AppTestCase;
import com.ixmenix.orderfood.R;

import org.junit.Test;

public class SplashActivityTest extends AppTestCase {

    @Test
    public void firstStartShowsConsentPopup() {
        SplashActivity activity = launch(SplashActivity.class);
        waitFor(() -> activity.findViewById(R.id.tv_yes) != null);
        View yes = activity.findViewById(R.id.tv_yes);
        assertTrue(yes.isShown());
        assertNotNull(activity.findViewById(R.id.tv_no));
        assertTrue(activity.findViewById(R.id.tv_content).isShown());
    }
}
