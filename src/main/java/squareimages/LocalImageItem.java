/*
 * Model of one tile in the publish grid, shared by the adapter, the upload callbacks and the
 * publish button.
 */
package squareimages;

import android.net.Uri;

/**
 * One picked picture or video of the publish screen, or the trailing "add" tile. uploadedUrl is
 * empty until the upload of the item has answered with its address.
 */
public final class LocalImageItem {
    public final Uri uri;
    public final String path;
    public final boolean isVideo;
    public final int index;
    /**
     * The only mutable field: UploadCallback writes it on the main thread, and
     * PublishClickListener keeps only items where it is non-empty.
     */
    public String uploadedUrl;
    public final boolean isAddButton;

    public LocalImageItem(Uri uri, String path, boolean isVideo, int index) {
        // Builds a picked item that is not yet uploaded and is not the add tile.
        this(uri, path, isVideo, index, "", false);
    }

    public LocalImageItem(Uri uri, String path, boolean isVideo, int index, String uploadedUrl, boolean isAddButton) {
        this.uri = uri;
        this.path = path;
        this.isVideo = isVideo;
        this.index = index;
        this.uploadedUrl = uploadedUrl;
        this.isAddButton = isAddButton;
    }
}
