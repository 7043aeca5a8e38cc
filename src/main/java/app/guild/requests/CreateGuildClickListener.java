/*
 * Handles the create-guild button. It reads four text inputs from the activity's binding and
 * checks them in a fixed order. On the first failing field it shows one error toast. If every
 * check passes, it shows the loading dialog and launches the apply request on the activity's
 * GuildViewModel. It returns Unit so it can serve as a Kotlin (View) -> Unit click callback.
 */
package app.guild.requests;

import android.view.View;

import com.star.cosmo.mine.bean.ApplyGuildParam;
import com.star.cosmo.mine.ui.guild.ApplyCreateGuildActivity;
import com.star.cosmo.mine.ui.guild.GuildViewModel;

import databinding.ApplyCreateGuildBinding;

import app.ktx.ViewModelLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import toast.ToastHelper;

public final class CreateGuildClickListener extends Lambda implements Function1 {
    public final ApplyCreateGuildActivity activity;

    public CreateGuildClickListener(ApplyCreateGuildActivity applyCreateGuildActivity) {
        super(1);
        this.activity = applyCreateGuildActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String obj2;
        String obj3;
        String obj4;
        String str;
        Intrinsics.checkNotNullParameter((View) obj, "it");
        int i10 = ApplyCreateGuildActivity.DEFAULT_VALUE;
        ApplyCreateGuildActivity applyCreateGuildActivity = this.activity;
        // String.valueOf turns a null getText() into the text "null" rather than throwing, so a
        // missing text is never seen as empty here.
        obj2 = String.valueOf(((ApplyCreateGuildBinding)applyCreateGuildActivity.getBinding()).guildNameInput.getText());
        obj3 = String.valueOf(((ApplyCreateGuildBinding)applyCreateGuildActivity.getBinding()).userIdInput.getText());
        obj4 = String.valueOf(((ApplyCreateGuildBinding)applyCreateGuildActivity.getBinding()).hostCountInput.getText());
        str = String.valueOf(((ApplyCreateGuildBinding)applyCreateGuildActivity.getBinding()).contactInput.getText());
        // The checks stop at the first failure, so a click shows at most one toast. For example,
        // an empty name and an empty contact show only the name error.
        if (obj2.length() == 0) {
            ToastHelper.show("公会名称有误");
        } else {
            if (obj3.length() == 0) {
                ToastHelper.show("用户ID有误");
            } else {
                if (obj4.length() == 0) {
                    ToastHelper.show("主播数量有误");
                } else {
                    if (str.length() == 0) {
                        ToastHelper.show("联系方式有误");
                    } else if (str.length() != 11) {
                        ToastHelper.show("联系方式有误");
                    } else {
                        // The dialog is shown before the request is launched, and nothing in this
                        // listener hides it again.
                        applyCreateGuildActivity.getLoadingDialog().show();
                        GuildViewModel viewModel = (GuildViewModel) applyCreateGuildActivity.viewModel.getValue();
                        // The host count goes through Integer.parseInt, so it must be a decimal
                        // integer within int range by the time it gets here.
                        ViewModelLauncher.launch(viewModel,
                                new ApplyCreateGuildCoroutine(viewModel,
                                        new ApplyGuildParam(str, obj2, Integer.parseInt(obj4),
                                                "")));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
