package com.star.cosmo.mine.ui.settings;

import androidx.activity.ComponentActivity;

import lm.Function0;

import m1.CreationExtras;

import mm.Intrinsics;
import mm.Lambda;

/**
 * Lazy supplier of the activity's default CreationExtras, used when a ViewModel is created.
 */
public final class InputContentActivity$CreationExtrasProvider extends Lambda implements  Function0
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

    public InputContentActivity$CreationExtrasProvider(ComponentActivity componentactivity)
    {
        // Zero is the arity passed to Lambda, because invoke takes no arguments.
        super(0);
        activity = componentactivity;
    }
}
