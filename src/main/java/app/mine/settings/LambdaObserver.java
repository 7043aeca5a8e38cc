/*
 * Adapts a Kotlin one-argument function into a LiveData Observer and forwards each change to it.
 * Equality and hashing follow the wrapped function, so two adapters around the same function count
 * as the same observer.
 */
package app.mine.settings;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaObserver implements Observer, FunctionAdapter {

  public final Function1 function;

  public LambdaObserver(Function1 function1) {
    this.function = function1;
  }

  @Override
  public final Function1 getFunctionDelegate() {
    return this.function;
  }

  @Override
  public final boolean equals(Object obj) {
    boolean equal = false;
    // Any other Observer that is also a FunctionAdapter is equal when its delegate equals this
    // one's delegate. Every other object is unequal.
    if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
      if (Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate())) {
        equal = true;
      }
      return equal;
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    return this.function.hashCode();
  }

  @Override
  public final void onChanged(Object obj) {
    this.function.invoke(obj);
  }
}
