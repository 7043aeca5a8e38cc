/*
 * Producer that returns the very fragment it was built with, not a parent, so view models built
 * from it are scoped to that fragment.
 */
package app.room.rank;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentFragmentGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public ParentFragmentGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
