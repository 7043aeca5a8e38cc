/*
 * Base for fragments that act on one guild id set by their host, using the guild view model from
 * the activity's store.
 */
package guilds;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.star.cosmo.mine.ui.guild.GuildViewModel;

import app.base.BaseViewModel;
import app.common.async.BaseViewModelFragment;

/**
 * A page of the guild message screen that works on one guild: the screen hands it the guild id. It
 * shares the screen's guild view model (made by the screen's Hilt factory).
 */
public abstract class GuildMemberFragment extends BaseViewModelFragment<ViewBinding, BaseViewModel> {
    public int guildId;

    public GuildViewModel getViewModel() {
        // Each call looks the model up again, and the activity's store returns the same instance,
        // so all pages share one model.
        return new ViewModelProvider(requireActivity()).get(GuildViewModel.class);
    }
}
