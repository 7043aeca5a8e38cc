/*
 * Opens the destination of a tapped banner. The click position picks an entry from the banner
 * list, and that entry's navi value goes to CommonKt.byNavi together with the fragment's host
 * activity.
 */
package app.square.coroutines;

import com.star.cosmo.common.ktx.CommonKt;
import com.star.cosmo.square.data.BannerList;
import com.star.cosmo.square.data.BannerListItem;
import com.youth.banner.listener.OnBannerListener;

import java.util.AbstractList;

import kotlin.jvm.internal.Intrinsics;

public final class BannerClickListener implements OnBannerListener {
    public final BannerList bannerList;
    public final RecommendFragment fragment;

    public BannerClickListener(BannerList bannerList, RecommendFragment recommendFragment) {
        this.bannerList = bannerList;
        this.fragment = recommendFragment;
    }

    @Override
    public final void OnBannerClick(Object obj, int i) {
        AbstractList abstractList = bannerList;
        Intrinsics.checkNotNullParameter(abstractList, "$bannerList");
        RecommendFragment recommendFragment = fragment;
        Intrinsics.checkNotNullParameter(recommendFragment, "this$0");
        // The clicked object is ignored and position i must lie within bannerList. requireActivity
        // throws IllegalStateException if the fragment is no longer attached.
        CommonKt.byNavi(((BannerListItem) abstractList.get(i)).getNavi(), recommendFragment.requireActivity());
    }
}
