/*
 * Opens the system messages page of the messages tab in a started app, using messages seeded in
 * the backend. `systemPage` selects the page's tab and waits for the child fragment and its exact
 * row count. It then lays out the list so that its rows exist. Tests click the request's buttons
 * and check the row texts and the stored attach JSON. The second test marks the request answered
 * in the backend after the page has loaded, so the answer is refused.
 */
package com.star.cosmo.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.message.ui.MessageFragment;
import com.star.cosmo.message.ui.system.SystemMessageFragment;
import com.star.cosmo.square.AppMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.MessageRoutes;
import top.hbsfes.tali.R;

/**
 * The messages tab's system messages page in the app started from its manifest: plain texts and
 * relation notices, a relation request answered by agree or refuse.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SystemMessageListTest {
    /**
     * The attach JSON of a relation request. Its `sender_msg` becomes the row's content. Status 0
     * is the state the tests start from, and agreeing stores 1.
     */
    private static final String REQUEST = "{\"id\":5,\"type\":2,\"status\":0,\"sender_msg\":\"想和你结为挚友\"}";
    private final AppMain app = new AppMain();

    @After
    public void stop() throws Exception {
        app.stop();
    }

    /** The system page of the messages tab, once its rows are laid out. */
    private RecyclerView systemPage(int rows) throws Exception {
        app.start();
        MessageFragment tab = (MessageFragment) app.tab(2);
        // Index 2 of the tab layout is the system page's tab.
        assertEquals("系统", tab.binding.tabLayout.getTabAt(2).getText().toString());
        tab.binding.tabLayout.getTabAt(2).select();
        SystemMessageFragment[] page = new SystemMessageFragment[1];
        // The loop keeps a `SystemMessageFragment` only once its view exists. The wait needs the
        // exact row count, so rows are read only after loading ends.
        AppMain.waitFor(() -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof SystemMessageFragment && f.getView() != null) {
                    page[0] = (SystemMessageFragment) f;
                }
            }
            return page[0] != null && page[0].getAdapter().getData().size() == rows;
        });
        RecyclerView list = page[0].getView().findViewById(R.id.recyclerView);
        layout(list);
        return list;
    }

    private static void layout(RecyclerView list) {
        // Exact 1080 by 1920 specs give the list a real size, so laying it out binds its visible
        // rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void plainTextsShowAndAgreeingARequestShowsItsAnswer() throws Exception {
        app.signIn("13800000002", 1);
        MessageRoutes.addSystemMessage(app.backend.state(), app.me.id, 22, "欢迎来到派对", 1_700_000_000L);
        // Added with the later time, the request comes first: row 0 is the request and row 1 the
        // plain text.
        MessageRoutes.addSystemMessage(app.backend.state(), app.me.id, 90001, REQUEST, 1_700_000_100L);
        RecyclerView list = systemPage(2);
        View request = list.getChildAt(0);
        assertEquals("想和你结为挚友", text(request, R.id.content));
        assertEquals("欢迎来到派对", text(list.getChildAt(1), R.id.content));

        request.findViewById(R.id.tv_agree).performClick();
        AppMain.waitFor(() -> {
            // Rebinding after the answer needs another layout pass, so the list is laid out on
            // every poll.
            layout(list);
            return "已同意".equals(text(list.getChildAt(0), R.id.tv_relation_status));
        });
        // The request is the backend's second stored message (index 1), and its attach now has
        // status 1.
        assertTrue(MessageRoutes.systemMessages(app.backend.state()).get(1).get("attach").toString().contains("\"status\":1"));
    }

    @Test
    public void refusingARequestAnsweredElsewhereKeepsTheButtons() throws Exception {
        app.signIn("13800000002", 1);
        MessageRoutes.addSystemMessage(app.backend.state(), app.me.id, 90001, REQUEST, 1_700_000_100L);
        RecyclerView list = systemPage(1);
        // The backend marks the request answered after the page loaded, so the row still shows its
        // buttons when refuse is tapped.
        MessageRoutes.systemMessages(app.backend.state()).get(0).put("attach", REQUEST.replace("\"status\":0", "\"status\":1"));
        list.getChildAt(0).findViewById(R.id.tv_negative).performClick();
        AppMain.waitFor(() -> "该申请已处理".equals(ShadowToast.getTextOfLatestToast()));
        layout(list);
        // After the refused answer the agree button stays visible.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_agree).getVisibility());
    }
}
