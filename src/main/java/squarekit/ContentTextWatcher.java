/*
 * Updates a counter under the moment input after each edit, writing it into the titleView of the
 * activity's binding.
 */
package squarekit;

import android.text.Editable;
import android.text.TextWatcher;

import com.star.cosmo.square.ui.PublishPosterActivity;

import app.room.binding.SearchLayoutBinding;

/** Counts the moment's text against its limit under the input (tvLimitNumber): "12/200". */
public final class ContentTextWatcher implements TextWatcher {
    /**
     * Used only as the denominator of the counter; nothing here limits the text.
     */
    public static final int MAX_LENGTH = 200;
    public final PublishPosterActivity activity;

    public ContentTextWatcher(PublishPosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        SearchLayoutBinding binding = (SearchLayoutBinding) activity.getBinding();
        // Length counts UTF-16 units, so ten letters show "10/200" and one emoji can count as 2.
        binding.titleView.setText(s.length() + "/" + MAX_LENGTH);
    }
}
