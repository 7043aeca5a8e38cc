package com.star.cosmo.room.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.star.cosmo.room.bean.GiftSeatBean;

/**
 * The popup that picks the seats a gift goes to, with a select-all switch over its list. Written
 * with only what the shared click listener calls (account helper); the room area's fuller dialog
 * replaces it.
 */
public class RoomSelectGiftDialog extends BottomPopupView {
    public static final int DEFAULT_SPAN = 0;
    public static final int REQUEST_CODE = 0;

    /** The seats listed, each with its selected flag. */
    public BaseQuickAdapter<GiftSeatBean, BaseViewHolder> adapter;
    /** Whether the last select-all tap selected every seat. */
    public boolean allSelected;
    /** The blind box row; its tag holds the GiftListBean.Box picked, whose rules page it opens. */
    public View boxView;
    /** The quantity to send, set from the quantity popup. */
    public TextView numView;
    /** The quantity button the quantity popup attaches to. */
    public View maxCount;

    public RoomSelectGiftDialog(Context context) {
        super(context);
    }
}
