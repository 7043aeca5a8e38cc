/*
 * Shows a report screen whose list of report items comes from CommonViewModel. The work is split
 * across the overridden hooks. The binding supplies the title bar and list, and initView installs
 * a flow layout and an empty ReportAdapter. observeData hooks the view model's reportList to that
 * adapter, and loadData launches a job built on the view model. The adapter must exist before
 * reportList delivers a non-null value, because the callback throws on an unset adapter.
 */
package com.star.cosmo.common.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.star.cosmo.common.ui.layoutmanager.FlowLayoutManager;
import com.star.cosmo.common.view.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kf.CommonActivityReportBinding;

import kotlin.jvm.functions.Function1;

import app.ktx.ViewModelLauncher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;

import ext.ViewExtensions;

import top.hbsfes.tali.R;

import app.common.async.CallbackObserver;
import app.common.async.HiltGenericBaseActivity;
import app.common.async.LoadReportDataJob;

import vf.ReportAdapter;

import kotlin.Unit;

@Route(path = "/module_common/ReportActivity")
public final class ReportActivity extends HiltGenericBaseActivity {

    /**
     * Resolved on the first getValue, in observeData or loadData; both calls get the same
     * CommonViewModel instance.
     */
    public final ViewModelLazy viewModelLazy;

    public ReportAdapter adapter;

    // Puts the loaded report items into the list
    final class ReportListCallback extends Lambda implements Function1 {
        public ReportListCallback() {
            super(1);
        }

        /**
         * A null value leaves the current list untouched; a list replaces the adapter's contents
         * outright, followed by a full refresh of the RecyclerView.
         */
        @Override
        public final Object invoke(Object o) {
            if (o != null) {
                List list = (List) o;
                ReportActivity reportActivity = ReportActivity.this;
                BaseQuickAdapter baseQuickAdapter = reportActivity.adapter;
                if (baseQuickAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                baseQuickAdapter.setList((Collection) list);
                RecyclerView.Adapter recyclerAdapter = reportActivity.adapter;
                if (recyclerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                recyclerAdapter.notifyDataSetChanged();
            }
            return Unit.INSTANCE;
        }
    }

    public ReportActivity() {
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);
        // The store, factory and extras are handed over as suppliers so none of them is read in
        // the constructor, before the activity is attached.
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CommonViewModel.class), new ViewModelStoreProvider(this), factoryProvider, new CreationExtrasProvider(this));
    }

    @Override
    public final void initView(ViewBinding viewBinding) {
        // The cast fixes the binding type this screen expects; the method then reads the same
        // binding again through getBinding.
        Intrinsics.checkNotNullParameter((CommonActivityReportBinding) viewBinding, "<this>");
        TitleBarView titleBarView = ((CommonActivityReportBinding) getBinding()).titleBar;
        String string = getResources().getString(R.string.common_report_title);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.common_report_title)");
        titleBarView.setTitle(string);
        // Hides the title bar menu, leaving only the title on this screen.
        ViewExtensions.setVisible(((CommonActivityReportBinding) getBinding()).titleBar.getMenu(), false);
        ((CommonActivityReportBinding) getBinding()).rvList.setLayoutManager(new FlowLayoutManager());
        // Starts empty; ReportListCallback fills it once reportList emits a list.
        this.adapter = new ReportAdapter(new ArrayList<>());
        RecyclerView recyclerView = ((CommonActivityReportBinding) getBinding()).rvList;
        ReportAdapter reportAdapter = this.adapter;
        if (reportAdapter != null) {
            recyclerView.setAdapter(reportAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.common_activity_report, null, false);
        int id = R.id.btn_sumit;
        // Each required child is checked in layout order, and id is advanced before each lookup,
        // so when one is missing the exception names that view. For example, if rv_list is absent
        // the chain stops with id equal to R.id.rv_list and the message carries its resource name.
        // Only the root, rvList and titleBar go into the binding; the other views are checked for
        // presence alone.
        if ((Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_sumit) != null) {
            id = R.id.et_input_message;
            if ((EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.et_input_message) != null) {
                id = R.id.iv_head;
                if ((CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_head) != null) {
                    id = R.id.rv_list;
                    RecyclerView rvList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_list);
                    if (rvList != null) {
                        id = R.id.title_bar;
                        TitleBarView titleBar = (TitleBarView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title_bar);
                        if (titleBar != null) {
                            id = R.id.tv_id;
                            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_id) != null) {
                                id = R.id.tv_name;
                                if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_name) != null) {
                                    return new CommonActivityReportBinding((NestedScrollView) view, rvList, titleBar);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void observeData() {
        // Observing with this activity as lifecycle owner ties delivery to its started state and
        // removes the observer when it is destroyed.
        LiveData reportList = ((CommonViewModel) this.viewModelLazy.getValue()).reportList;
        ReportListCallback callback = new ReportListCallback();
        reportList.observe(this, new CallbackObserver(callback));
    }

    @Override
    public final void loadData() {
        CommonViewModel commonViewModel = (CommonViewModel) this.viewModelLazy.getValue();
        // The job receives the view model itself; items shown on screen arrive through reportList,
        // observed in observeData.
        ViewModelLauncher.launch(commonViewModel, new LoadReportDataJob(commonViewModel));
    }
}
