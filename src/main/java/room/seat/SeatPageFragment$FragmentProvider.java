/*
 * Returns the fragment it was built with each time it is invoked, giving the ViewModel wiring a
 * deferred way to reach that fragment.
 */
package room.seat;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class SeatPageFragment$FragmentProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public SeatPageFragment$FragmentProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
