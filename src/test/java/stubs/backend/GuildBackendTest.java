package stubs.backend;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Guild endpoints: apply to join, the owner agrees, the member list and roles follow. */
public class GuildBackendTest {
    private final Backend backend = new Backend();
    private BackendClient client;

    @Before
    public void start() throws Exception {
        backend.start();
        client = new BackendClient(backend);
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void joinApplicationAgreedMakesMember() throws Exception {
        String owner = backend.login("13800000001");
        String bo = backend.login("13800000002");
        String chen = backend.login("13800000003");
        JsonObject guild = client.ok("v1/guild/listGuildSquare", bo, "{\"page\":1,\"pagesize\":500}")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        int guildId = guild.get("guildId").getAsInt();
        client.ok("v1/guild/applyJoinGuild", bo, "{\"guild_id\":" + guildId + ",\"action\":0}");

        JsonArray applications = client.ok("v1/guild/listUserApplyJoin", owner,
                "{\"guild_id\":" + guildId + ",\"page\":1,\"pagesize\":20}").getAsJsonArray("list");
        int applicationId = applications.get(0).getAsJsonObject().get("id").getAsInt();
        client.ok("v1/guild/handleUserApplyGuild", owner, "{\"guild_id\":" + guildId + ",\"status\":1,\"id\":" + applicationId + "}");

        assertEquals(3, client.ok("v1/guild/listGuildMember", owner, "{\"guild_id\":" + guildId + ",\"page\":1,\"pagesize\":2000}")
                .getAsJsonArray("list").size());
        assertEquals(3, client.ok("v1/guild/myGuildInfo", bo, "{}").get("role").getAsInt());
        int boId = backend.state().userOfToken(bo).id;
        assertEquals(403, client.post("v1/guild/deleteGuildMember", chen,
                "{\"guild_id\":" + guildId + ",\"other_user_id\":" + boId + "}").get("code").getAsInt());
    }
}
