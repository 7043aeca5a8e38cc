/*
 * Holds a root, four edit fields, a submit text view and a toolbar that the caller has already
 * found, and passes the four edit fields on to the parent binding. Nothing here looks views up,
 * inflates or sets listeners. getRoot returns the linear root, so the caller attaches that view as
 * the screen content.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import databinding.ApplyCreateGuildBinding;

/** View binding of layout mine_activity_apply_create_guild. */
public final class MineActivityApplyCreateGuildBinding extends ApplyCreateGuildBinding {
    public final LinearLayoutCompat rootView;
    public final AppCompatEditText accountEditText;
    public final AppCompatEditText contactEditText;
    public final AppCompatEditText nameEditText;
    public final AppCompatEditText numberEditText;
    public final TextView submit;
    public final Toolbar toolbar;

    public MineActivityApplyCreateGuildBinding(LinearLayoutCompat rootView, AppCompatEditText accountEditText,
                                               AppCompatEditText contactEditText, AppCompatEditText nameEditText,
                                               AppCompatEditText numberEditText, TextView submit, Toolbar toolbar) {
        // The parent receives the edit fields as name, account, number, contact. That differs from
        // this constructor's parameter order, so reordering either list changes which field the
        // parent sees in each slot.
        super(nameEditText, accountEditText, numberEditText, contactEditText);
        this.rootView = rootView;
        this.accountEditText = accountEditText;
        this.contactEditText = contactEditText;
        this.nameEditText = nameEditText;
        this.numberEditText = numberEditText;
        this.submit = submit;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
