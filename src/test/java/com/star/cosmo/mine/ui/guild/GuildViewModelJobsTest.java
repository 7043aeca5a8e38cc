package com.star.cosmo.mine.ui.guild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.mine.bean.ApplyGuildParam;
import com.star.cosmo.mine.bean.GuildFeedback;
import com.star.cosmo.mine.bean.GuildItem;
import com.star.cosmo.mine.bean.RoomType;
import com.star.cosmo.mine.bean.SquareGuildListParam;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.guild.requests.ApplyCreateGuildCoroutine;
import app.guild.requests.ApplyJoinGuildCoroutine;
import app.guild.requests.FetchApplyListCoroutineKt;
import app.guild.requests.FetchGuildMembersCoroutineKt;
import app.guild.requests.FetchGuildNoticeCoroutine;
import app.guild.requests.ForceQuitGuildSuspendKt;
import app.guild.requests.GuildIdRequestBlock;
import app.guild.requests.GuildRepository;
import app.guild.requests.GuildStatisticsFetch;
import app.guild.requests.MyGuildInfoFetchKt;
import app.guild.requests.PermitGuildUserChatTask;
import app.guild.requests.RemoveGuildMemberTask;
import app.guild.requests.RoomCategorySuspend;
import app.guild.requests.SquareGuildListBlock;
import app.guild.requests.UpdateApplyGuildStatusTask;
import app.ktx.ViewModelLauncher;
import app.mine.api.GuildApi;
import kotlin.jvm.functions.Function2;
import okhttp3.OkHttpClient;
import repository.HeaderInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.backend.Backend;
import stubs.backend.State;
import userdata.UserSession;

