/*
 * Holds the API base address, which Loader loads once on the first getValue.
 */
package webconfig;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class ServerUrl {
    public static final Lazy serverUrl = LazyKt.lazy(Loader.INSTANCE);
}
