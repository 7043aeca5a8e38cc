/*
 * Download callback that only logs: errors at error level with the exception message, successes at
 * debug level with the file path and info string, both under the "GiftManager" tag. A null error
 * or file is logged as null.
 */
package app.gift;

import android.util.Log;

import download.Downloader;

import java.io.File;

public final class GiftManagerLogCallback extends Downloader.Callback {
    @Override // download.Downloader.Callback
    public final void onError(Throwable error) {
        Log.e("GiftManager", "onError " + (error == null ? null : error.getMessage()));
    }

    @Override // download.Downloader.Callback
    public final void onSuccess(File file, String info) {
        Log.d("GiftManager", "onSuccess " + (file == null ? null : file.getPath()) + " " + info);
    }
}
