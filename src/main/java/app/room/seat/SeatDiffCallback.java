/*
 * Tells DiffUtil how seat lists change. Two seats are the same item when their user ids are equal,
 * and DiffUtil compares contents only for pairs matched that way. Contents are the same only when
 * all fourteen compared fields match, and each mismatching field is logged with its old and new
 * value. No payload is produced, so every changed seat is rebound in full.
 */
package app.room.seat;

import androidx.recyclerview.widget.DiffUtil;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.common.ktx.MainKt;
import com.star.cosmo.room.bean.SeatBean;

import kotlin.jvm.internal.Intrinsics;

public final class SeatDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        SeatBean oldItem = (SeatBean) obj;
        SeatBean newItem = (SeatBean) obj2;
        // Intrinsics.areEqual is a null-safe equals, so two null user ids compare equal;
        // customInfo maps are compared by their entries, not by identity.
        boolean same = oldItem.getIndex() == newItem.getIndex() && Intrinsics.areEqual(oldItem.getUserId(), newItem.getUserId()) && Intrinsics.areEqual(oldItem.getUserName(), newItem.getUserName()) && Intrinsics.areEqual(oldItem.getUserAvatar(), newItem.getUserAvatar()) && oldItem.isUsed() == newItem.isUsed() && oldItem.isClose() == newItem.isClose() && oldItem.isSeatMute() == newItem.isSeatMute() && oldItem.isUserMute() == newItem.isUserMute() && oldItem.isTalk() == newItem.isTalk() && oldItem.getEndTime() == newItem.getEndTime() && oldItem.getSeatScore() == newItem.getSeatScore() && oldItem.getPkSeatScore() == newItem.getPkSeatScore() && oldItem.isOffScore() == newItem.isOffScore() && Intrinsics.areEqual(oldItem.getCustomInfo(), newItem.getCustomInfo());
        // The log block repeats the comparisons above one field at a time, so a field added to or
        // removed from the check needs the same change here for the log to stay accurate.
        if (!same) {
            LogUtils.a("areContentsTheSame", "Not equal properties:");
            if (oldItem.getIndex() != newItem.getIndex()) {
                LogUtils.a("index", Integer.valueOf(oldItem.getIndex()), Integer.valueOf(newItem.getIndex()));
            }
            if (!Intrinsics.areEqual(oldItem.getUserId(), newItem.getUserId())) {
                LogUtils.a("userId", oldItem.getUserId(), newItem.getUserId());
            }
            if (!Intrinsics.areEqual(oldItem.getUserName(), newItem.getUserName())) {
                LogUtils.a("userName", oldItem.getUserName(), newItem.getUserName());
            }
            if (!Intrinsics.areEqual(oldItem.getUserAvatar(), newItem.getUserAvatar())) {
                LogUtils.a("userAvatar", oldItem.getUserAvatar(), newItem.getUserAvatar());
            }
            if (oldItem.isUsed() != newItem.isUsed()) {
                LogUtils.a("isUsed", Boolean.valueOf(oldItem.isUsed()), Boolean.valueOf(newItem.isUsed()));
            }
            if (oldItem.isClose() != newItem.isClose()) {
                LogUtils.a("isClose", Boolean.valueOf(oldItem.isClose()), Boolean.valueOf(newItem.isClose()));
            }
            if (oldItem.isSeatMute() != newItem.isSeatMute()) {
                LogUtils.a("isSeatMute", Boolean.valueOf(oldItem.isSeatMute()), Boolean.valueOf(newItem.isSeatMute()));
            }
            if (oldItem.isUserMute() != newItem.isUserMute()) {
                LogUtils.a("isUserMute", Boolean.valueOf(oldItem.isUserMute()), Boolean.valueOf(newItem.isUserMute()));
            }
            if (oldItem.isTalk() != newItem.isTalk()) {
                LogUtils.a("isTalk", Boolean.valueOf(oldItem.isTalk()), Boolean.valueOf(newItem.isTalk()));
            }
            if (oldItem.getEndTime() != newItem.getEndTime()) {
                LogUtils.a("endTime", Long.valueOf(oldItem.getEndTime()), Long.valueOf(newItem.getEndTime()));
            }
            if (oldItem.getSeatScore() != newItem.getSeatScore()) {
                LogUtils.a("seatScore", Long.valueOf(oldItem.getSeatScore()), Long.valueOf(newItem.getSeatScore()));
            }
            if (oldItem.getPkSeatScore() != newItem.getPkSeatScore()) {
                LogUtils.a("pkSeatScore", Long.valueOf(oldItem.getPkSeatScore()), Long.valueOf(newItem.getPkSeatScore()));
            }
            if (oldItem.isOffScore() != newItem.isOffScore()) {
                LogUtils.a("isOffScore", Boolean.valueOf(oldItem.isOffScore()), Boolean.valueOf(newItem.isOffScore()));
            }
            if (!Intrinsics.areEqual(oldItem.getCustomInfo(), newItem.getCustomInfo())) {
                LogUtils.a("customInfo", oldItem.getCustomInfo(), newItem.getCustomInfo());
            }
        }
        return same;
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        SeatBean oldItem = (SeatBean) obj;
        SeatBean newItem = (SeatBean) obj2;
        // Only userId identifies a seat. Two seats with equal ids, including two null ids, are
        // matched and then compared by contents. A seat whose occupant changes is not matched with
        // its old entry.
        boolean same = Intrinsics.areEqual(oldItem.getUserId(), newItem.getUserId());
        if (!same) {
            LogUtils.a("areItemsTheSame", MainKt.toJson(oldItem), MainKt.toJson(newItem));
        }
        return same;
    }

    /**
     * With no payload, the adapter rebinds the whole row through onBindViewHolder, which resets
     * its timer and queries decorations again.
     */
    @Override
    public final Object getChangePayload(Object obj, Object obj2) {
        return null;
    }
}
