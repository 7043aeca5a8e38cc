/*
 * Gives out the activity's ViewModelStore through a zero-argument Kotlin function. Used as a store
 * producer, it ties any view model built from it to that activity's store.
 */
package com.star.cosmo.mine.ui.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MessageNoticeActivity$ViewModelStoreProvider extends Lambda implements  Function0
{

    @Override
    public final Object invoke()
    {
        ViewModelStore viewModelStore
 = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore
, "viewModelStore");
        return viewModelStore
;
    }

    public final ComponentActivity activity;

    public MessageNoticeActivity$ViewModelStoreProvider(ComponentActivity componentactivity)
    {
        // Arity 0 matches Function0: invoke takes no arguments.
        super(0);
        activity = componentactivity;
    }
}
