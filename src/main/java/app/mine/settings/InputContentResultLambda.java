/*
 * Confirm handler for the text input screen. It returns the edit text's current content to the
 * caller as the extraContent extra with RESULT_OK (-1), then finishes the activity.
 */
package app.mine.settings;

import android.content.Intent;
import android.view.View;

import com.star.cosmo.mine.ui.settings.InputContentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import bh.CareerInputBinding;

public final class InputContentResultLambda extends Lambda implements Function1 {
    public final InputContentActivity activity;
    public final CareerInputBinding binding;

    public InputContentResultLambda(InputContentActivity inputContentActivity, CareerInputBinding careerInputBinding) {
        super(1);
        this.activity = inputContentActivity;
        this.binding = careerInputBinding;
    }

    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        InputContentActivity inputContentActivity = this.activity;
        // String.valueOf turns a null Editable into the text "null" instead of throwing.
        inputContentActivity.setResult(-1, new Intent().putExtra("extraContent", String.valueOf(this.binding.editText.getText())));
        inputContentActivity.finish();
        return Unit.INSTANCE;
    }
}
