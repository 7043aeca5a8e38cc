/*
 * Wires five labels of its layout to period codes and sends the code of the tapped label to
 * whichever listener was set last. Either setCallback overload clears the other listener, so at
 * most one listener is ever held.
 */
package com.star.cosmo.room.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;

import top.hbsfes.tali.R;

/**
 * The rank period picker under a rank page's period label: 今日 (2), 本周 (3), 本月 (4), 昨日 (5),
 * 上周 (6); the picked period goes to the callback set last, under either of its two names.
 */
public class RankSelectAttachPopup extends AttachPopupView {

    public interface OnSelectListener {
        void onClick(int type);
    }

    public interface OnItemClickListener {
        void onClick(int type);
    }

    private OnSelectListener selectListener;
    private OnItemClickListener itemClickListener;

    public RankSelectAttachPopup(@NonNull Context context) {
        super(context);
    }

    public void setCallback(OnSelectListener listener) {
        selectListener = listener;
        // Clearing the other listener makes the most recent setCallback call the only one that is
        // told.
        itemClickListener = null;
    }

    public void setCallback(OnItemClickListener listener) {
        itemClickListener = listener;
        selectListener = null;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.room_popup_rank_select;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bind(R.id.tv_today, 2);
        bind(R.id.tv_week, 3);
        bind(R.id.tv_month, 4);
        bind(R.id.tv_yesterday, 5);
        bind(R.id.tv_last_week, 6);
    }

    /**
     * The lambda captures type, so a tap on tv_week sends 3 even though all five labels share this
     * method.
     */
    private void bind(int id, int type) {
        View item = findViewById(id);
        item.setOnClickListener(v -> {
            // With no listener set, the tap does nothing.
            if (selectListener != null) {
                selectListener.onClick(type);
            } else if (itemClickListener != null) {
                itemClickListener.onClick(type);
            }
        });
    }
}
