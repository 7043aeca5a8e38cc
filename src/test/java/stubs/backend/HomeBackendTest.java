package stubs.backend;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Home endpoints: the party list and live room follow a room being opened. */
public class HomeBackendTest {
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
    public void newRoomShowsInPartyListAndAsLiveRoom() throws Exception {
        String chen = backend.login("13800000003");
        assertEquals(2, client.ok("v1/room/getPartyList", chen, "{\"page\":1}").get("count").getAsInt());
        assertEquals(0, client.ok("v1/room/getUserIsLiveRoom", chen, "{}").get("room_id").getAsInt());

        int room = client.ok("v1/room/createRoom", chen,
                "{\"service_type\":1,\"room_category_id\":2,\"room_name\":\"夜话\"}").get("room_id").getAsInt();
        JsonObject party = client.ok("v1/room/getPartyList", chen, "{\"page\":1,\"room_category_id\":2}");
        assertEquals(room, party.getAsJsonArray("list").get(0).getAsJsonObject().get("room_id").getAsInt());
        assertEquals(room, client.ok("v1/room/getUserIsLiveRoom", chen, "{}").get("room_id").getAsInt());

        assertEquals(400, client.post("v1/room/getPartyList", chen, "{\"room_category_id\":99}").get("code").getAsInt());
        assertEquals(401, client.post("v1/room/getRandPartyRoom", null, "{}").get("code").getAsInt());
    }
}
