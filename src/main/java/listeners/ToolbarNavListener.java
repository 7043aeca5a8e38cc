package listeners;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import app.common.async.BindChannelCodeJob;
import app.common.async.BindChannelDialog;
import app.image.GlideImageLoader;

import com.star.cosmo.common.ui.CommonViewModel;

/**
 * Confirm of the bind-channel dialog (type 2): the typed code goes to the server through the
 * dialog's CommonViewModel, and the answer to the dialog's BindCallback.
 */
public final class ToolbarNavListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ToolbarNavListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // target is cast to the dialog for any type, so it must always hold a BindChannelDialog.
        BindChannelDialog dialog = (BindChannelDialog) target;
        EditText input = dialog.inputEditText;
        String code = String.valueOf(input != null ? input.getText() : null);
        CommonViewModel model = (CommonViewModel) dialog.viewModel.getValue();
        // The job runs in viewModelScope, which is cancelled when the view model is cleared, so a
        // request still running then gets no answer.
        GlideImageLoader.launchJob(ViewModelKt.getViewModelScope(model), null, 0,
                new BindChannelCodeJob(model, code, new BindChannelDialog.BindCallback(dialog), null), 3);
    }
}
