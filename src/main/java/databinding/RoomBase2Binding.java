/*
 * Inflates room_fragment_base2 and adds its own lookups to those of RoomGuestBinding. The
 * superclass constructor runs first with the same root; this constructor then finds the room
 * labels, the buttons, the seat, message and web containers, and the chat input. Every field is
 * final and set once, so a binding stays tied to the tree it was built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import top.hbsfes.tali.R;

/** Binding of room_fragment_base2, the room screen: title, seats, chat and the effect layers. */
public final class RoomBase2Binding extends RoomGuestBinding {
    public final TextView tvRoomName;
    public final TextView tvRoomId;
    public final TextView btnExit;
    public final TextView btnCapsule;
    public final TextView btnGameSinging;
    public final TextView btnMore;
    public final TextView btnWish;
    public final TextView btnLoudSpeaker;
    public final TextView btnRoomConfig;
    public final TextView btnFirstCharge;
    public final FrameLayout seatActions;
    public final FrameLayout seatContainer;
    public final FrameLayout messageContainer;
    public final WebView webContainer;
    public final EditText etMessage;
    public final TextView btnSend;

    private RoomBase2Binding(View rootView) {
        // Java runs super first, so whatever RoomGuestBinding binds is already set before these
        // lookups begin.
        super(rootView);
        // Each findViewById searches the whole tree, including parts the superclass also binds,
        // and leaves the field null if the id is absent.
        this.tvRoomName = rootView.findViewById(R.id.tv_room_name);
        this.tvRoomId = rootView.findViewById(R.id.tv_room_id);
        this.btnExit = rootView.findViewById(R.id.btn_exit);
        this.btnCapsule = rootView.findViewById(R.id.btn_capsule);
        this.btnGameSinging = rootView.findViewById(R.id.btn_game_singing);
        this.btnMore = rootView.findViewById(R.id.btn_more);
        this.btnWish = rootView.findViewById(R.id.btn_wish);
        this.btnLoudSpeaker = rootView.findViewById(R.id.btn_loud_speaker);
        this.btnRoomConfig = rootView.findViewById(R.id.btn_room_config);
        this.btnFirstCharge = rootView.findViewById(R.id.btn_first_charge);
        this.seatActions = rootView.findViewById(R.id.seat_actions);
        this.seatContainer = rootView.findViewById(R.id.seat_container);
        this.messageContainer = rootView.findViewById(R.id.message_container);
        this.webContainer = rootView.findViewById(R.id.web_container);
        this.etMessage = rootView.findViewById(R.id.et_message);
        this.btnSend = rootView.findViewById(R.id.btn_send);
    }

    public static RoomBase2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attach goes straight to the inflater. With a non-null parent and attach true, inflate
        // returns the parent, so the lookups above then start from the parent rather than from the
        // room layout's root.
        return new RoomBase2Binding(inflater.inflate(R.layout.room_fragment_base2, parent, attach));
    }
}
