package room.dialog;

/**
 * Callback for the mic request: reports "open_mic" only when the result is "success".
 */
public final class MicPermissionCallback extends mm.m_2 implements lm.l_2 {
    public final RoomActionSheet sheet;

    public MicPermissionCallback(RoomActionSheet roomActionSheet) {
        super(1);
        this.sheet = roomActionSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        mm.l_2.f(str, "it");
        boolean areEqual = mm.l_2.a(str, "success");
        RoomActionSheet roomActionSheet = this.sheet;
        if (areEqual) {
            lm.l_2 onSelected = roomActionSheet.onSelected;
            if (onSelected != null) {
                onSelected.invoke("open_mic");
            }
        }
        // The sheet is dismissed whether or not the request succeeded.
        roomActionSheet.dismiss();
        return yl.n_2.a;
    }
}
