/*
 * Carries the rank repository and the LiveData fields each rank page watches. Each load starts by
 * handing a coroutine object from RankLoadCoroutine.kt or RankRequests.kt to ViewModelLauncher.
 * The methods return at once, and results come back only through these fields, with any failure
 * text in message. Several methods are second names for the same load, so callers using different
 * names share one path.
 */
package com.star.cosmo.room.ui.rank;

import androidx.lifecycle.MutableLiveData;

import com.star.cosmo.room.bean.ContributionBean;
import com.star.cosmo.room.bean.OnlineUserBean;

import java.util.List;

import ji.RankRepository;

import app.ktx.ViewModelLauncher;

import app.base.BaseViewModel;

/**
 * ViewModel of its screen, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with its
 * repository.
 */
public final class RankViewModel extends BaseViewModel {
    public final RankRepository repository;
    /** The last rank page loaded, and the message of a failed load. */
    public final MutableLiveData<ContributionBean> rank = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();

    /** The room rank screen's pages: a page of the room's users, the charm and love ranks. */
    public final MutableLiveData<OnlineUserBean> onlineUsers = new MutableLiveData<>();
    /**
     * Raw List types, so each field holds whatever list type its api call returns.
     */
    public final MutableLiveData<List> charmRankList = new MutableLiveData<>();
    public final MutableLiveData<List> loveRankList = new MutableLiveData<>();
    public final MutableLiveData<List> contributionRankList = new MutableLiveData<>();
    /** A global rank list (charm, wealth or guardian), best first. */
    public final MutableLiveData<List> globalRank = new MutableLiveData<>();
    /** Set after a change to the ban list, so its page reloads from the first page. */
    public final MutableLiveData<Boolean> refreshTrigger = new MutableLiveData<>();

    public RankViewModel(RankRepository repository) {
        super();
        this.repository = repository;
    }

    /** Loads page [page] of the rank of [type]. */
    public final void loadRank(int type, int page) {
        ViewModelLauncher.launch(this, new RankLoadCoroutine(this, type, page));
    }

    /** Page [page] of the room's users of [userGroup] (0 listeners, 2 kicked users). */
    public final void fetchOnlineUsers(int roomId, int page, int userGroup) {
        // Writes onlineUsers; each call asks for 20 users of the given page.
        ViewModelLauncher.launch(this, new RoomUsersLoadCoroutine(this, roomId, page, userGroup));
    }

    /** The same load under the names the online page calls. */
    public final void loadOnlineUsers(int roomId, int page, int userGroup) {
        fetchOnlineUsers(roomId, page, userGroup);
    }

    public final void r(int roomId, int page, int userGroup) {
        // Delegates to fetchOnlineUsers with the same arguments.
        fetchOnlineUsers(roomId, page, userGroup);
    }

    /** The room's charm rank of a period (2 today ... 6 last week). */
    public final void loadCharmRank(int type, int roomId, int period) {
        ViewModelLauncher.launch(this, new CharmRankLoadCoroutine(this, type, roomId, period));
    }

    /** The room's love gifts of a period; fetchRank is the same load under the popup's name. */
    public final void loadLoveRank(int type, int roomId, int period) {
        ViewModelLauncher.launch(this, new LoveRankLoadCoroutine(this, type, roomId, period));
    }

    public final void fetchRank(int type, int roomId, int period) {
        // The same load as loadLoveRank, writing loveRankList.
        loadLoveRank(type, roomId, period);
    }

    /** Who gave the most in the room over a period (2 today ... 6 last week). */
    public final void loadContributionRank(int roomId, int period) {
        // Writes contributionRankList, not rank.
        ViewModelLauncher.launch(this, new ContributionRankLoadCoroutine(this, roomId, period));
    }

    /** Lets a kicked-out user back into the room. */
    public final void enableUser(int roomId, int userId) {
        // After a success the user sees a toast and refreshTrigger is set; after a failure the
        // toast shows message.
        ViewModelLauncher.launch(this, new EnableUserCoroutine(this, roomId, userId));
    }

    /** A global rank of [type] (0 charm, 1 wealth, 2 guardian) over a period (2 today, 3 this week). */
    public final void loadGlobalRank(int type, int period) {
        // Room 0 gives the all-rooms form of loadGiftRank; for example, loadGlobalRank(1, 3) loads
        // the all-rooms wealth rank for period 3.
        loadGiftRank(type, 0, period);
    }

    /** The same ranks of one room (room 0: all rooms), into globalRank. */
    public final void loadGiftRank(int type, int roomId, int period) {
        // Every type and room writes the same globalRank field, so an observer can't tell which
        // load a value came from.
        ViewModelLauncher.launch(this, new GlobalRankLoadCoroutine(this, type, roomId, period));
    }
}
