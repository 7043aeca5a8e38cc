/*
 * Filters guilds as the user types. After each edit, the shared guildItems list is rebuilt from
 * ALL_GUILDS, the adapter is refreshed, and the state layout shows either content or its empty
 * view. GuildSearchItemClickListener indexes the same list, so taps match the rows on screen.
 */
package app.mine.settings;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.star.cosmo.mine.bean.GuildItem;
import com.star.cosmo.mine.ui.settings.GuildSearchActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.databinding.GuildSearchBinding;
import kotlin.jvm.internal.Intrinsics;

public final class GuildSearchTextWatcher implements TextWatcher {

	public final GuildSearchActivity activity;

	public GuildSearchTextWatcher(GuildSearchActivity activity){
		this.activity = activity;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after){
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count){
	}

	@Override
	public final void afterTextChanged(Editable s){
		// Only the finished text matters; the two earlier callbacks do nothing.
		String str = String.valueOf(s);
		int i = GuildSearchActivity.TYPE;
		GuildSearchActivity guildSearchActivity = activity;
		guildSearchActivity.getClass();
		int i2 = 1;
		// i2 ends as 1 for empty text and 0 otherwise.
		if(str.length() != 0){
			i2 = 0;
		}
		ArrayList<GuildItem> list = guildSearchActivity.guildItems;
		// Empty text clears the results but shows the content state, not the empty view, so wiping
		// the box never shows the empty state.
		if(i2 != 0){
			StateLayout stateLayout = ((GuildSearchBinding)guildSearchActivity.getBinding()).stateLayout;
			Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
			stateLayout.showContent(null);
			list.clear();
			RecyclerView.Adapter squareAdapter = guildSearchActivity.guildSquareAdapter;
			if(squareAdapter != null){
				squareAdapter.notifyDataSetChanged();
				return;
			}else{
				// guildSquareAdapter is a late-initialised property; reaching here before it is
				// set throws.
				Intrinsics.throwUninitializedPropertyAccessException("guildSquareAdapter");
				throw null;
			}
		}
		// Cleared first so results from the previous query never mix in.
		list.clear();
		List<GuildItem> list2 = GuildSearchActivity.ALL_GUILDS;
		// ALL_GUILDS must be loaded before typing starts; a null list throws here.
		Intrinsics.checkNotNull(list2);
		Iterator<GuildItem> _valueIterator = list2.iterator();
		while(_valueIterator.hasNext()){
			GuildItem guild = _valueIterator.next();
			String source = String.valueOf(guild.getUserNumber());
			// Case-sensitive prefix match on the guild's user number as text. For example, typing
			// "12" keeps 1234 and 12 but drops 312.
			if(kotlin.text.StringsKt.startsWith(source, str, false)){
				list.add(guild);
			}
		}
		RecyclerView.Adapter adapter = guildSearchActivity.guildSquareAdapter;
		if(adapter != null){
			adapter.notifyDataSetChanged();
			// The state is chosen after the adapter is notified. An empty result shows the empty
			// view, and anything else shows content.
			if(list.isEmpty()){
				StateLayout stateLayout2 = ((GuildSearchBinding)guildSearchActivity.getBinding()).stateLayout;
				Intrinsics.checkNotNullExpressionValue(stateLayout2, "mBinding.stateLayout");
				stateLayout2.showEmpty(null);
			}else{
				StateLayout stateLayout3 = ((GuildSearchBinding)guildSearchActivity.getBinding()).stateLayout;
				Intrinsics.checkNotNullExpressionValue(stateLayout3, "mBinding.stateLayout");
				stateLayout3.showContent(null);
			}
		}else{
			Intrinsics.throwUninitializedPropertyAccessException("guildSquareAdapter");
			throw null;
		}
	}
}
