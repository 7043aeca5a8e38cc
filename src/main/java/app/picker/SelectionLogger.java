/*
 * Listener that logs each selection change's path list at error level under the tag onSelected;
 * the uris are not logged.
 */
package app.picker;

import android.net.Uri;
import android.util.Log;

import com.zhihu.matisse.listener.OnSelectedListener;

import java.util.List;

/** The picker's selection listener: logs the items picked so far. */
public final class SelectionLogger implements OnSelectedListener {
    @Override
    public void onSelected(List<Uri> uriList, List<String> pathList) {
        Log.e("onSelected", "onSelected: pathList=" + pathList);
    }
}
