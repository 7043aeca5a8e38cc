/*
 * The count exists only as countText's text, which getCount parses back, and reload prices it at
 * unitPrice each. Both text views are public fields set from outside; while countText is null the
 * count reads 0, and while priceText is null reload does nothing.
 */
package app.ui.common;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * A paid message's count and price ("本条N钻石"): SettingsClickListener type 0 adds one to the
 * count shown in countText and prices it at getUnitPrice() diamonds each; ReloadCallback shows the
 * price again after a recharge. No screen of the app opens it yet.
 */
public class ApiRepository extends DialogFragment {
    public static final int INIT_MARKER = 0;

    private final int unitPrice;
    public TextView countText;
    public TextView priceText;

    public ApiRepository(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    /** The count shown, 0 while none is. */
    public int getCount() {
        if (countText == null) {
            return 0;
        }
        Integer count = kotlin.text.StringsKt.toIntOrNull(countText.getText().toString());
        return count != null ? count : 0;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    /** Shows the price of the count shown again. */
    public void reload() {
        if (priceText != null) {
            // With unitPrice 10 and countText "3" this shows 本条30钻石; text such as "abc" counts as
            // 0 and is priced at 0.
            priceText.setText("本条" + (unitPrice * getCount()) + "钻石");
        }
    }
}
