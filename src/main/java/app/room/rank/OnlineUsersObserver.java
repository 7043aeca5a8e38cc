/*
 * Adapts a Kotlin function to a LiveData Observer: each changed value, null included, is passed
 * unchanged to the function, and the function's result is dropped.
 */
package app.room.rank;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** The online-users page's LiveData observer: hands each page of users to its function. */
public final class OnlineUsersObserver implements Observer {
    public final Function1 function;

    public OnlineUsersObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
