/*
 * Performs no requests itself. It holds the repository that request jobs call, plus the public
 * LiveData that the guild screens observe, and launch is its only behaviour. Screens get it
 * through ViewModelProvider, so an activity and its fragments can share one instance, while
 * separate activities each get their own. Each kind of job writes a result or data field on
 * success and a matching message field otherwise, and the screens observe both.
 */
package com.star.cosmo.mine.ui.guild;

import androidx.lifecycle.MutableLiveData;

import com.star.cosmo.mine.bean.ApplyGuildItem;
import com.star.cosmo.mine.bean.Empty;
import com.star.cosmo.mine.bean.GuildDataEntity;
import com.star.cosmo.mine.bean.GuildEntity;
import com.star.cosmo.mine.bean.GuildFeedback;
import com.star.cosmo.mine.bean.GuildMemberData;
import com.star.cosmo.mine.bean.GuildStatistics;
import com.star.cosmo.mine.bean.MyGuildItem;

import app.base.BaseViewModel;
import app.guild.requests.GuildRepository;
import app.ktx.ViewModelLauncher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * ViewModel of the guild screens, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with its
 * repository. The request files (app.guild.requests) post each answer into the pair of LiveData of its
 * job: a result and a message.
 */
public final class GuildViewModel extends BaseViewModel {
    /**
     * The only dependency; jobs reach the server through it.
     */
    public final GuildRepository repository;

    /** Apply to create a guild. */
    public final MutableLiveData<Empty> dismissResult = new MutableLiveData<>();
    /**
     * MutableLiveData keeps its last value, so an observer attached later, for example after a
     * configuration change, receives the latest result or message straight away.
     */
    public final MutableLiveData<String> messageText = new MutableLiveData<>();
    /** Apply to join or leave a guild. */
    public final MutableLiveData<Empty> joinResult = new MutableLiveData<>();
    /**
     * JoinGuildActivity, for example, treats a non-null joinResult as success and a non-null
     * joinMessage as text to show.
     */
    public final MutableLiveData<String> joinMessage = new MutableLiveData<>();
    /** Applications to a guild, and handling one. */
    public final MutableLiveData<GuildDataEntity<ApplyGuildItem>> applyGuildData = new MutableLiveData<>();
    public final MutableLiveData<String> applyListMessage = new MutableLiveData<>();
    public final MutableLiveData<Empty> applyResult = new MutableLiveData<>();
    public final MutableLiveData<String> applyMessage = new MutableLiveData<>();
    /** Members of a guild, and removing one. */
    public final MutableLiveData<GuildMemberData> memberData = new MutableLiveData<>();
    public final MutableLiveData<String> memberMessage = new MutableLiveData<>();
    public final MutableLiveData<Empty> kickResult = new MutableLiveData<>();
    public final MutableLiveData<String> kickMessage = new MutableLiveData<>();
    /** Notices of a guild. */
    public final MutableLiveData<GuildDataEntity<GuildFeedback>> feedbackData = new MutableLiveData<>();
    public final MutableLiveData<String> feedbackMessage = new MutableLiveData<>();
    /** The guild square. */
    public final MutableLiveData<GuildEntity> guildDetail = new MutableLiveData<>();
    /** Force quit. */
    public final MutableLiveData<Empty> exitResult = new MutableLiveData<>();
    public final MutableLiveData<String> exitMessage = new MutableLiveData<>();
    /** Statistics. */
    public final MutableLiveData<GuildStatistics> statisticsData = new MutableLiveData<>();
    public final MutableLiveData<String> statisticsMessage = new MutableLiveData<>();
    /** The caller's guild. */
    public final MutableLiveData<MyGuildItem> myGuildInfo = new MutableLiveData<>();
    public final MutableLiveData<String> createMessage = new MutableLiveData<>();
    /** Private-chat permission of a member. */
    public final MutableLiveData<Empty> dissolveResult = new MutableLiveData<>();
    public final MutableLiveData<String> dissolveMessage = new MutableLiveData<>();

    /**
     * There is no no-argument constructor, so whichever factory ViewModelProvider uses has to pass
     * a GuildRepository.
     */
    public GuildViewModel(GuildRepository repository) {
        super();
        this.repository = repository;
    }

    /** Runs a request job in this view model's scope. */
    public Job launch(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        // Returns ViewModelLauncher's Job, which lets a caller cancel the request.
        return ViewModelLauncher.launch(this, block);
    }
}
