/*
 * Acting as the user of 13800000003, reads the profile, then buys goods item 3 and wears it. It
 * checks that the item heads the backpack marked as in use and that a second purchase is refused.
 * Next an SMS code is requested: a made-up code is rejected with 1002, and the code the backend
 * recorded for that phone sets the password, after which checkIsSetPassword reports it set.
 */
package stubs.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubs.backend.AppServices.body;
import static stubs.backend.AppServices.call;
import static stubs.backend.AppServices.ok;

import app.mine.api.UserApi;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.GoodsItem;
import com.star.cosmo.common.bean.Empty;
import com.star.cosmo.mine.bean.IsSetPassword;
import com.star.cosmo.mine.bean.UserInfoBean;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** UserApi: buying and wearing goods, too few diamonds, the pay password set with an SMS code. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserBackendTest {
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
    public void buyWearGoodsAndSetPasswordWithSmsCode() throws Exception {
        UserApi api = app.component.mineApiService.get();
        app.signIn("13800000003");
        assertEquals("晨曦", AppServices.<UserInfoBean>ok(c -> api.getUserInfo(body("{}"), c)).getNickname());

        ok(c -> api.buyGoods(body("{\"goods_id\":3}"), c));
        ok(c -> api.useGoods(body("{\"goods_id\":3}"), c));
        GoodsItem worn = AppServices.<List<GoodsItem>>ok(c -> api.getBackpack(body("{\"page\":1}"), c)).get(0);
        assertEquals(3, worn.getGoodsId());
        assertTrue(worn.isActived());
        // The same purchase again fails with 1001 and a message, so this user's diamonds covered
        // only one item 3.
        BaseResponse<Empty> refused = AppServices.<Empty>call(c -> api.buyGoods(body("{\"goods_id\":3}"), c));
        assertEquals(1001, refused.getCode());
        assertEquals("钻石不足", refused.getMsg());

        ok(c -> api.sendCodeToUser(body("{}"), c));
        assertEquals(1002, call(c -> api.setUserPassword(body("{\"code\":\"x\",\"password\":\"123456\"}"), c)).getCode());
        // lastSmsCode reads from the backend the code that sendCodeToUser sent to this phone, the
        // code a user would receive by SMS.
        ok(c -> api.setUserPassword(body("{\"code\":\"" + app.backend.lastSmsCode("13800000003") + "\",\"password\":\"123456\",\"type\":1}"), c));
        assertTrue(AppServices.<IsSetPassword>ok(c -> api.checkIsSetPassword(body("{}"), c)).is_set());
    }
}
