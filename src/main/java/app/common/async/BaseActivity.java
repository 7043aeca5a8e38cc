/*
 * Base activity that gives screens built on BaseViewModelActivity a shared look: the common_14151A
 * color on the status bar, the root view and an optional toolbar. onCreate runs the parent setup
 * first, then wires the toolbar, then paints the root view read through getBinding.
 */
package app.common.async;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;

import top.hbsfes.tali.R;

import app.base.BaseViewModel;

public abstract class BaseActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelActivity<VB, VM> {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar();

        getBinding().getRoot().setBackgroundColor(getResources().getColor(R.color.common_14151A));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void configureWindow() {
        ImmersionBar immersionBar = ImmersionBar.with(this);

        immersionBar.statusBarColor(R.color.common_14151A);
        immersionBar.statusBarDarkFont(false);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
    }

    public void setupToolbar() {

        // Only layouts with a view tagged baseToolbar get this setup; without one the method does
        // nothing.
        Toolbar toolbar = (Toolbar)getBinding().getRoot().findViewWithTag("baseToolbar");

        if (toolbar != null) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.common_14151A));

            // Must come before getSupportActionBar below, which then returns the action bar backed
            // by this toolbar.
            setSupportActionBar(toolbar);

            Drawable drawable = toolbar.getNavigationIcon();
            if (drawable != null) {
                drawable.setTint(Color.WHITE);
            }

            ActionBar actionBar = getSupportActionBar();

            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
            }

            toolbar.setNavigationOnClickListener(new BackNavigationListener(this, 0));

        }

    }
}
