/*
 * Edits a single string in one text field. initData fills the field from the "extraCommon" intent
 * extra. inflateBinding builds a CareerInputBinding once all five required views are found.
 * setupViews wires the save button, a length watcher and a length filter, then calls setupHint.
 * Subclasses change the limit through getMaxLength and the labels through setupHint.
 */
package com.star.cosmo.mine.ui.settings;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import bh.CareerInputBinding;

import com.alibaba.android.arouter.facade.annotation.Route;

import androidx.viewbinding.ViewBinding;

import app.mine.settings.InputContentResultLambda;
import app.mine.settings.LengthLimitWatcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;

import ext.ViewExtensions;

import top.hbsfes.tali.R;

import app.common.async.BaseActivity;

@Route(path = "/module_mine/InputContentActivity")
public class InputContentActivity extends BaseActivity {

    public static final int UNSET_VALUE = 0;

    public InputContentActivity() {
        // The view-model producers are built, but the model itself is never requested here.
        new InputContentActivity$ViewModelFactoryProvider(this);
        Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        new InputContentActivity$ViewModelStoreProvider(this);
        new InputContentActivity$CreationExtrasProvider(this);
    }

    /**
     * Default limit of 9 characters, read by setupViews for the LengthFilter;
     * IntroduceInputActivity overrides it with 30.
     */
    public int getMaxLength() {
        return 9;
    }

    /**
     * Empty here, so this screen keeps the layout's own labels; setupViews calls it last.
     */
    public void setupHint() {
        //setup your own hint here.
    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and the field is then set to an
        // empty string.
        String extraCommon = intent.getStringExtra("extraCommon");
        ((CareerInputBinding) getBinding()).inputContent.setText(extraCommon == null ? "" : extraCommon);
    }

    @Override
    public final void observeData() {

    }

    @Override
    public final void saveSettings() {

    }

    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.mine_activity_input_content, null, false);
        // Tracks the id of the view being looked up, for the error message below.
        int missingId = R.id.inputContent;
        AppCompatEditText inputContent = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.inputContent);
        // missingId moves forward before each lookup, so the first absent view is the one named in
        // the exception. Title and toolbar are checked for presence but not kept in the binding.
        if (inputContent != null) {
            missingId = R.id.numberTag;
            TextView numberTag = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.numberTag);
            if (numberTag != null) {
                missingId = R.id.save;
                TextView save = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.save);
                if (save != null) {
                    missingId = R.id.title;
                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title) != null) {
                        missingId = R.id.toolbar;
                        if ((Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                            return new CareerInputBinding((LinearLayoutCompat) view, inputContent, numberTag, save);
                        }
                    }
                }
            }
        }
        // For example, with numberTag absent, missingId is still R.id.numberTag and the message
        // ends with that view's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews(ViewBinding binding) {
        CareerInputBinding bind = (CareerInputBinding) binding;
        Intrinsics.checkNotNullParameter(bind, "<this>");
        TextView save = ((CareerInputBinding) getBinding()).save;
        Intrinsics.checkNotNullExpressionValue(save, "mBinding.save");
        // Save taps go to an InputContentResultLambda that is given this activity and the binding.
        ViewExtensions.onClick(save, new InputContentResultLambda(this, bind));
        LengthLimitWatcher lengthLimitWatcher = new LengthLimitWatcher(this);
        ((CareerInputBinding) getBinding()).inputContent.addTextChangedListener(lengthLimitWatcher);
        // setFilters replaces any filters set in the layout, so the field holds at most
        // getMaxLength characters, which is 9 here.
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(getMaxLength());
        ((CareerInputBinding) getBinding()).inputContent.setFilters(new InputFilter[]{lengthFilter});
        // Runs after the filter and listeners are set, so overrides work on a fully bound screen.
        setupHint();
    }
}
