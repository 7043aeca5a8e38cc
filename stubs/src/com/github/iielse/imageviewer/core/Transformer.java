// Stand-in for com.github.iielse.imageviewer.core.Transformer (the iielse ImageViewer library, not
// served here): gives the on-screen thumbnail an item opens from and closes to.
package com.github.iielse.imageviewer.core;

import android.widget.ImageView;

public interface Transformer {
    default ImageView getView(long key) {
        return null;
    }
}
