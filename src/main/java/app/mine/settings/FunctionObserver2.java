/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, handing every new value straight
 * to that function.
 */
package app.mine.settings;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver2 implements Observer, FunctionAdapter {

	public final Function1 function;

	public FunctionObserver2(Function1 function){
		this.function = function;
	}

	@Override
	public final void onChanged(Object p0){
		function.invoke(p0);
	}

	@Override
	public final Function1 getFunctionDelegate(){
		return function;
	}

	/**
	 * Equality and hash follow the wrapped function. Two wrappers of the same function therefore
	 * count as one observer, for example when it is removed, but only against objects that are
	 * both Observer and FunctionAdapter.
	 */
	@Override
	public final boolean equals(Object other){
		if(!(other instanceof Observer) || !(other instanceof FunctionAdapter)){
			return false;
		}
		return Intrinsics.areEqual(function, ((FunctionAdapter)other).getFunctionDelegate());
	}

	@Override
	public final int hashCode(){
		return function.hashCode();
	}
}
