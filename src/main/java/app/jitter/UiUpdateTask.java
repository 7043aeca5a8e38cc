/*
 * Defers one of two UI updates to a later run, chosen by type, with target and data cast to match
 * that type. Type 0 passes data as a List to the static a method on target. Any other type sets a
 * GenderLevelLabel's custom label to the item's goods image.
 */
package app.jitter;

import kotlin.jvm.internal.Intrinsics;

import com.star.cosmo.common.view.GenderLevelLabel;
import com.star.cosmo.room.bean.DecorationBean;

import java.util.List;

public final class UiUpdateTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object data;   // 按 type 持有不同类型的参数

    public UiUpdateTask(Object target, int type, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                com.google.android.exoplayer2.source.rtsp.d_2.b_2.a(
                        (com.google.android.exoplayer2.source.rtsp.d_2.b_2) target, (List) data);
                break;
            }
            default: {
                GenderLevelLabel genderLevelLabel = (GenderLevelLabel) target;
                DecorationBean.DecorationBeanItem customItem = (DecorationBean.DecorationBeanItem) data;
                Intrinsics.checkNotNullParameter(genderLevelLabel, "$genderLevelLabel");
                // A null item clears the custom label by passing null instead of an image.
                genderLevelLabel.setCustomLab(customItem != null ? customItem.getGoods_image() : null);
                break;
            }
        }
    }
}
