/*
 * Carries the chat repository for the seat pages and declares the two callbacks that link a seat
 * page to the room screen. SeatListener takes updates pushed into the page, and
 * OnSeatClickListener takes taps coming out of it. The view model itself holds no seat state.
 */
package com.star.cosmo.room.ui.message;

import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.bean.signalling.GiftMsg;

import java.util.List;

import app.base.BaseViewModel;
import app.room.callbacks.RoomSeatClickHandler;
import room.message.ChatRepository;

/**
 * ViewModel of the seat pages, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with its
 * repository. It names the two sides of a seat page: the seat page itself (SeatListener: seats
 * changed, top contributors, the selected seat) and whoever handles a seat click (OnSeatClickListener).
 */
public final class RoomSeatViewModel extends BaseViewModel {
    public final ChatRepository repository;

    public RoomSeatViewModel(ChatRepository repository) {
        super();
        this.repository = repository;
    }

    /** Handles a seat tap (action 0) or a start-PK request (action 1). */
    public interface OnSeatClickListener {
        /**
         * position is a boxed Integer, so a caller may pass null; action tells a plain tap from a
         * PK request.
         */
        void onSeatClick(SeatBean seat, Integer position, int action);
    }

    /** A page of seats that the room screen feeds. */
    public interface SeatListener {
        void onSeatListChange(List<SeatBean> seats);

        void onSeatChanged(int position, int count, int payloads);

        void onTopBossChanged(int count, int top, List<GiftMsg.TopBoss> contributions, List<GiftMsg.TopBoss> viewers);

        void onSeatSelected(int index);

        /** Where the page's seat taps go. */
        void setClickHandler(RoomSeatClickHandler handler);
    }
}
