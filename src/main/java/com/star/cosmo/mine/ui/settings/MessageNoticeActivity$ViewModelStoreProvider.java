package com.star.cosmo.mine.ui.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import lm.Function0;

import mm.Intrinsics;
import mm.Lambda;

public final class MessageNoticeActivity$ViewModelStoreProvider extends Lambda implements  Function0
{

    @Override
    public final Object invoke()
    {
        ViewModelStore viewModelStore
 = activity.getViewModelStore();
        Intrinsics.e(viewModelStore
, "viewModelStore");
        return viewModelStore
;
    }

    public final ComponentActivity activity;

    public MessageNoticeActivity$ViewModelStoreProvider(ComponentActivity componentactivity)
    {
        super(0);
        activity = componentactivity;
    }
}
