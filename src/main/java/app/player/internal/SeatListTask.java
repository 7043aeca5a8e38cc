/*
 * Runnable with two cases chosen by kind. Kind 0 delivers an ApiResponse to a dispatcher's
 * repository. Any other kind copies a list of seat beans and submits the copies to a seat page
 * fragment's adapter. Each case casts the untyped fields to its own types.
 */
package app.player.internal;

import com.star.cosmo.room.bean.SeatBean;

import adapter.SeatAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import room.seat.SeatPageFragment;

import util.Trace;

import kotlin.collections.CollectionsKt;

public final class SeatListTask implements Runnable {
    public final int kind;
    public final Object request;
    public final Object owner;

    public SeatListTask(Object request, int kind, Object owner) {
        this.kind = kind;
        this.request = request;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object owner = this.owner;
        Object request = this.request;
        // Only 0 is matched explicitly; every other value takes the seat-list branch.
        switch (kind) {
            case 0: {
                ApiRepository.Owner dispatcher = (ApiRepository.Owner) request;
                ApiResponse response = (ApiResponse) owner;
                dispatcher.getClass();
                int sdkInt = Trace.sdkInt;
                dispatcher.repository.deliver(response);
                return;
            }
            default: {
                SeatPageFragment fragment = (SeatPageFragment) request;
                List list = (List) owner;
                int flags = SeatPageFragment.flags;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "$list");
                Iterable iterable = (Iterable) list;
                // Initial capacity is the list's size, or 10 if the Iterable were not a
                // Collection.
                ArrayList copies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                // A non-SeatBean element throws ClassCastException here. The list handed in is
                // never passed to the differ; a new list of copy() results is built instead.
                for (SeatBean bean : (Iterable<SeatBean>) iterable) {
                    copies.add(bean.copy());
                }
                List newList = TypeIntrinsics.asMutableList(copies);
                SeatAdapter adapter = fragment.adapter;
                adapter.getClass();
                Intrinsics.checkNotNullParameter(newList, "newList");
                // An empty input submits an empty list.
                adapter.differ.submitList(newList);
                return;
            }
        }
    }
}
