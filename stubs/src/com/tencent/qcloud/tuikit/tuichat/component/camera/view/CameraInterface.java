// Stand-in for com.tencent.qcloud.tuikit.tuichat.component.camera.view.CameraInterface (Tencent's
// TUIChat camera, not served here): the recorder behind the chat's camera screen. There is no
// camera here: a recording holds no file, and stopping it reports that (a null path).
package com.tencent.qcloud.tuikit.tuichat.component.camera.view;

import android.graphics.Bitmap;

public class CameraInterface {
    private static final CameraInterface INSTANCE = new CameraInterface();
    private boolean recording;
    private String videoPath;

    public static CameraInterface getInstance() {
        return INSTANCE;
    }

    public void startRecord(String path) {
        recording = true;
        videoPath = path;
    }

    public boolean isRecording() {
        return recording;
    }

    /** Ends the recording of camera and gives callback the file made (none here) and its first frame. */
    public static void finishStopRecord(CameraInterface camera, StopRecordCallback callback) {
        camera.recording = false;
        String path = camera.videoPath;
        camera.videoPath = null;
        if (callback != null) {
            // Nothing records here: the path is reported only if a file already exists there, and
            // the frame is always null; TUIKit fills the file from the camera.
            callback.recordResult(path != null && new java.io.File(path).isFile() ? path : null, (Bitmap) null);
        }
    }

    public interface StopRecordCallback {
        void recordResult(String url, Bitmap firstFrame);
    }
}
