// Stand-in for com.zhihu.matisse.ui.MatisseActivity (the Matisse media picker, not served here):
// lists the device's images (and videos, when SelectionSpec allows them) from MediaStore in a
// grid; a tap picks or unpicks an item (up to maxSelectable), the confirm button returns the
// picked items as Matisse.EXTRA_RESULT_SELECTION (Uris) and EXTRA_RESULT_SELECTION_PATH (paths).
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.ArrayList;
import java.util.List;

public class MatisseActivity extends Activity {
    private final List<Item> items = new ArrayList<>();
    private final ArrayList<Item> selected = new ArrayList<>();
    private SelectionSpec spec;
    private Button confirmButton;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        spec = SelectionSpec.getInstance();
        if (spec.themeId != 0) {
            setTheme(spec.themeId);
        }
        super.onCreate(savedInstanceState);
        if (spec.orientation != -1) {
            setRequestedOrientation(spec.orientation);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        confirmButton = new Button(this);
        confirmButton.setOnClickListener(v -> returnSelection());
        root.addView(confirmButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        GridView grid = new GridView(this);
        grid.setNumColumns(Math.max(1, spec.spanCount));
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        // A tap only picks or unpicks here, and a pick is marked only by fading it. This stub has
        // no preview screen, camera tile, original-image switch or order numbers, so showPreview,
        // capture, originalable and countable change nothing, unlike Matisse's activity.
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(items.get(position)));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        loadItems();
        updateConfirm();
    }

    private void loadItems() {
        boolean images = spec.mimeTypeSet == null || containsKind(true);
        boolean videos = spec.mimeTypeSet == null || containsKind(false);
        if (images) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        if (videos) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        }
        adapter.notifyDataSetChanged();
    }

    private boolean containsKind(boolean image) {
        for (MimeType type : spec.mimeTypeSet) {
            if (image ? MimeType.isImage(type.getMimeTypeName()) : MimeType.isVideo(type.getMimeTypeName())) {
                return true;
            }
        }
        return false;
    }

    private void query(Uri collection) {
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATA};
        try (Cursor cursor = getContentResolver().query(collection, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String mime = cursor.getString(1);
                if (!allowed(mime)) {
                    continue;
                }
                Item item = new Item();
                item.uri = ContentUris.withAppendedId(collection, cursor.getLong(0));
                item.mimeType = mime;
                item.path = cursor.getString(2);
                items.add(item);
            }
        } catch (RuntimeException e) {
            // no media store to read (no permission or no provider): an empty grid
        }
    }

    private boolean allowed(String mime) {
        if (spec.mimeTypeSet == null) {
            return true;
        }
        for (MimeType type : spec.mimeTypeSet) {
            if (type.getMimeTypeName().equals(mime)) {
                return true;
            }
        }
        return false;
    }

    private void toggle(Item item) {
        if (selected.remove(item)) {
            onSelectionChanged();
            return;
        }
        // Over the limit, or across media types, the tap is dropped silently here; Matisse's
        // activity shows a message instead.
        if (spec.singleSelectionModeEnabled()) {
            selected.clear();
        } else if (selected.size() >= spec.maxSelectable) {
            return;
        } else if (spec.mediaTypeExclusive && !selected.isEmpty()
                && MimeType.isImage(selected.get(0).mimeType) != MimeType.isImage(item.mimeType)) {
            return;
        }
        selected.add(item);
        onSelectionChanged();
    }

    private void onSelectionChanged() {
        updateConfirm();
        adapter.notifyDataSetChanged();
        if (spec.onSelectedListener != null) {
            spec.onSelectedListener.onSelected(uris(), paths());
        }
    }

    private void updateConfirm() {
        confirmButton.setText(selected.isEmpty() ? "确定" : "确定(" + selected.size() + ")");
        confirmButton.setEnabled(!selected.isEmpty());
    }

    private ArrayList<Uri> uris() {
        ArrayList<Uri> list = new ArrayList<>();
        for (Item item : selected) {
            list.add(item.uri);
        }
        return list;
    }

    private ArrayList<String> paths() {
        ArrayList<String> list = new ArrayList<>();
        for (Item item : selected) {
            list.add(item.path);
        }
        return list;
    }

    private void returnSelection() {
        Intent result = new Intent();
        result.putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, uris());
        result.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths());
        // Only the Uri and path lists go back; Matisse's activity also returns
        // EXTRA_RESULT_ORIGINAL_ENABLE.
        setResult(RESULT_OK, result);
        finish();
    }

    private static final class Item {
        Uri uri;
        String mimeType;
        String path;
    }

    private final class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(MatisseActivity.this);
            int size = parent.getWidth() > 0 ? parent.getWidth() / Math.max(1, spec.spanCount) : 300;
            view.setLayoutParams(new GridView.LayoutParams(size, size));
            Item item = items.get(position);
            int thumb = (int) (size * spec.thumbnailScale);
            ColorDrawable placeholder = new ColorDrawable(Color.LTGRAY);
            if (spec.imageEngine != null) {
                if ("image/gif".equals(item.mimeType)) {
                    spec.imageEngine.loadAnimatedThumbnail(MatisseActivity.this, thumb, placeholder, view, item.uri);
                } else {
                    spec.imageEngine.loadThumbnail(MatisseActivity.this, thumb, placeholder, view, item.uri);
                }
            }
            view.setAlpha(selected.contains(item) ? 0.5f : 1f);
            return view;
        }
    }
}
