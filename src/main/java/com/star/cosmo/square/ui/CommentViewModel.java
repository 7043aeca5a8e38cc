/*
 * Holds LiveData outputs for comment-screen operations, mostly paired as a result holder plus a
 * message string for like, comment list, reply, delete and report, with extra holders for errors,
 * load state, publish and attention results. Both repository and squareViewModel refer to the same
 * SquareViewModel2 passed to the constructor. No method here posts values, so observers see
 * nothing until other code sets them.
 */
package com.star.cosmo.square.ui;

import androidx.lifecycle.MutableLiveData;

import com.star.cosmo.square.data.CommentListData;
import com.star.cosmo.square.data.Empty;

import app.square.coroutines.SquareViewModel2;

import app.base.BaseViewModel;
import state.LoadState;

public final class CommentViewModel extends BaseViewModel {
    public final SquareViewModel2 repository;
    public final MutableLiveData<Empty> likeResult = new MutableLiveData();
    public final MutableLiveData<String> likeMessage = new MutableLiveData();
    public final MutableLiveData<CommentListData> commentList = new MutableLiveData();
    public final MutableLiveData<String> commentMessage = new MutableLiveData();
    public final MutableLiveData<Empty> replyResult = new MutableLiveData();
    public final MutableLiveData<String> replyMessage = new MutableLiveData();
    public final MutableLiveData<Empty> deleteResult = new MutableLiveData();
    public final MutableLiveData<String> deleteMessage = new MutableLiveData();
    public final MutableLiveData<Empty> reportResult = new MutableLiveData();
    public final MutableLiveData<String> reportMessage = new MutableLiveData();
    /** The repository under the name the publish and blacklist helpers use. */
    public final SquareViewModel2 squareViewModel;
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>();
    public final MutableLiveData<Empty> publishResult = new MutableLiveData<>();
    public final MutableLiveData<Empty> attentionResult = new MutableLiveData<>();

    public CommentViewModel(SquareViewModel2 repository) {
        super();
        this.repository = repository;
        // Same reference as repository, not a second instance, so state changed through one name
        // is seen through the other.
        this.squareViewModel = repository;
    }
}
