/*
 * Holds the state shared by the message list screens as LiveData and starts no work itself. The
 * repository is public so request helpers defined outside this class can use it, as
 * SystemMessageFragment's loadSystemMessages and answerRelation calls do. All four LiveData fields
 * hold no value until something sets them, so observers first fire on the first result.
 */
package com.star.cosmo.message.ui.interaction;

import androidx.lifecycle.MutableLiveData;

import com.star.cosmo.common.db.ForceRemoveRelation;
import com.star.cosmo.common.db.XMessage;
import com.star.cosmo.message.data.bean.DanmuInfoBean;
import com.star.cosmo.message.data.bean.MessageRepository;

import java.util.List;

import app.base.BaseViewModel;

/**
 * ViewModel of the message lists, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with
 * its repository: the loaded messages, the text of a failed load or send, the relation request just
 * answered (with its new status) and the danmu round of the global message screen.
 */
public final class SystemMessageViewModel extends BaseViewModel {
    public final MessageRepository repository;
    public final MutableLiveData<List<XMessage>> messageList = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * SystemMessageFragment reads pos from this value as the adapter row to replace and redraw.
     */
    public final MutableLiveData<ForceRemoveRelation> relationAnswer = new MutableLiveData<>();
    public final MutableLiveData<DanmuInfoBean> danmuInfo = new MutableLiveData<>();

    public SystemMessageViewModel(MessageRepository repository) {
        super();
        this.repository = repository;
    }
}
