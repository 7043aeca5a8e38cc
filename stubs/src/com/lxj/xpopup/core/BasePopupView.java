// Stand-in for com.lxj.xpopup.core.BasePopupView (the XPopup library, not served here): a popup
// drawn over the activity's content. show() inflates getImplLayoutId() into a container the
// subclass places (centre, bottom, next to an anchor), calls onCreate() once and onShow();
// dismiss() takes it off the screen and calls onDismiss(). It is a LifecycleOwner whose lifecycle
// follows these steps.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo;
    private final LifecycleRegistry lifecycleRegistry;
    /** The frame holding the inflated implementation layout; placed by the subclass. */
    protected FrameLayout popupContentView;
    private boolean created;
    private boolean showing;
    private boolean destroyed;

    public BasePopupView(@NonNull Context context) {
        super(context);
        lifecycleRegistry = new LifecycleRegistry(this);
        setClickable(true);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (popupInfo == null || !Boolean.FALSE.equals(popupInfo.isDismissOnTouchOutside)) {
                dismiss();
            }
        });
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /** The layout of the popup's own content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The highest the content may be, in pixels; 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** The width of the content, in pixels; 0 to wrap it. */
    protected int getPopupWidth() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    /** Whether the screen behind is darkened. */
    protected boolean hasShadowBg() {
        return true;
    }

    /** Places popupContentView in this view (gravity, margins); called on each show. */
    protected abstract void placeContent(FrameLayout.LayoutParams params);

    public View getPopupImplView() {
        return popupContentView == null || popupContentView.getChildCount() == 0 ? null : popupContentView.getChildAt(0);
    }

    public boolean isShow() {
        return showing;
    }

    /**
     * This stub shows the popup at once, with no animation. XPopup animates the content in, and on
     * dismiss animates it out before calling onDismiss.
     */
    public BasePopupView show() {
        if (showing || destroyed) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            popupContentView = new CappedFrame(getContext());
            popupContentView.setClickable(true);
            if (popupInfo.borderRadius > 0) {
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(Color.TRANSPARENT);
                bg.setCornerRadius(popupInfo.borderRadius);
                popupContentView.setBackground(bg);
                popupContentView.setClipToOutline(true);
            }
            int layout = getImplLayoutId();
            if (layout != 0) {
                LayoutInflater.from(getContext()).inflate(layout, popupContentView, true);
            } else {
                addImplContent(popupContentView);
            }
            addView(popupContentView);
            setBackgroundColor(hasShadowBg() ? SHADOW_COLOR : Color.TRANSPARENT);
            created = true;
            onCreate();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                getPopupWidth() > 0 ? getPopupWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        placeContent(params);
        popupContentView.setLayoutParams(params);
        ViewGroup host = hostView();
        if (host != null && getParent() == null) {
            host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showing = true;
        if (popupInfo.isRequestFocus) {
            requestFocus();
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        onShow();
        if (Boolean.TRUE.equals(popupInfo.autoOpenSoftInput)) {
            EditText field = firstEditText(popupContentView);
            if (field != null) {
                field.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }
        return this;
    }

    /** Content for popups without a layout id (built in code by the subclass). */
    protected void addImplContent(FrameLayout container) {
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            destroyed = true;
            onDestroy();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && showing
                && (popupInfo == null || !Boolean.FALSE.equals(popupInfo.isDismissOnBackPressed))) {
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private ViewGroup hostView() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            return ((Activity) context).findViewById(android.R.id.content);
        }
        return null;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The content frame; it keeps its height within getMaxHeight(). */
    private final class CappedFrame extends FrameLayout {
        CappedFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int max = getMaxHeight();
            if (max > 0) {
                int size = MeasureSpec.getSize(heightMeasureSpec);
                int mode = MeasureSpec.getMode(heightMeasureSpec);
                int limit = mode == MeasureSpec.UNSPECIFIED ? max : Math.min(max, size);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
