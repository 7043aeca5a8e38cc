/*
 * Abstract base that fixes the four form inputs at construction and leaves getRoot to the subclass
 * that owns the inflated layout. Code that reads the inputs needs only this type.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

/**
 * The apply-to-create-guild form under the names its click handler reads: guild name, user id (the
 * locked account field), host count and contact. The layout's binding (binding.MineActivityApplyCreateGuildBinding)
 * is one of these.
 */
public abstract class ApplyCreateGuildBinding implements ViewBinding {
    public final AppCompatEditText guildNameInput;
    public final AppCompatEditText userIdInput;
    public final AppCompatEditText hostCountInput;
    public final AppCompatEditText contactInput;

    /**
     * The constructor is protected, so only subclasses supply the inputs, and all four fields are
     * final.
     */
    protected ApplyCreateGuildBinding(AppCompatEditText guildNameInput, AppCompatEditText userIdInput,
                                      AppCompatEditText hostCountInput, AppCompatEditText contactInput) {
        this.guildNameInput = guildNameInput;
        this.userIdInput = userIdInput;
        this.hostCountInput = hostCountInput;
        this.contactInput = contactInput;
    }

    @Override
    public abstract View getRoot();
}
