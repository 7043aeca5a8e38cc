// Stand-in for com.lxj.xpopup.interfaces.OnInputConfirmListener (the XPopup library, not served
// here): receives the text of an input popup when it is confirmed.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
