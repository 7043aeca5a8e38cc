package com.star.cosmo.square.ui;

import androidx.lifecycle.k0;

import com.star.cosmo.square.data.CommentListData;
import com.star.cosmo.square.data.Empty;

import squarekit.SquareRepository;

import app.base.BaseViewModel;

/**
 * Every comment action has a pair of holders: one for its result and one for its message text. The
 * pairs cover like, list, reply, delete and report.
 */
public final class CommentViewModel extends BaseViewModel {
    public final SquareRepository repository;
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

    public CommentViewModel(SquareRepository repository) {
        super();
        this.repository = repository;
    }
}
