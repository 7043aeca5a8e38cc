/*
 * Holds the list results of the relationship screens as LiveData pairs, one for the data and one
 * for the error text; other code fills them through repository and scope. The scope's
 * SupervisorJob keeps one failed request from cancelling the others. It runs on
 * Dispatchers.Main.immediate, so results can be set with value from its coroutines.
 */
package com.star.cosmo.mine.ui.relationship

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.base.BaseViewModel
import com.star.cosmo.mine.bean.AttentionData
import com.star.cosmo.mine.bean.ContactData
import com.star.cosmo.mine.bean.FansData
import com.star.cosmo.mine.bean.VisitorData
import relationship.ui.RelationshipRepository

/**
 * Pages of the friends, fans, following, visitors and visit-log lists; each list has its data
 * and its error message.
 */
class RelationshipViewModel(val repository: RelationshipRepository) : BaseViewModel() {

    /** The scope of this model's requests, on the main thread; cancelled with the model. */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Cancels every request still running in scope. That scope is separate from viewModelScope, so
     * without this call its requests would outlive the model.
     */
    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    @JvmField val visitorList = MutableLiveData<ArrayList<VisitorData>>()
    @JvmField val visitorMessage = MutableLiveData<String>()

    @JvmField val fansData = MutableLiveData<ArrayList<FansData>>()
    @JvmField val fansError = MutableLiveData<String>()

    @JvmField val contactsData = MutableLiveData<ArrayList<ContactData>>()
    @JvmField val contactsError = MutableLiveData<String>()

    @JvmField val attentionData = MutableLiveData<ArrayList<AttentionData>>()
    @JvmField val attentionError = MutableLiveData<String>()
}
