/*
 * Opens a guild screen for a tapped search result. It picks the route from
 * GuildSearchActivity.TYPE and passes the tapped GuildItem as JSON.
 */
package app.mine.settings;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.star.cosmo.common.ktx.MainKt;
import com.star.cosmo.mine.bean.GuildItem;
import com.star.cosmo.mine.ui.settings.GuildSearchActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GuildSearchItemClickListener implements OnItemClickListener {

	public final GuildSearchActivity self;

	public GuildSearchItemClickListener(GuildSearchActivity self){
		this.self = self;
	}

	@Override
	public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position){
		GuildSearchActivity it = self;
		Intrinsics.checkNotNullParameter(it, "this$0");
		Intrinsics.checkNotNullParameter(adapter, "adapter");
		Intrinsics.checkNotNullParameter(view, "view");
		// TYPE 1 opens MyGuildActivity, TYPE 9 opens MemberRoleMyGuildActivity, and any other
		// value keeps JoinGuildActivity. For example, TYPE 9 takes the outer branch, sets i2 to 1
		// and switches the route.
		int i = GuildSearchActivity.TYPE;
		int i2 = 0;
		// guildItems is the filtered list that GuildSearchTextWatcher rebuilds, so position
		// indexes straight into what the adapter shows.
		ArrayList<GuildItem> list = it.guildItems;
		String str = "/module_mine/JoinGuildActivity";
		if(i != 1){
			if(i == 9 || i == 1){
				i2 = 1;
			}
			if(i2 != 0){
				str = "/module_mine/MemberRoleMyGuildActivity";
			}
		}else{
			str = "/module_mine/MyGuildActivity";
		}
		com.alibaba.android.arouter.launcher.ARouter pc = com.alibaba.android.arouter.launcher.ARouter.getInstance();
		pc.getClass();
		// The item travels as a JSON string under "extraCommon", and the search activity is the
		// navigation context.
		com.alibaba.android.arouter.launcher.ARouter.getInstance().build(str).withString("extraCommon", MainKt.toJson(list.get(position))).navigation(it);
	}
}
