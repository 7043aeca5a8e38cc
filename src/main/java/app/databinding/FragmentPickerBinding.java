/*
 * Inflates fragment_picker and binds its one required view. bind searches root and its
 * descendants, treats the root as a FrameLayout, and throws a NullPointerException naming iv_cover
 * when that view is absent, so a binding never holds a null cover.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/** The binding of fragment_picker: the cover the picked image is uploaded as. */
public final class FragmentPickerBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView ivCover;

    /**
     * Private, so instances come only from inflate or bind, which guarantee a non-null cover.
     */
    private FragmentPickerBinding(FrameLayout rootView, ImageView ivCover) {
        this.rootView = rootView;
        this.ivCover = ivCover;
    }

    public static FragmentPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.fragment_picker, parent, attach);
        return bind(root);
    }

    public static FragmentPickerBinding bind(View root) {
        ImageView cover = root.findViewById(R.id.iv_cover);
        if (cover == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.iv_cover));
        }
        return new FragmentPickerBinding((FrameLayout) root, cover);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
