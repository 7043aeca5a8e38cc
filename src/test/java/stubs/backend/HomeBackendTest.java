/*
 * Signs in the user of 13800000003, creates a room through RoomApi and checks HomeApi before and
 * after. Before, page 1 of the party list holds two entries and the user's live-room id is 0.
 * Afterwards, the room heads the list of category 2 and is the id getUserIsLiveRoom returns.
 */
package stubs.backend;

import static org.junit.Assert.assertEquals;
import static stubs.backend.AppServices.body;
import static stubs.backend.AppServices.call;
import static stubs.backend.AppServices.ok;

import app.home.api.HomeApi;

import com.google.gson.JsonObject;
import com.star.cosmo.home.bean.PartyListBean;
import com.star.cosmo.room.bean.CreateRoomBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** HomeApi: a new room shows first in its category's party list; it is the user's live room; a bad category is refused. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeBackendTest {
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
    public void newRoomShowsInPartyList() throws Exception {
        HomeApi api = app.component.homeApiService.get();
        app.signIn("13800000003");
        assertEquals(2, AppServices.<PartyListBean>ok(c -> api.getPartyList(body("{\"page\":1}"), c)).getCount());
        assertEquals(0, AppServices.<JsonObject>ok(c -> api.getUserIsLiveRoom(body("{}"), c)).get("room_id").getAsInt());

        // The room is made through RoomApi under the same signed-in session, so HomeApi sees it as
        // this user's room.
        int room = AppServices.<CreateRoomBean>ok(c -> app.component.roomApiService.get().createRoom(
                body("{\"service_type\":1,\"room_category_id\":2,\"room_name\":\"夜话\"}"), c)).getRoom_id();
        assertEquals(room, AppServices.<PartyListBean>ok(c -> api.getPartyList(body("{\"page\":1,\"room_category_id\":2}"), c)).getList().get(0).getRoom_id());
        assertEquals(room, AppServices.<JsonObject>ok(c -> api.getUserIsLiveRoom(body("{}"), c)).get("room_id").getAsInt());
        // Category 99 is refused with code 400 instead of being answered with an empty list.
        assertEquals(400, call(c -> api.getPartyList(body("{\"room_category_id\":99}"), c)).getCode());
    }
}
