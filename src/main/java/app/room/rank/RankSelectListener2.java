/*
 * Handles a pick in the rank period popup. It closes the popup, shows the chosen type's label on
 * the selector, and reloads the fragment's charm rank with that type through the fragment's public
 * viewModel and roomId.
 */
package app.room.rank;

import com.lxj.xpopup.core.BasePopupView;
import com.star.cosmo.room.ui.rank.RankViewModel;
import com.star.cosmo.room.view.RankSelectAttachPopup;

import databinding.RankPageBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RankSelectListener2 implements RankSelectAttachPopup.OnItemClickListener {
    public final RankSelectAttachPopup selectView;
    public final RankPageBinding binding;
    public final RankFragment fragment;

    public RankSelectListener2(RankSelectAttachPopup selectView, RankPageBinding binding, RankFragment fragment) {
        this.selectView = selectView;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(int type) {
        // Each of the three checks throws if its field is null, before the popup is dismissed.
        BasePopupView popupView = this.selectView;
        Intrinsics.checkNotNullParameter(popupView, "$selectView");
        RankPageBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$this_initView");
        RankFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        popupView.dismiss();
        String text;
        // Types 2 through 6 each set their own fixed label. Any other type leaves the label as it
        // was but still triggers the reload below. For example, type 5 fails the first three tests
        // and sets the label from its own branch.
        if (type != 2) {
            if (type != 3) {
                if (type != 4) {
                    if (type != 5) {
                        if (type == 6) {
                            text = "\u4e0a\u5468";
                            binding.tvSelect.setText(text);
                        }
                    } else {
                        text = "\u6628\u65e5";
                        binding.tvSelect.setText(text);
                    }
                } else {
                    text = "\u672c\u6708";
                    binding.tvSelect.setText(text);
                }
            } else {
                text = "\u672c\u5468";
                binding.tvSelect.setText(text);
            }
        } else {
            text = "\u4eca\u65e5";
            binding.tvSelect.setText(text);
        }
        ((RankViewModel) fragment.viewModel.getValue()).loadCharmRank(1, ((Number) fragment.roomId.getValue()).intValue(), type);
    }
}
