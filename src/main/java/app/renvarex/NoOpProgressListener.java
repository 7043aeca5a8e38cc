/*
 * Progress listener that ignores every update, for uploads that report no progress.
 */
package app.renvarex;

import com.tencent.cos.xml.listener.CosXmlProgressListener;

public final class NoOpProgressListener implements CosXmlProgressListener {
    @Override
    public void onProgress(long progress, long total) {
    }
}
