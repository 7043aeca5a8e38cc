package app.gift;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import task.AnimTask;

/** The banner of a float-screen task (GiftDisplayTask) ran out: the task ends and its queue goes on. */
public final class ItemChildClickListener implements Function0<Unit> {
    public final AnimTask task;

    public ItemChildClickListener(AnimTask task) {
        this.task = task;
    }

    @Override
    public Unit invoke() {
        task.complete();
        return Unit.INSTANCE;
    }
}