/**
 * The guild jobs through the real GuildViewModel, its repository and request blocks, against the backend
 * stand-in: 安娜 owns 星辰公会 with 晨曦 as a member, 博文 has no guild. (The screens reach the view model
 * through the Hilt components.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuildViewModelJobsTest {
    private static final String ANNA = "13800000001";
    private static final String BO = "13800000002";
    private static final String CHEN = "13800000003";
    private Backend backend;

    @After
    public void tearDown() throws Exception {
        if (backend != null) {
            backend.shutdown();
        }
    }

    /** Starts the backend and signs the user of the phone in; the view model talks to it like the app's. */
    private GuildViewModel signIn(String phone) throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        if (backend == null) {
            backend = new Backend();
            backend.start();
            Backend.pointAppAt(backend.url());
        }
        LoginUserInfoBean login = new LoginUserInfoBean();
        login.setToken(backend.login(phone));
        login.setPhone(phone);
        UserSession.Companion.getInstance().saveLoginUserInfo(login);
        GuildRepository repository = new GuildRepository();
        repository.api = new Retrofit.Builder().baseUrl(backend.url())
                .client(new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor()).build())
                .addConverterFactory(GsonConverterFactory.create()).build().create(GuildApi.class);
        return new GuildViewModel(repository);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void run(GuildViewModel vm, Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ?> block) {
        ViewModelLauncher.launch(vm, block);
    }

    private State.Guild starGuild() {
        for (State.Guild g : backend.state().guilds.values()) {
            if ("星辰公会".equals(g.name)) {
                return g;
            }
        }
        throw new AssertionError("no seeded guild");
    }

    @Test
    public void applyingToCreateAGuildMakesIt() throws Exception {
        GuildViewModel vm = signIn(BO);
        run(vm, new ApplyCreateGuildCoroutine(vm, new ApplyGuildParam("13800000002", "晚风公会", 5, "")));
        waitFor(() -> vm.dismissResult.getValue() != null);
        assertNotNull(vm.dismissResult.getValue());
        State.User bo = backend.state().userOfPhone(BO);
        assertEquals("晚风公会", backend.state().guilds.get(bo.guildId).name);
    }

    @Test
    public void anApplicantAlreadyInAGuildIsRefused() throws Exception {
        GuildViewModel vm = signIn(ANNA);
        run(vm, new ApplyCreateGuildCoroutine(vm, new ApplyGuildParam("13800000001", "第二公会", 5, "")));
        waitFor(() -> vm.messageText.getValue() != null);
        assertEquals("你已加入公会", vm.messageText.getValue());
        assertEquals(1, backend.state().guilds.size());
    }

    @Test
    public void theGuildSquareListsTheGuilds() throws Exception {
        GuildViewModel vm = signIn(BO);
        run(vm, new SquareGuildListBlock(vm, new SquareGuildListParam(1, 500)));
        waitFor(() -> vm.guildDetail.getValue() != null);
        List<GuildItem> guilds = vm.guildDetail.getValue().getList();
        assertEquals("星辰公会", guilds.get(0).getGuildName());
        assertEquals("安娜", guilds.get(0).getNickname());
    }

    @Test
    public void applyingToJoinLeavesAnApplicationTheOwnerAgreesTo() throws Exception {
        GuildViewModel bo = signIn(BO);
        State.Guild g = starGuild();
        run(bo, new ApplyJoinGuildCoroutine(g.id, 0, bo));
        waitFor(() -> bo.joinResult.getValue() != null);
        assertEquals(0, g.applications.get(0).type);

        GuildViewModel anna = signIn(ANNA);
        run(anna, (scope, c) -> FetchApplyListCoroutineKt.fetchApplyList(anna, g.id, c));
        waitFor(() -> anna.applyGuildData.getValue() != null);
        int id = anna.applyGuildData.getValue().getList().get(0).getId();
        run(anna, (scope, c) -> new UpdateApplyGuildStatusTask(g.id, 1, id, anna).invoke(c));
        waitFor(() -> anna.applyResult.getValue() != null);
        assertEquals(g.id, backend.state().userOfPhone(BO).guildId);

        run(anna, new FetchGuildNoticeCoroutine(g.id, 1, anna));
        waitFor(() -> anna.feedbackData.getValue() != null);
        GuildFeedback notice = anna.feedbackData.getValue().getList().get(0);
        assertEquals("入会申请已通过: 博文", notice.getContent());
    }

    @Test
    public void theOwnerSeesTheGuildAndRemovesAMember() throws Exception {
        GuildViewModel vm = signIn(ANNA);
        State.Guild g = starGuild();
        run(vm, (scope, c) -> MyGuildInfoFetchKt.fetchMyGuildInfo(vm, c));
        run(vm, (scope, c) -> FetchGuildMembersCoroutineKt.fetchGuildMembers(vm, g.id, c));
        waitFor(() -> vm.myGuildInfo.getValue() != null && vm.memberData.getValue() != null);
        assertEquals(1, vm.myGuildInfo.getValue().getRole());
        assertEquals(2, vm.memberData.getValue().getList().size());

        State.User chen = backend.state().userOfPhone(CHEN);
        run(vm, new RemoveGuildMemberTask(g.id, chen.id, vm));
        waitFor(() -> vm.kickResult.getValue() != null);
        assertEquals(0, chen.guildId);
        assertEquals(1, g.members.size());
    }

    @Test
    public void theOwnerForbidsAMembersPrivateChat() throws Exception {
        GuildViewModel vm = signIn(ANNA);
        State.Guild g = starGuild();
        State.User chen = backend.state().userOfPhone(CHEN);
        run(vm, (scope, c) -> new PermitGuildUserChatTask(g.id, chen.id, 0, vm).invoke(c));
        waitFor(() -> vm.dissolveResult.getValue() != null || vm.dissolveMessage.getValue() != null);
        assertEquals(0, g.members.get(chen.id).permitChat);
    }

    @Test
    public void theOwnerGetsTheRoomTypesAsAList() throws Exception {
        GuildViewModel vm = signIn(ANNA);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        List<Message> messages = new ArrayList<>();
        run(vm, new RoomCategorySuspend(vm, activity, message -> messages.add(Message.obtain(message))));
        waitFor(() -> !messages.isEmpty());
        assertEquals(0, messages.get(0).what);
        assertTrue(messages.get(0).obj instanceof ArrayList);
        assertTrue(((ArrayList<?>) messages.get(0).obj).get(0) instanceof RoomType);
    }

    @Test
    public void theOwnerSeesTheGuildStatistics() throws Exception {
        GuildViewModel vm = signIn(ANNA);
        State.Guild g = starGuild();
        run(vm, new GuildStatisticsFetch(g.id, 1, -1L, -1L, vm));
        waitFor(() -> vm.statisticsData.getValue() != null);
        assertEquals(2, vm.statisticsData.getValue().getGuild().getTotal());
        assertEquals(2, vm.statisticsData.getValue().getList().size());
    }

    @Test
    public void aMemberAppliesToLeaveAndThenQuitsAtOnce() throws Exception {
        GuildViewModel vm = signIn(CHEN);
        State.Guild g = starGuild();
        run(vm, new GuildIdRequestBlock(g.id, 1, vm));
        waitFor(() -> vm.joinResult.getValue() != null);
        assertEquals(1, g.applications.get(0).type);

        backend.state().userOfPhone(CHEN).diamond = g.quitFee;
        run(vm, (scope, c) -> ForceQuitGuildSuspendKt.forceQuitGuild(vm, g.id, c));
        waitFor(() -> vm.exitResult.getValue() != null || vm.exitMessage.getValue() != null);
        assertNotNull(vm.exitResult.getValue());
        assertEquals(0, backend.state().userOfPhone(CHEN).guildId);
    }
}
