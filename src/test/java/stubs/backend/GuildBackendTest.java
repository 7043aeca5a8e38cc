package stubs.backend;

import static org.junit.Assert.assertEquals;
import static stubs.backend.AppServices.body;
import static stubs.backend.AppServices.call;
import static stubs.backend.AppServices.ok;

import app.mine.api.GuildApi;

import com.star.cosmo.mine.bean.ApplyGuildItem;
import com.star.cosmo.mine.bean.GuildDataEntity;
import com.star.cosmo.mine.bean.GuildEntity;
import com.star.cosmo.mine.bean.GuildMemberData;
import com.star.cosmo.mine.bean.MyGuildItem;
import com.star.cosmo.mine.bean.SquareGuildListParam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** GuildApi: a join application, agreed by the owner, makes a member; a member can't remove one. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GuildBackendTest {
    private final AppServices app = new AppServices();

    @Before
    public void start() throws Exception {
        app.start();
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    @Test
    public void joinApplicationAgreedMakesMember() throws Exception {
        GuildApi api = app.component.guildApiService.get();
        int boId = app.backend.state().userOfToken(app.signIn("13800000002")).id;
        int guildId = AppServices.<GuildEntity>ok(c -> api.listGuildSquare(new SquareGuildListParam(1, 500), c)).getList().get(0).getGuildId();
        ok(c -> api.applyJoinGuild(body("{\"guild_id\":" + guildId + ",\"action\":0}"), c));

        app.signIn("13800000001");
        int applicationId = AppServices.<GuildDataEntity<ApplyGuildItem>>ok(c -> api.listUserApplyJoin(body("{\"guild_id\":" + guildId + ",\"page\":1,\"pagesize\":20}"), c))
                .getList().get(0).getId();
        ok(c -> api.handleUserApplyGuild(body("{\"guild_id\":" + guildId + ",\"status\":1,\"id\":" + applicationId + "}"), c));
        assertEquals(3, AppServices.<GuildMemberData>ok(c -> api.listGuildMember(body("{\"guild_id\":" + guildId + ",\"page\":1,\"pagesize\":2000}"), c)).getList().size());

        app.signIn("13800000002");
        assertEquals(3, AppServices.<MyGuildItem>ok(c -> api.getMyGuildInfo(body("{}"), c)).getRole());
        app.signIn("13800000003");
        assertEquals(403, call(c -> api.deleteGuildMember(body("{\"guild_id\":" + guildId + ",\"other_user_id\":" + boId + "}"), c)).getCode());
    }
}
