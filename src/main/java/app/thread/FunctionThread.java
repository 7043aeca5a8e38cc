package app.thread;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import tasks.BackgroundAction;

public final class FunctionThread extends Thread {
    public final Function0<Unit> action;

    public FunctionThread(BackgroundAction action) {
        this.action = action;
    }

    @Override
    public void run() {
        // Runs only after start(); an exception from the action ends this thread.
        action.invoke();
    }
}
