/*
 * Shared do-nothing click function: it only insists that the view argument is non-null, then
 * returns Unit.
 */
package app.mine.settings;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyViewAction extends Lambda implements Function1 {
	/**
	 * Holds no state, so this one instance can be reused wherever a no-op is needed.
	 */
	public static final EmptyViewAction INSTANCE = new EmptyViewAction();

	public EmptyViewAction(){
		super(1);
	}

	@Override
	public final Object invoke(Object it){
		Intrinsics.checkNotNullParameter((View)it, "it");
		return Unit.INSTANCE;
	}
}
