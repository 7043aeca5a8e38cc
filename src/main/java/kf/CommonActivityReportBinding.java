/*
 * A ViewBinding that holds the report screen's scroll root, list and title bar as fields, with
 * getRoot returning the scroll view.
 */
package kf;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.star.cosmo.common.view.TitleBarView;

/** The binding of common_activity_report (the report screen): the views ReportActivity keeps. */
public final class CommonActivityReportBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final RecyclerView rvList;
    public final TitleBarView titleBar;

    /**
     * Takes views that were already found; it does no inflating or lookup itself.
     */
    public CommonActivityReportBinding(NestedScrollView rootView, RecyclerView rvList, TitleBarView titleBar) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.titleBar = titleBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
