/*
 * Function reference that forwards a clicked tab view to GuildDataActivity.selectTab with the
 * stored activity, the same routine GuildTabPageListener calls on page swipes.
 */
package app.guild.requests;

import android.view.View;

import com.star.cosmo.mine.ui.guild.GuildDataActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class GuildDataClickHandler extends FunctionReferenceImpl implements Function1 {
    public final GuildDataActivity activity;

    public GuildDataClickHandler(GuildDataActivity guildDataActivity) {
        // Arity 1 and the name and signature strings only describe the referenced function for
        // reflection and equality; invoke below does the work.
        super(1, Intrinsics.Kotlin.class, "invoke", "initPage$invoke(Lcom/star/cosmo/mine/ui/guild/GuildDataActivity;Landroid/view/View;)V", 0);
        this.activity = guildDataActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        GuildDataActivity.selectTab(this.activity, view);
        return Unit.INSTANCE;
    }
}
