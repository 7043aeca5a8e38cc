/*
 * Inflates wallet_activity_wallet and keeps its root plus the toolbar, title, balance, list and
 * confirm button, each looked up once by id. The private constructor leaves inflate as the only
 * way to build a binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/** View binding of wallet_activity_wallet (the legacy wallet screen, WalletActivity). */
public final class ActivityWalletBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final Toolbar toolbar;
    public final TextView title;
    public final AppCompatTextView balance;
    public final RecyclerView rvList;
    public final AppCompatButton confirm;

    private ActivityWalletBinding(LinearLayoutCompat rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.title = rootView.findViewById(R.id.title);
        this.balance = rootView.findViewById(R.id.balance);
        this.rvList = rootView.findViewById(R.id.rv_list);
        // rvList is the view with id rv_list.
        this.confirm = rootView.findViewById(R.id.confirm);
    }

    public static ActivityWalletBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root to be a LinearLayoutCompat. With null as the parent,
        // the caller has to attach the root itself.
        return new ActivityWalletBinding((LinearLayoutCompat) inflater.inflate(R.layout.wallet_activity_wallet, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
