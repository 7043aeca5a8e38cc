/*
 * Holds views handed to its constructor and inflates and looks up nothing itself, so whoever
 * builds it must pass views from the same inflated layout. getRoot returns the LinearLayoutCompat
 * type itself, so callers need no cast.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of wallet_activity_wallet_v2 (WalletActivityV2 looks the views up). */
public final class ActivityWalletV2Binding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    /**
     * The payment containers, their text views, the privacy container, its selector image,
     * rechargeProtocal and rightNowRecharge are plain references, and no listener is set on them
     * here.
     */
    public final LinearLayoutCompat alipayContainer;
    public final AppCompatTextView balance;
    public final TextView billTv;
    public final LinearLayoutCompat privacyContainer;
    public final ImageView privacySelectorImageView;
    public final TextView rechargeProtocal;
    public final AppCompatButton rightNowRecharge;
    public final RecyclerView rvList;
    public final Toolbar toolbar;
    public final TextView tvAlipayContainer;
    public final TextView tvWechatContainer;
    public final LinearLayoutCompat wechatContainer;

    /**
     * The arguments are stored in the order given without any check, so a null passed here stays
     * null in its field.
     */
    public ActivityWalletV2Binding(LinearLayoutCompat rootView, LinearLayoutCompat alipayContainer,
                                   AppCompatTextView balance, TextView billTv, LinearLayoutCompat privacyContainer,
                                   ImageView privacySelectorImageView, TextView rechargeProtocal,
                                   AppCompatButton rightNowRecharge, RecyclerView rvList, Toolbar toolbar,
                                   TextView tvAlipayContainer, TextView tvWechatContainer,
                                   LinearLayoutCompat wechatContainer) {
        this.rootView = rootView;
        this.alipayContainer = alipayContainer;
        this.balance = balance;
        this.billTv = billTv;
        this.privacyContainer = privacyContainer;
        this.privacySelectorImageView = privacySelectorImageView;
        this.rechargeProtocal = rechargeProtocal;
        this.rightNowRecharge = rightNowRecharge;
        this.rvList = rvList;
        this.toolbar = toolbar;
        this.tvAlipayContainer = tvAlipayContainer;
        this.tvWechatContainer = tvWechatContainer;
        this.wechatContainer = wechatContainer;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
