package stubs.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** User endpoints: SMS sign-in, buying and wearing goods, the pay password set with an SMS code. */
public class UserBackendTest {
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
    public void buyWearGoodsAndSetPasswordWithSmsCode() throws Exception {
        client.ok("v1/login/sendSmsCode", null, "{\"phone\":\"13800000003\"}");
        String token = client.ok("v1/login/smsLogin", null,
                "{\"phone\":\"13800000003\",\"code\":\"" + backend.lastSmsCode("13800000003") + "\"}").get("token").getAsString();
        assertEquals("晨曦", client.ok("v1/user/userInfo", token, "{}").get("nickname").getAsString());

        client.ok("v1/goods/buy", token, "{\"goods_id\":3}");
        client.ok("v1/goods/use", token, "{\"goods_id\":3}");
        JsonArray backpack = client.post("v1/goods/backpack", token, "{\"page\":1}").getAsJsonArray("data");
        JsonObject worn = backpack.get(0).getAsJsonObject();
        assertEquals(3, worn.get("goodsId").getAsInt());
        assertTrue(worn.get("isActived").getAsBoolean());
        JsonObject refused = client.post("v1/goods/buy", token, "{\"goods_id\":3}");
        assertEquals(1001, refused.get("code").getAsInt());
        assertEquals("钻石不足", refused.get("msg").getAsString());

        client.ok("v1/user/send_code_to_user", token, "{}");
        assertEquals(1002, client.post("v1/user/set_user_password", token, "{\"code\":\"x\",\"password\":\"123456\"}").get("code").getAsInt());
        client.ok("v1/user/set_user_password", token,
                "{\"code\":\"" + backend.lastSmsCode("13800000003") + "\",\"password\":\"123456\",\"type\":1}");
        assertTrue(client.ok("v1/user/check_is_set_password", token, "{}").get("is_set").getAsBoolean());
    }
}
