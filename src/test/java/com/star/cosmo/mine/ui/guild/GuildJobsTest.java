package com.star.cosmo.mine.ui.guild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.mine.bean.GuildItem;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import binding.MineActivityApplyCreateGuildBinding;
import binding.MineActivityJoinGuildBinding;
import binding.MineActivityGuildMessageBinding;
import app.guild.requests.GuildApplyListFragment;
import app.guild.requests.GuildListFragment;
import stubs.backend.Backend;
import stubs.backend.State;
import userdata.UserSession;

/** The guild screens against the backend stand-in: 安娜 owns 星辰公会 (晨曦 a member), 博文 has no guild. */
@RunWith(RobolectricTestRunner.class)
public class GuildJobsTest {
    private static final String ANNA = "13800000001";
    private static final String BO = "13800000002";
    private Backend backend;

    @After
    public void tearDown() throws Exception {
        if (backend != null) {
            backend.shutdown();
        }
    }

    private void signIn(String phone) throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        backend = new Backend();
        backend.start();
        Backend.pointAppAt(backend.url());
        LoginUserInfoBean login = new LoginUserInfoBean();
        login.setToken(backend.login(phone));
        login.setPhone(phone);
        UserSession.Companion.getInstance().saveLoginUserInfo(login);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private State.Guild starGuild() {
        for (State.Guild g : backend.state().guilds.values()) {
            if ("星辰公会".equals(g.name)) {
                return g;
            }
        }
        throw new AssertionError("no seeded guild");
    }

    private Intent withGuild(Class<?> screen, State.Guild g) {
        GuildItem item = new GuildItem(g.id, g.name, g.icon, "安娜", "", 0, g.ownerId, g.members.size(), g.hostCount, g.notice, g.createTime);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("extraCommon", GsonUtils.toJson(item));
    }

    private ApplyCreateGuildActivity fillApplyForm(String name) {
        ApplyCreateGuildActivity activity = Robolectric.buildActivity(ApplyCreateGuildActivity.class).setup().get();
        MineActivityApplyCreateGuildBinding binding = (MineActivityApplyCreateGuildBinding) activity.getMBinding();
        binding.accountEditText.setText("10002");
        binding.nameEditText.setText(name);
        binding.numberEditText.setText("5");
        binding.contactEditText.setText("13800000002");
        binding.submit.performClick();
        return activity;
    }

    @Test
    public void applyingToCreateAGuildMakesIt() throws Exception {
        signIn(BO);
        ApplyCreateGuildActivity activity = fillApplyForm("晚风公会");
        waitFor(activity::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        State.User bo = backend.state().userOfPhone(BO);
        assertEquals("晚风公会", backend.state().guilds.get(bo.guildId).name);
    }

    @Test
    public void anApplicantAlreadyInAGuildIsRefused() throws Exception {
        signIn(ANNA);
        ApplyCreateGuildActivity activity = fillApplyForm("第二公会");
        waitFor(() -> "你已加入公会".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("你已加入公会", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
        assertEquals(1, backend.state().guilds.size());
    }

    @Test
    public void applyingToJoinAGuildLeavesAnApplication() throws Exception {
        signIn(BO);
        State.Guild g = starGuild();
        JoinGuildActivity activity = Robolectric.buildActivity(JoinGuildActivity.class, withGuild(JoinGuildActivity.class, g)).setup().get();
        MineActivityJoinGuildBinding binding = (MineActivityJoinGuildBinding) activity.getMBinding();
        assertEquals("星辰公会", binding.title.getText().toString());
        binding.submit.performClick();
        waitFor(activity::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, g.applications.size());
        assertEquals(0, g.applications.get(0).type);
    }

    @Test
    public void theOwnerAgreesToAnApplicationAndSeesTheNotice() throws Exception {
        signIn(ANNA);
        State.Guild g = starGuild();
        State.User bo = backend.state().userOfPhone(BO);
        State.Application a = new State.Application();
        a.id = backend.state().nextId();
        a.userId = bo.id;
        a.guildId = g.id;
        a.type = 0;
        a.createTime = backend.state().now();
        g.applications.add(a);

        GuildMessageActivity activity = Robolectric.buildActivity(GuildMessageActivity.class, withGuild(GuildMessageActivity.class, g))
                .setup().visible().get();
        GuildApplyListFragment applies = (GuildApplyListFragment) activity.adapter.fragments.get(0);
        waitFor(() -> applies.adapter.getData().size() == 1 && applies.adapter.getViewByPosition(0, top.hbsfes.tali.R.id.agree) != null);
        applies.adapter.getViewByPosition(0, top.hbsfes.tali.R.id.agree).performClick();
        waitFor(() -> bo.guildId == g.id);
        assertEquals(g.id, bo.guildId);
        assertEquals(1, a.status);

        ((MineActivityGuildMessageBinding) activity.getMBinding()).viewPager.setCurrentItem(1, false);
        GuildListFragment notices = (GuildListFragment) activity.adapter.fragments.get(1);
        waitFor(() -> !notices.feedbackList.isEmpty());
        assertEquals("入会申请已通过: 博文", notices.feedbackList.get(0).getContent());
    }
}
