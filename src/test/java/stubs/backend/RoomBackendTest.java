package stubs.backend;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Room endpoints: create, enter, take a seat, send a gift; the charm rank and balance follow. */
public class RoomBackendTest {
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
    public void giftInNewRoomRaisesCharmRankAndCostsDiamonds() throws Exception {
        String anna = backend.login("13800000001");
        String chen = backend.login("13800000003");
        int room = client.ok("v1/room/createRoom", chen,
                "{\"service_type\":1,\"room_category_id\":2,\"room_name\":\"晨曦小屋\",\"notice\":\"hi\"}").get("room_id").getAsInt();
        JsonObject info = client.ok("v1/room/getRoomInfo", anna, "{\"room_id\":" + room + "}");
        assertEquals("晨曦小屋", info.get("room_name").getAsString());
        assertEquals(3, client.post("v1/seat/holdSeat", anna, "{\"room_id\":" + room + ",\"seat_number\":3}").get("data").getAsInt());

        int chenId = backend.state().userOfToken(chen).id;
        client.ok("v1/gift/reward", anna, "{\"room_id\":" + room + ",\"gift_id\":3,\"num\":1,\"to_user_id\":" + chenId + "}");
        JsonArray charm = client.post("v1/rank/charm", anna, "{\"room_id\":" + room + "}").getAsJsonArray("data");
        assertEquals(chenId, charm.get(0).getAsJsonObject().getAsJsonObject("receiver_user_info").get("user_id").getAsInt());
        assertEquals(520, charm.get(0).getAsJsonObject().get("gift_total_value").getAsLong());
        assertEquals(5000 - 520, client.ok("v1/wallet/balance", anna, "{}").get("diamond").getAsLong());

        assertEquals(1001, client.post("v1/gift/reward", chen,
                "{\"room_id\":" + room + ",\"gift_id\":4,\"to_user_id\":" + chenId + "}").get("code").getAsInt());
        assertEquals(404, client.post("v1/room/getRoomInfo", anna, "{\"room_id\":1}").get("code").getAsInt());
    }
}
