/*
 * initView turns on JavaScript and DOM storage, keeps navigation inside the WebView, copies each
 * page title into the title bar, then loads the url extra. Back walks the WebView's history first.
 * The WebView is destroyed before the base's onDestroy runs.
 */
package com.star.cosmo.web.ui

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.star.cosmo.web.databinding.WebActivityWebBinding

/**
 * Web page screen: loads the H5 address its callers pass in the "url" extra (webconfig.H5Routes)
 * and shows the page's title; back goes back in the page's history before leaving.
 */
@Route(path = "/module_web/WebActivity")
class WebActivity : BaseActivity<WebActivityWebBinding, WebViewModel>() {

    override fun createViewBinding(): WebActivityWebBinding = WebActivityWebBinding.inflate(layoutInflater)

    @SuppressLint("SetJavaScriptEnabled")
    override fun WebActivityWebBinding.initView() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Without a WebViewClient, tapped links would leave for an outside browser instead of
        // loading in this view.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                titleBar.setTitle(title)
            }
        }
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // canGoBack is false on the first page, so back then closes the screen.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }
}
