/*
 * Receives the result string of a microphone request for a RoomActionSheet. Only the exact string
 * "success" reports "open_mic" through the sheet's callback, and the sheet is dismissed whatever
 * the result.
 */
package room.dialog;

public final class MicPermissionCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final RoomActionSheet sheet;

    public MicPermissionCallback(RoomActionSheet roomActionSheet) {
        super(1);
        this.sheet = roomActionSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
        boolean areEqual = kotlin.jvm.internal.Intrinsics.areEqual(str, "success");
        RoomActionSheet roomActionSheet = this.sheet;
        if (areEqual) {
            kotlin.jvm.functions.Function1 onSelected = roomActionSheet.onSelected;
            // With no callback set, a success only dismisses the sheet.
            if (onSelected != null) {
                onSelected.invoke("open_mic");
            }
        }
        roomActionSheet.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
