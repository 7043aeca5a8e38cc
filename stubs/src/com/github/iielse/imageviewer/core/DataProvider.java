// Stand-in for com.github.iielse.imageviewer.core.DataProvider (the iielse ImageViewer library, not
// served here): the items the viewer pages through.
package com.github.iielse.imageviewer.core;

import java.util.List;

public interface DataProvider {
    /**
     * The real DataProvider also has loadAfter and loadBefore for paging past the initial items;
     * this stub has only loadInitial.
     */
    List<Photo> loadInitial();
}
