package com.star.cosmo.mine.ui.settings;

import androidx.activity.ComponentActivity;

import lm.Function0;

import m1.CreationExtras;

import mm.Intrinsics;
import mm.Lambda;

public final class MessageNoticeActivity$CreationExtrasProvider extends Lambda implements  Function0
{

    @Override
    public final Object invoke()
    {
        CreationExtras creationextras
 = activity.getDefaultViewModelCreationExtras();
        Intrinsics.e(creationextras
, "this.defaultViewModelCreationExtras");
        return creationextras
;
    }

    public final ComponentActivity activity;

    public MessageNoticeActivity$CreationExtrasProvider(ComponentActivity componentactivity)
    {
        super(0);
        activity = componentactivity;
    }
}
