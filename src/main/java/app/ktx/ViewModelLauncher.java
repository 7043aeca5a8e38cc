/*
 * Gives Java callers one static call for Kotlin's viewModelScope.launch, taking the suspend block
 * in its compiled Function2 form.
 */
package app.ktx;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Runs a request job (a suspend block over a CoroutineScope) in the view model's scope: on the
 * main thread, cancelled when the view model is cleared.
 */
public final class ViewModelLauncher {
    private ViewModelLauncher() {
    }

    public static Job launch(ViewModel viewModel,
                             Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        // The empty context keeps the scope's own dispatcher, and DEFAULT schedules the block at
        // once; the returned Job lets the caller cancel or join this one request.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, block);
    }
}
