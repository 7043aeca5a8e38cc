/*
 * Download callback that only logs under the "GiftManager" tag, with "preSvga" in each message to
 * tell it apart from GiftManagerLogCallback. A null error or file is logged as null.
 */
package app.gift;

import android.util.Log;

import download.Downloader;

import java.io.File;

public final class PreSvgaLogCallback extends Downloader.Callback {
    @Override // download.Downloader.Callback
    public final void onError(Throwable error) {
        Log.e("GiftManager", "onError preSvga " + (error == null ? null : error.getMessage()));
    }

    @Override // download.Downloader.Callback
    public final void onSuccess(File file, String info) {
        Log.d("GiftManager", "onSuccess preSvga " + (file == null ? null : file.getPath()) + " " + info);
    }
}
