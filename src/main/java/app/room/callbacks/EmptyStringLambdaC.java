/*
 * A shared no-op callback taking one String: it only checks that the argument is non-null and
 * returns Unit.
 */
package app.room.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EmptyStringLambdaC extends Lambda implements Function1 {
    /**
     * Stateless, so one instance serves all callers.
     */
    public static final EmptyStringLambdaC INSTANCE = new EmptyStringLambdaC();

    public EmptyStringLambdaC() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((String) value, "it");
        return Unit.INSTANCE;
    }
}
