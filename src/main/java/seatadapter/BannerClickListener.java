/*
 * Keeps its own copy of the seats and creates one AvatarView per row. Binding sets the seat on the
 * view and wires two taps: the charm label to a CharmClickListener and the whole view to the
 * onItemClick callback the owner sets.
 */
package seatadapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.view.avatar.AvatarView;

import app.room.listener.CharmClickListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The adapter of the normal seat grid (room.seat.SeatPageFragment): one AvatarView a seat; a tap
 * hands the seat and its position to onItemClick, a tap on its charm shows who gave it.
 */
public final class BannerClickListener extends RecyclerView.Adapter<BannerClickListener.BannerViewHolder> {
    public RecyclerView recyclerView;
    /**
     * May stay null; taps are then ignored.
     */
    public Function2<? super SeatBean, ? super Integer, Unit> onItemClick;
    private final List<SeatBean> seats = new ArrayList<>();

    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final AvatarView seatView;

        public BannerViewHolder(AvatarView view) {
            super(view);
            this.seatView = view;
        }
    }

    /** Shows these seats in place of the ones shown. */
    public void submitList(List<SeatBean> list) {
        // Clears before copying, so list must be non-null and must not be the list getCurrentList
        // returns, which would be emptied; every row is then redrawn.
        seats.clear();
        seats.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so changing it changes what rows read without
     * any notify.
     */
    public List<SeatBean> getCurrentList() {
        return seats;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AvatarView view = new AvatarView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        SeatBean seat = seats.get(position);
        holder.seatView.bind(seat);
        holder.seatView.tvCharm.setOnClickListener(new CharmClickListener(seat, 2, this));
        // position is captured at bind time; submitList redraws every row, so it stays in step
        // with seats.
        holder.seatView.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.invoke(seat, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return seats.size();
    }
}
