/*
 * Account-deletion screen with an agreement selector and an apply button. createBinding builds
 * LogoffAccountBinding with a nested PrivacyContainerBinding. bindViewBinding styles the agreement
 * text with clickable and coloured spans, widens the selector's touch area and wires the apply
 * click to LogoffConfirmDialogAction. toggleAgreement keeps the agreed flag, the enabled state of
 * the apply button and the selector icon in step. The SMS view model is created lazily from this
 * activity's store, factory and extras.
 */
package com.valtedor.account.ui.account;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valtedor.account.ui.verify.SmsViewModel;

import app.account.ui.LogoffAgreementSpan;
import app.account.ui.LogoffBaseActivity;
import app.account.ui.LogoffConfirmDialogAction;
import account.LogoffFirstSpan;
import app.account.ui.LogoffPolicySpan;
import account.LogoffSecondSpan;
import app.account.ui.RelationshipAndGiftClickListener;

import app.base.BaseApplication;

import databinding.LogoffAccountBinding;
import databinding.PrivacyContainerBinding;

import ext.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import top.hbsfes.tali.R;

import app.util.DimensionUtils;
import util.ImageHelper;

import androidx.viewbinding.ViewBindings;

@Route(path = "/module_account/LogoffAccountActivity")
public final class LogoffAccountActivity extends LogoffBaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Starts false, and only toggleAgreement changes it.
     */
    public boolean agreed;
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SmsViewModel.class), new LogoffViewModelStoreProvider(this), new LogoffViewModelFactoryProvider(this), new LogoffCreationExtrasProvider(this));

    /**
     * Flips agreed and mirrors the new value: true enables apply and shows the selected icon,
     * while false disables apply and shows the white circle. The early return keeps the two icon
     * branches apart.
     */
    public final void toggleAgreement() {
        this.agreed = !this.agreed;
        ((LogoffAccountBinding) getMBinding()).apply.setEnabled(this.agreed);
        if (this.agreed) {
            ImageView imageView = ((LogoffAccountBinding) getMBinding()).privacyContainer.privacySelectorImageView;
            imageView.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.common_icon_selected));
            return;
        }
        ImageView imageView2 = ((LogoffAccountBinding) getMBinding()).privacyContainer.privacySelectorImageView;
        imageView2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.cosmo_shape_circle_white));
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final ViewBinding createBinding() {
        // Each lookup first records the ID it checks, so the exception below names the first view
        // missing from the root layout.
        View view = getLayoutInflater().inflate(R.layout.activity_log_off, null, false);
        int missingId = R.id.apply;
        TextView apply = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.apply);
        // Leaving this block reports the missing view of the root layout
        rootViewMissing: {
            if (apply != null) {
                missingId = R.id.logoffTitle;
                if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.logoffTitle) != null) {
                    missingId = R.id.logoffTitle1;
                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.logoffTitle1) != null) {
                        missingId = R.id.point;
                        if (androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.point) != null) {
                            missingId = R.id.point1;
                            if (androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.point1) != null) {
                                missingId = R.id.privacyContainer;
                                // privacyContainer is an included layout. Its two children are
                                // looked up inside it, and a missing child throws with the child's
                                // own ID, resolved through the container's resources. For example,
                                // if privacyTextView is absent, the message names privacyTextView,
                                // not privacyContainer.
                                View containerView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.privacyContainer);
                                if (containerView != null) {
                                    LinearLayoutCompat container = (LinearLayoutCompat) containerView;
                                    int missingChildId = R.id.privacySelectorImageView;
                                    ImageView privacySelectorImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(containerView, R.id.privacySelectorImageView);
                                    if (privacySelectorImageView != null) {
                                        missingChildId = R.id.privacyTextView;
                                        TextView privacyTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(containerView, R.id.privacyTextView);
                                        if (privacyTextView != null) {
                                            PrivacyContainerBinding privacyContainer = new PrivacyContainerBinding(container,
                                                    privacySelectorImageView, privacyTextView);
                                            missingId = R.id.title;
                                            // The title and toolbar views must exist, but they are
                                            // not stored in the binding.
                                            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title) != null) {
                                                missingId = R.id.toolbar;
                                                if ((Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                                    return new LogoffAccountBinding((LinearLayoutCompat) view, apply,
                                                            privacyContainer);
                                                }
                                            }
                                            // Reached only when title or toolbar is missing;
                                            // missingId already holds that view's ID for the outer
                                            // throw.
                                            break rootViewMissing;
                                        }
                                    }
                                    String resourceName = containerView.getResources().getResourceName(missingChildId);
                                    throw new NullPointerException("Missing required view with ID: "
                                            .concat(resourceName));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached for a missing root-level view, either through the break or by falling out of the
        // block when an earlier lookup returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initObservers() {
    }

    @Override
    public final void bindViewBinding(ViewBinding viewBinding) {
        LogoffAccountBinding logoffAccountBinding = (LogoffAccountBinding) viewBinding;
        Intrinsics.checkNotNullParameter(logoffAccountBinding, "<this>");
        Context appContext = BaseApplication.appContext;
        // Spans below reach character 20, so this resource string must be at least 20 characters
        // long, or setSpan throws.
        String string = BaseApplication.Companion.getContext().getString(R.string.account_privacy_text);
        SpannableString spannableString = new SpannableString(string);
        // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. Characters
        // 0–6, 7–13 and 14–20 get clickable spans, and 7–13 carries two of them.
        // LinkMovementMethod, set below, makes those spans respond to taps, and a highlight colour
        // of 0 shows no tint when one is pressed.
        spannableString.setSpan(new LogoffFirstSpan(this), 0, 6, 17);
        spannableString.setSpan(new LogoffSecondSpan(this), 7, 13, 17);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
        spannableString.setSpan(foregroundColorSpan, 7, 13, 33);
        spannableString.setSpan(new LogoffAgreementSpan(this), 7, 13, 17);
        spannableString.setSpan(foregroundColorSpan, 14, 20, 33);
        spannableString.setSpan(new LogoffPolicySpan(this), 14, 20, 17);
        ((LogoffAccountBinding) getMBinding()).privacyContainer.privacyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        ((LogoffAccountBinding) getMBinding()).privacyContainer.privacyTextView.setHighlightColor(0);
        ((LogoffAccountBinding) getMBinding()).privacyContainer.privacyTextView.setText(spannableString);
        ((LogoffAccountBinding) getMBinding()).privacyContainer.privacySelectorImageView.setOnClickListener(new RelationshipAndGiftClickListener(this, 0));
        ImageView imageView = ((LogoffAccountBinding) getMBinding()).privacyContainer.privacySelectorImageView;
        // The selector icon's touch area is widened by 100 dp, converted to pixels.
        ImageHelper.expandClickArea(DimensionUtils.dpToPx(100.0f), imageView);
        TextView textView = logoffAccountBinding.apply;
        Intrinsics.checkNotNullExpressionValue(textView, "this.apply");
        // Whether apply can be tapped depends on the enabled state that toggleAgreement sets.
        ViewExtensions.onClick(textView, new LogoffConfirmDialogAction(this));
    }
}
