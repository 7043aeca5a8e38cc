package room.dialog;

/**
 * A room dialog opened over another room dialog, as app.common.async.ClickActionListener takes it
 * (any kind above 2 closes it).
 */
public class RoomSecondDialogFragment extends RoomDialogFragment {
}
