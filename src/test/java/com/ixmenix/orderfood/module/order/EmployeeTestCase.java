package com.ixmenix.orderfood.module.order;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmenix.orderfood.AppTestCase;
import com.ixmenix.orderfood.MainActivity;

import org.junit.Before;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs in as the seed's employee zhangsan through the login screen before each test.
 */
public abstract class EmployeeTestCase extends AppTestCase {

    @Before
    public void logInAsEmployee() {
        logIn("zhangsan", "123456");
    }

    /**
     * Taps a bottom tab of the main screen and returns the view of its fragment once shown.
     */
    protected static View openTab(MainActivity main, int tabId, Class<? extends Fragment> cls) {
        main.findViewById(tabId).performClick();
        View[] view = new View[1];
        waitFor(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(fragment)) view[0] = fragment.getView();
            }
            return view[0] != null;
        });
        return view[0];
    }

    protected static String text(RecyclerView list, int position, int id) {
        return text(row(list, position), id);
    }

    /** Books ("ordering") or cancels ("cancel") a slot of the logged-in user, unseen by the screens. */
    protected static void alterBehindTheApp(String orderDetailId, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderDetailId", orderDetailId);
        map.put("type", type);
        api().scheduleAlter(map).blockingFirst();
    }
}
