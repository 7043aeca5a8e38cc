/*
 * Dialog for typing and sending a danmu message. It inflates its own layout, shows the per-round
 * diamond amount and a live character counter, and wires the diamond, cancel and send buttons.
 * Once the view is created it shows a loading indicator and starts a DanmuLoadTask in its
 * lifecycle scope. Tapping send goes through InputConfirmClickListener, which passes the text to
 * the callback given to the constructor and then dismisses the dialog. The view fields and the
 * repository stay null until onCreateView and onViewCreated have run.
 */
package app.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import charge.CancelClickListener;
import charge.DiamondClickListener;

import com.star.cosmo.common.ktx.LoadingWeakReference;
import com.star.cosmo.message.data.bean.MessageCommonRepository;

import app.image.GlideImageLoader;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import top.hbsfes.tali.R;

import windows.WindowUtils;

import kotlin.Lazy;
import kotlin.Unit;

public final class DanmuInputDialog extends DialogFragment {
    public final int limit;
    public final Function1<String, Unit> callback;

    public DanmuInputDialog(int limit, MessageSendCallback callback) {
        super();
        this.limit = limit;
        this.callback = callback;
        // The loading indicator is built only on the first getValue() call, so constructing the
        // dialog creates none.
        this.loadingDialog = LazyKt.lazy(new LoadingDialogProvider(this));
    }

    /**
     * Assigned in onViewCreated, where requireContext() is available; it is null before that.
     */
    public MessageCommonRepository repository;
    public static final int LIMIT_DEFAULT;
    public final Lazy loadingDialog;

    static {
        LIMIT_DEFAULT = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = getDialog();
        if (null != dialog) {
            // Requested before the inflated view is placed in the dialog, because window features
            // cannot be added once the content has been set.
            dialog.requestWindowFeature(1);
        }
        Dialog currentDialog = getDialog();
        if (null != currentDialog) {
            Window window = currentDialog.getWindow();
            if (window != null) {
                WindowUtils.setBackgroundColor(0, window);
            }
        }
        // Inflated with no parent, and each view field below may be null if its id is not found,
        // so every later use checks the field first.
        View inflate = inflater.inflate(R.layout.message_dialog_danmu, null);
        this.inputField = inflate.findViewById(R.id.ed_input);
        this.limitText = inflate.findViewById(R.id.tv_limit_text);
        this.diamondText = inflate.findViewById(R.id.tv_diamond);
        this.freeText = inflate.findViewById(R.id.tv_free);
        this.cancelText = inflate.findViewById(R.id.tv_cancel);
        this.sendText = inflate.findViewById(R.id.tv_send);

        return inflate;
    }

    public EditText inputField;
    public TextView limitText;
    public TextView diamondText;
    public TextView freeText;
    public TextView cancelText;
    public TextView sendText;

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        repository = new MessageCommonRepository(requireContext);
        if (null != freeText) {
            // Shows the limit between two fixed text pieces; for example, a limit of 10 gives
            // 本轮10钻石.
            freeText.setText("" + "本轮" + limit + "钻石");
        }

        if (null != inputField) {
            inputField.addTextChangedListener(new TextWatcher() {
                @Override
                public final void afterTextChanged(Editable s) {
                    Integer num;
                    if (s != null) {
                        num = Integer.valueOf(s.length());
                    } else {
                        num = null;
                    }
                    if (null != limitText) {
                        // Only displays the length against a fixed 30 and does not cap the input;
                        // for example, 12 typed characters show "12 / 30".
                        limitText.setText(num + " / 30");
                    }
                }

                @Override
                public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public final void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
        }

        ((LoadingWeakReference) loadingDialog.getValue()).show();
        // The loading indicator is shown before the task starts, and the task runs in the dialog's
        // lifecycle scope rather than a global one.
        GlideImageLoader.launchJob(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), null, 0, new DanmuLoadTask(this, null), 3);
        if (null != diamondText) {
            diamondText.setOnClickListener(new DiamondClickListener(this, 1));
        }

        if (null != cancelText) {
            cancelText.setOnClickListener(new CancelClickListener(this, 1));
        }

        if (null != sendText) {
            // Type 0 selects the send branch of InputConfirmClickListener, which reads inputField
            // and calls callback.
            sendText.setOnClickListener(new InputConfirmClickListener(this, 0));
        }
    }
}
