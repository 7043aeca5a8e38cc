/*
 * Shows a bubble popup with seven quantity options. onCreate sets a transparent bubble and makes
 * the popup the click listener for every option view. onClick maps the tapped view's ID to a
 * string and passes it to the stored callback. That callback must be set, and must be a
 * NumSelectCallback, before any option is tapped.
 */
package com.star.cosmo.mine.ui.decoration;

import android.view.View;

import com.lxj.xpopup.core.BubbleAttachPopupView;

import app.decoration.ui.NumSelectCallback;

import top.hbsfes.tali.R;

public class NumSelectPopup extends BubbleAttachPopupView implements View.OnClickListener {
    /**
     * Stays null until setCallback is called. A tap before then fails when onClick calls through
     * it.
     */
    public Callback callback;

    /**
     * Declares no methods. Selections go out through the NumSelectCallback cast in onClick.
     */
    public interface Callback {
    }

    /** The quantity popup of the box dialog, attached to its price (ClickActionListener opens it). */
    public NumSelectPopup(android.content.Context context) {
        super(context);
    }

    protected NumSelectPopup() {
        super(null);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.mine_num_select_popup;
    }

    @Override
    public final void onClick(View v) {
        String str;
        Callback callback;
        int id = v.getId();
        // ll passes an empty string. Each other option passes the digits in its ID, for example
        // ll66 gives "66".
        if (id == R.id.ll) {
            callback = this.callback;
            str = "";
        } else if (id == R.id.ll1) {
            callback = this.callback;
            str = "1";
        } else if (id == R.id.ll3) {
            callback = this.callback;
            str = "3";
        } else if (id == R.id.ll6) {
            callback = this.callback;
            str = "6";
        } else if (id == R.id.ll10) {
            callback = this.callback;
            str = "10";
        } else if (id == R.id.ll66) {
            callback = this.callback;
            str = "66";
        } else if (id != R.id.ll99) {
            return;
        } else {
            callback = this.callback;
            str = "99";
        }
        ((NumSelectCallback) callback).onNumberSelected(str);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // A transparent bubble background means only the option views' own backgrounds show.
        setBubbleBgColor(getContext().getResources().getColor(R.color.home_transparent));
        // Registering the popup on all seven option views sends every tap to onClick.
        findViewById(R.id.ll).setOnClickListener(this);
        findViewById(R.id.ll1).setOnClickListener(this);
        findViewById(R.id.ll3).setOnClickListener(this);
        findViewById(R.id.ll6).setOnClickListener(this);
        findViewById(R.id.ll10).setOnClickListener(this);
        findViewById(R.id.ll66).setOnClickListener(this);
        findViewById(R.id.ll99).setOnClickListener(this);
    }

    /**
     * A callback that is not a NumSelectCallback is accepted here, but it throws
     * ClassCastException on the first tap.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
