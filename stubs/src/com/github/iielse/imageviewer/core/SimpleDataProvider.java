// Stand-in for com.github.iielse.imageviewer.core.SimpleDataProvider (the iielse ImageViewer
// library, not served here): a fixed list of items, opened at a given one.
package com.github.iielse.imageviewer.core;

import java.util.ArrayList;
import java.util.List;

public class SimpleDataProvider implements DataProvider {
    private final Photo init;
    private final List<Photo> list;

    public SimpleDataProvider(Photo init, List<? extends Photo> list) {
        this.init = init;
        this.list = new ArrayList<>(list);
    }

    public Photo getInit() {
        return init;
    }

    @Override
    public List<Photo> loadInitial() {
        return list;
    }
}
