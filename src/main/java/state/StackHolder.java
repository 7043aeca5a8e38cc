/*
 * Provides one shared java.util.Stack through a Kotlin lazy. The first getStack call runs
 * StackFactory to create it, and later calls return that same instance. StackFactory is a
 * stateless singleton whose invoke builds an empty Stack.
 */
package state;

import java.util.Stack;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;

public final class StackHolder {

    // Shared stack, created on first access.
    public static final Lazy lazyStack;

    public static Stack getStack() {
        return (Stack) lazyStack.getValue();
    }

    static {
        lazyStack = LazyKt.lazy(StackFactory.INSTANCE);
    }

    public static final class StackFactory extends Lambda<Object>
            implements Function0<Object> {
        public static final StackHolder.StackFactory INSTANCE;

        @Override
        public final Object invoke() {
            return new Stack();
        }

        static {
            INSTANCE = new StackHolder.StackFactory();
        }

        public StackFactory() {
            super(0);
        }
    }
}
