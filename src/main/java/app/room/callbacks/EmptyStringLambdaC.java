package app.room.callbacks;

import lm.Function1;
import mm.Intrinsics;
import mm.Lambda;
import yl.Unit;

public final class EmptyStringLambdaC extends Lambda implements Function1 {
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
