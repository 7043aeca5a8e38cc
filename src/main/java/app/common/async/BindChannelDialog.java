/*
 * Dialog fragment with a text input and cancel/confirm buttons, using the
 * common_dialog_binding_channel layout. Button clicks go to RoomActionClickListener and
 * ToolbarNavListener with codes 1 and 2. The input field is kept in inputEditText, and a
 * CommonViewModel is created lazily on first use of viewModel. BindCallback reports a bind
 * request's result with a toast and closes the dialog on success.
 */
package app.common.async;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.noble.RoomActionClickListener;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.Empty;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.main.ui.ChannelBindHelper;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.LazyKt;

import listeners.ToolbarNavListener;

import toast.ToastHelper;

import top.hbsfes.tali.R;

import windows.WindowUtils;

public final class BindChannelDialog  extends DialogFragment {

    /**
     * Assigned 0 once, in the static initializer below.
     */
    public static final int INITIAL_VALUE;

    /** The same marker under the name app.noble.RoomActionClickListener reads. */
    public static final int DEFAULT_VALUE = 0;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window win = dialog.getWindow();
            if (win != null) {
                WindowUtils.setBackground(0, win);
            }
        }

        Dialog dialog1 = this.getDialog();
        if (dialog1 != null) {
            // Taps outside the window leave the dialog open.
            dialog1.setCanceledOnTouchOutside(false);
        }

        // Inflated without a parent, so the layout root's XML layout params are not applied.
        View view = inflater.inflate(R.layout.common_dialog_binding_channel, null);
        // Kept in a field so onDestroy can still read the typed text.
        this.inputEditText = (EditText)view.findViewById(R.id.et_input);
        View cancel = (TextView)view.findViewById(R.id.cancel);
        View confirm = (TextView)view.findViewById(R.id.confirm);
        cancel.setOnClickListener(new RoomActionClickListener(this, 1));
        confirm.setOnClickListener(new ToolbarNavListener(this, 2));

        return view;
    }

    @Override
    public void onDestroy() {
        EditText editText = this.inputEditText;
        // An empty field gives "" of length 0, so onConfirm receives "". If onCreateView never
        // ran, the null text becomes the four-character string "null", so no call is made.
        if (String.valueOf(editText != null ? editText.getText() : null).length() == 0) {
            this.onConfirm.invoke("");
        }

        super.onDestroy();
    }

    public BindChannelDialog() {
        // No-op default, so onDestroy can invoke onConfirm without a null check.
        this.onConfirm = new Function1<String, Unit>() {
            @Override
            public Unit invoke(String text) {
                return Unit.INSTANCE;
            }
        };
        // CommonViewModelProvider runs on the first viewModel access, not during construction.
        this.viewModel = LazyKt.lazy(new CommonViewModelProvider(this));
    }

    public BindChannelDialog(ChannelBindHelper.OnChannelConfirmed onConfirm) {
        // The OnChannelConfirmed listener is stored as the String-to-Unit callback, so it is what
        // receives the "" from onDestroy.
        this.onConfirm = onConfirm;
        this.viewModel = LazyKt.lazy(new CommonViewModelProvider(this));
    }

    public EditText inputEditText;
    public final Function1<String, Unit> onConfirm;
    public final Lazy viewModel;

    /**
     * Result callback for the bind request; it holds the dialog so it can close it on success.
     */
    public static final class BindCallback  extends LiveRequestCallback<Empty> {

        public final BindChannelDialog dialog;

        @Override
        public void onFailure(Throwable throwable) {
            super.onFailure(throwable);
        }

        @Override
        public void onSuccessful(BaseResponse<Empty> response) {
            // Only code 200 counts as success: it shows "绑定成功" (bound successfully) and dismisses
            // the dialog. Any other code shows the response's message and leaves the dialog open.
            if (response.getCode() == 200) {
                ToastHelper.show("绑定成功");
                this.dialog.dismiss();

            } else {
                ToastHelper.show(response.getMsg());
            }

        }

        public BindCallback(BindChannelDialog dialog1) {
            super(dialog1);

            this.dialog = dialog1;
        }
    }
}
