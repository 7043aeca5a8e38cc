// Stand-in for com.github.iielse.imageviewer.core.Photo (the iielse ImageViewer library, not served
// here): one item of the viewer, known by its id.
package com.github.iielse.imageviewer.core;

public interface Photo {
    long id();

    int itemType();
}
