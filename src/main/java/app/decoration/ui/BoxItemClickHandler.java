/*
 * Three-argument callback for a box item in the gift bag list. It ignores the first argument and
 * reads the second as an int. It then starts a BuyBoxItemCoroutine in the fragment's lifecycle
 * scope with the item and that value.
 */
package app.decoration.ui;

import com.star.cosmo.mine.bean.ConfigsByCategoryBean;

import app.image.GlideImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// 礼包的点击
public final class BoxItemClickHandler extends Lambda implements Function3 {
    public final GiftBagFragment ownerFragment;

    public BoxItemClickHandler(GiftBagFragment ownerFragment) {
        super(3);
        this.ownerFragment = ownerFragment;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Number) obj).intValue();
        // The first argument was only unboxed, which still throws if it is not a Number; this
        // second value is passed to the coroutine.
        int value = ((Number) obj2).intValue();
        ConfigsByCategoryBean.BoxConfig item = (ConfigsByCategoryBean.BoxConfig) obj3;
        // A null item throws here, before any job is launched.
        Intrinsics.checkNotNullParameter(item, "item");
        GiftBagFragment.Companion companion = GiftBagFragment.Companion;
        GiftBagFragment ownerFragment = this.ownerFragment;
        ownerFragment.getClass();
        GlideImageLoader.launchJob(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(ownerFragment), null, 0, new BuyBoxItemCoroutine(ownerFragment, item, value, null), 3);
        return Unit.INSTANCE;
    }
}
