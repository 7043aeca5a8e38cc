package message;

import androidx.lifecycle.MutableLiveData;

import app.common.async.BaseViewModelFragment;

/**
 * A paged message page as the shared load-more task (app.decoration.ui.ActionRunnable) sees it:
 * while a load runs, loading is set; the page's live data gets the pending value to load the next
 * part.
 */
public abstract class MessageViewModel extends BaseViewModelFragment {
    public static final int FLAG = 0;

    /** Set while a load is under way, so a second load-more doesn't start another. */
    public boolean loading;

    /** The value posted to the live data to ask for the next part. */
    public boolean pendingValue;

    /**
     * Each page supplies its own live data, and posting pendingValue there is what asks for the
     * next part.
     */
    public abstract MutableLiveData<Boolean> getLiveData();
}
