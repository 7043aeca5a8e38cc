/*
 * Click handler for the login screen's left tab that moves the pager to page 0 and restyles both
 * tab labels and the background to mark the left tab as selected. LoginPageRightTabListener
 * mirrors it for page 1 and writes the same binding fields, so the sizes, colors and images in the
 * two classes must be changed together to keep the tabs consistent.
 */
package app.account.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.account.databinding.LoginBinding;

import com.valtedor.account.ui.account.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

import top.hbsfes.tali.R;

public final class LoginPageLeftTabListener implements View.OnClickListener {
    public final ViewPager2 loginViewPage;
    public final LoginActivity.TabAdapter loginViewPageAdapter;
    public final LoginActivity activity;

    public LoginPageLeftTabListener(ViewPager2 loginViewPage, LoginActivity.TabAdapter loginViewPageAdapter, LoginActivity activity) {
        this.loginViewPage = loginViewPage;
        this.loginViewPageAdapter = loginViewPageAdapter;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultPage = LoginActivity.DEFAULT_PAGE;
        Intrinsics.checkNotNullParameter(this.loginViewPage, "$loginViewPage");
        Intrinsics.checkNotNullParameter(this.loginViewPageAdapter, "$loginViewPageAdapter");
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // Passing false jumps straight to page 0 with no scroll animation.
        this.loginViewPage.setCurrentItem(0, false);
        // Tells the adapter that all of its data changed, so the pager rebinds its pages after the
        // switch.
        this.loginViewPageAdapter.notifyDataSetChanged();
        ((LoginBinding) this.activity.getBinding()).rightTabText.setTextColor(this.activity.getResources().getColor(R.color.common_ff616161));
        ((LoginBinding) this.activity.getBinding()).backgroundImage.setImageResource(R.mipmap.login_background_page_left);
        ((LoginBinding) this.activity.getBinding()).leftTabText.setTextSize(18.0f);
        ((LoginBinding) this.activity.getBinding()).leftTabText.setTextColor(this.activity.getResources().getColor(R.color.common_ff212121));
        ((LoginBinding) this.activity.getBinding()).rightTabText.setTextSize(16.0f);
    }
}
