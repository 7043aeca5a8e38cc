package com.star.cosmo.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.common.db.ForceRemoveRelation;
import com.star.cosmo.common.db.XMessage;
import com.star.cosmo.square.AppMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import messaging.SystemMessageAdapter;
import top.hbsfes.tali.R;

/** System messages: a relation request is answered by refuse or agree, a settled one shows its status. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SystemMessageListTest {
    private final AppMain app = new AppMain();

    @org.junit.After
    public void stop() throws Exception {
        app.stop();
    }

    @Test
    public void refuseAndAgreeSendDifferentAnswers() throws Exception {
        List<Pair<Integer, ForceRemoveRelation>> answers = new ArrayList<>();
        RecyclerView list = show(new SystemMessageAdapter(p -> {
            answers.add(p);
            return Unit.INSTANCE;
        }), new ForceRemoveRelation(2, 0, "想和你结为挚友", 0));
        View row = list.getChildAt(0);
        assertEquals("想和你结为挚友", ((TextView) row.findViewById(R.id.content)).getText().toString());
        row.findViewById(R.id.tv_negative).performClick();
        row.findViewById(R.id.tv_agree).performClick();
        assertEquals(2, answers.size());
        assertNotEquals(answers.get(0).getFirst(), answers.get(1).getFirst());
    }

    @Test
    public void settledRequestShowsItsStatusWithoutButtons() throws Exception {
        RecyclerView list = show(new SystemMessageAdapter(p -> Unit.INSTANCE), new ForceRemoveRelation(2, 2, "想和你结为挚友", 0));
        View row = list.getChildAt(0);
        assertEquals("已拒绝", ((TextView) row.findViewById(R.id.tv_relation_status)).getText().toString());
        assertNotEquals(View.VISIBLE, row.findViewById(R.id.tv_agree).getVisibility());
    }

    /** The list on the main screen of the app started from its manifest (the adapter's own host is missing). */
    private RecyclerView show(SystemMessageAdapter adapter, ForceRemoveRelation relation) throws Exception {
        FragmentActivity activity = app.signIn("13800000002", 1).start();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        XMessage message = new XMessage(90001, null, relation, 1_700_000_000L, true);
        adapter.addData(message);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
