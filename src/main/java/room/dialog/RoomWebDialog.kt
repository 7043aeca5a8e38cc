/*
 * The style is set in onCreate so it is in place before the dialog is built. onViewCreated then
 * configures the close button and the web view, and loads the page last.
 */
package room.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ext.setVisible
import top.hbsfes.tali.R

/**
 * A room game's web page (rules, records, rankings, jackpots) in a sheet over the room: [url]
 * loads in its web view; the argument "showClose" (default true) shows its close button.
 */
class RoomWebDialog(val url: String) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.room_emoji_AppBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.room_dialog_web, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val close = view.requireViewById<View>(R.id.iv_close)
        // Missing arguments or a missing key both mean the button is shown; only an explicit false
        // hides it.
        close.setVisible(arguments?.getBoolean("showClose", true) ?: true)
        close.setOnClickListener { dismiss() }
        val web = view.requireViewById<WebView>(R.id.web_view)
        web.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to a browser.
        web.webViewClient = WebViewClient()
        web.loadUrl(url)
    }
}
