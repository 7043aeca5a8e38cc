/*
 * Inflates web_activity_web and keeps typed references to its root LinearLayout, title bar and
 * WebView, so the web screen reaches them without further lookups.
 */
package com.star.cosmo.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.star.cosmo.common.view.TitleBarView;

import top.hbsfes.tali.R;

/** View binding of layout/web_activity_web: the title bar and the page. */
public final class WebActivityWebBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TitleBarView titleBar;
    public final WebView webView;

    private WebActivityWebBinding(LinearLayout rootView, TitleBarView titleBar, WebView webView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WebActivityWebBinding inflate(LayoutInflater inflater) {
        // No parent is given and nothing is attached here; the caller adds the root, as
        // setContentView does.
        return bind(inflater.inflate(R.layout.web_activity_web, null, false));
    }

    public static WebActivityWebBinding bind(View root) {
        // The cast needs the layout's root to be a LinearLayout, and findViewById gives null for
        // an id the layout lacks.
        return new WebActivityWebBinding((LinearLayout) root, root.findViewById(R.id.titleBar),
                root.findViewById(R.id.webView));
    }
}
