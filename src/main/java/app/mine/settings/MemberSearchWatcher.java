/*
 * Filters guild members as the search text changes. It rebuilds the activity's result list from
 * the static ALL_MEMBERS, then refreshes the adapter and the state layout. An empty query clears
 * the results and shows content. Any other query collects matches in two passes, and the empty or
 * content state then follows the result size.
 */
package app.mine.settings;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.star.cosmo.mine.bean.GuildMemberInfo;
import com.star.cosmo.mine.ui.settings.GuildMemberSearchActivity;

import java.util.List;

import databinding.GuildMemberSearchBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MemberSearchWatcher implements TextWatcher {
    public final GuildMemberSearchActivity activity;

    public MemberSearchWatcher(GuildMemberSearchActivity guildMemberSearchActivity) {
        this.activity = guildMemberSearchActivity;
    }

    public final void afterTextChanged(Editable editable) {
        String query = String.valueOf(editable);
        GuildMemberSearchActivity guildMemberSearchActivity = this.activity;
        guildMemberSearchActivity.getClass();
        // With an empty query the layout returns to content with an empty list, not to the empty
        // state.
        if (query.length() == 0) {
            StateLayout stateLayout = ((GuildMemberSearchBinding) guildMemberSearchActivity.getBinding()).stateLayout;
            Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
            stateLayout.showContent(null);
            guildMemberSearchActivity.result.clear();
            RecyclerView.Adapter adapter = guildMemberSearchActivity.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                // The adapter was never assigned, so this path always ends in an exception.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            guildMemberSearchActivity.result.clear();
            // members matching by user number come first, then by nickname
            List<GuildMemberInfo> members = GuildMemberSearchActivity.ALL_MEMBERS;
            // Throws NullPointerException if the member list has not been set.
            Intrinsics.checkNotNull(members);
            // Prefix match on the decimal user number. For example, query 12 matches 1234 but not
            // 3120.
            for (GuildMemberInfo member : members) {
                if (kotlin.text.StringsKt.startsWith(String.valueOf(member.getUserNumber()), query, false) && !guildMemberSearchActivity.result.contains(member)) {
                    guildMemberSearchActivity.result.add(member);
                }
            }
            List<GuildMemberInfo> allMembers = GuildMemberSearchActivity.ALL_MEMBERS;
            Intrinsics.checkNotNull(allMembers);
            for (GuildMemberInfo member : allMembers) {
                // Substring match on the nickname, and a member already added in the number pass
                // is skipped. For example, with query 12, a member numbered 1234 and nicknamed a12
                // appears once, among the number matches.
                if (kotlin.text.StringsKt.contains(member.getNickname(), query, false) && !guildMemberSearchActivity.result.contains(member)) {
                    guildMemberSearchActivity.result.add(member);
                }
            }
            RecyclerView.Adapter adapter2 = guildMemberSearchActivity.adapter;
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
                // The state is chosen after both passes, so the empty view shows only when neither
                // pass found a member.
                boolean isEmpty = guildMemberSearchActivity.result.isEmpty();
                StateLayout stateLayout2 = ((GuildMemberSearchBinding) guildMemberSearchActivity.getBinding()).stateLayout;
                Intrinsics.checkNotNullExpressionValue(stateLayout2, "mBinding.stateLayout");
                if (isEmpty) {
                    stateLayout2.showEmpty(null);
                } else {
                    stateLayout2.showContent(null);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
