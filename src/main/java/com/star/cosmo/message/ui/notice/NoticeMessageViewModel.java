/*
 * Holds the repository and the two LiveData channels the notice activity observes. noticeData
 * carries a pair of a Boolean, which the activity reads as the end-of-paging flag, and a list of
 * NoticeBean. errorMessage carries error text.
 */
package com.star.cosmo.message.ui.notice;

import androidx.lifecycle.MutableLiveData;

import com.star.cosmo.common.bean.NoticeBean;
import com.star.cosmo.message.data.bean.MessageRepository;

import java.util.List;

import kotlin.Pair;

import app.base.BaseViewModel;

/**
 * Represents a notice message view model.
 */
public final class NoticeMessageViewModel extends BaseViewModel {
    public final MessageRepository repository;
    public final MutableLiveData<Pair<Boolean, List<NoticeBean>>> noticeData;
    public final MutableLiveData<String> errorMessage;
    
    public NoticeMessageViewModel(MessageRepository messageRepository) {
        
        super();
        this.repository = messageRepository;
        this.noticeData = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
    }

}
