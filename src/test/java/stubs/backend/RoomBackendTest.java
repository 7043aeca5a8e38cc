/*
 * Creates a room as the user of 13800000003. Then, as the user of 13800000001, it reads the room's
 * info, takes seat 3, sends one unit of gift 3 to the creator, and checks the charm rank and the
 * sender's diamonds. Back as the creator, a second gift and a read of room 1 show two refusal
 * codes.
 */
package stubs.backend;

import static org.junit.Assert.assertEquals;
import static stubs.backend.AppServices.body;
import static stubs.backend.AppServices.call;
import static stubs.backend.AppServices.ok;

import com.star.cosmo.room.bean.CharmBean;
import com.star.cosmo.room.bean.CreateRoomBean;
import com.star.cosmo.room.bean.RoomInfoBean;
import com.star.cosmo.room.bean.UserBalance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import room.api.RoomApi;

/** RoomApi: create, enter, take a seat, send a gift; the charm rank and balance follow. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RoomBackendTest {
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
    public void giftInNewRoomRaisesCharmRankAndCostsDiamonds() throws Exception {
        RoomApi api = app.component.roomApiService.get();
        // The creator's backend id, found by token, is the gift's receiver and the expected head
        // of the charm rank.
        int chenId = app.backend.state().userOfToken(app.signIn("13800000003")).id;
        int room = AppServices.<CreateRoomBean>ok(c -> api.createRoom(body("{\"service_type\":1,\"room_category_id\":2,\"room_name\":\"晨曦小屋\",\"notice\":\"hi\"}"), c)).getRoom_id();

        app.signIn("13800000001");
        assertEquals("晨曦小屋", AppServices.<RoomInfoBean>ok(c -> api.getRoomInfo(body("{\"room_id\":" + room + "}"), c)).getRoom_name());
        // holdSeat answers with the seat number taken, boxed as an Integer, so the assertion
        // compares Integer values.
        assertEquals(Integer.valueOf(3), ok(c -> api.holdSeat(body("{\"room_id\":" + room + ",\"seat_number\":3}"), c)));
        ok(c -> api.giftReward(body("{\"room_id\":" + room + ",\"gift_id\":3,\"num\":1,\"to_user_id\":" + chenId + "}"), c));
        CharmBean charm = ok(c -> api.getCharmRank(body("{\"room_id\":" + room + "}"), c));
        assertEquals(chenId, charm.get(0).getReceiver_user_info().getUser_id());
        assertEquals(520, charm.get(0).getGift_total_value());
        // The sender starts with 5000 diamonds and pays 520, the total value of the one gift sent.
        assertEquals(5000 - 520, AppServices.<UserBalance>ok(c -> api.balances(body("{}"), c)).getDiamond());

        app.signIn("13800000003");
        // Gift 4 from the creator to themselves is refused with 1001, the code UserBackendTest
        // gets for too few diamonds.
        assertEquals(1001, call(c -> api.giftReward(body("{\"room_id\":" + room + ",\"gift_id\":4,\"to_user_id\":" + chenId + "}"), c)).getCode());
        assertEquals(404, call(c -> api.getRoomInfo(body("{\"room_id\":1}"), c)).getCode());
    }
}
