/*
 * Thread that runs the Kotlin Function0 passed to its constructor once started.
 */
package app.thread;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FunctionThread extends Thread {
    public final Function0<Unit> action;

    public FunctionThread(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.invoke();
    }
}
