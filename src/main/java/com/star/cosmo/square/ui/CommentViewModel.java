package com.star.cosmo.square.ui;

import androidx.lifecycle.k0;

import com.star.cosmo.square.data.CommentListData;
import com.star.cosmo.square.data.Empty;

import app.square.coroutines.SquareViewModel2;

import base.BaseViewModel;

/**
 * Every comment action has a pair of holders: one for its result and one for its message text. The
 * pairs cover like, list, reply, delete and report.
 */
public final class CommentViewModel extends BaseViewModel {
    public final SquareViewModel2 repository;
    public final k0<Empty> likeResult = new k0();
    public final k0<String> likeMessage = new k0();
    public final k0<CommentListData> commentList = new k0();
    public final k0<String> commentMessage = new k0();
    public final k0<Empty> replyResult = new k0();
    public final k0<String> replyMessage = new k0();
    public final k0<Empty> deleteResult = new k0();
    public final k0<String> deleteMessage = new k0();
    public final k0<Empty> reportResult = new k0();
    public final k0<String> reportMessage = new k0();

    public CommentViewModel(SquareViewModel2 repository) {
        super();
        this.repository = repository;
    }
}
