/*
 * Holds the views of one inflated layout: a root linear layout, an edit field, a counter text and
 * a save text. inflate builds the tree detached, attaches it only on request and hands the root to
 * bind, which finds each child by id and casts it. The aliases are filled in the constructor from
 * the same arguments, so bind sets them too.
 */
package bh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/**
 * View binding of layout mine_activity_input_content (the generated binding, written as a plain class).
 */
public final class CareerInputBinding implements ViewBinding {
    public final androidx.appcompat.widget.LinearLayoutCompat rootView;
    public final androidx.appcompat.widget.AppCompatEditText inputContent;
    public final android.widget.TextView numberTag;
    public final android.widget.TextView save;
    /** The same view as inputContent, under the name that other code reads. */
    public final androidx.appcompat.widget.AppCompatEditText editContent;
    /** The same view as inputContent, under the name that other code reads. */
    public final androidx.appcompat.widget.AppCompatEditText editText;
    /** The same view as numberTag, under the name that other code reads. */
    public final android.widget.TextView textCount;
    /** The same view as numberTag, under the name that other code reads. */
    public final android.widget.TextView counterText;

    public CareerInputBinding(androidx.appcompat.widget.LinearLayoutCompat rootView, androidx.appcompat.widget.AppCompatEditText inputContent, android.widget.TextView numberTag, android.widget.TextView save) {
        this.rootView = rootView;
        this.inputContent = inputContent;
        this.numberTag = numberTag;
        this.save = save;
        this.editContent = inputContent;
        this.editText = inputContent;
        this.textCount = numberTag;
        this.counterText = numberTag;
    }

    @Override
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static CareerInputBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes yield no layout params.
        return inflate(inflater, null, false);
    }

    public static CareerInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView afterwards keeps the returned view the layout root,
        // which bind casts; inflating attached would return the parent instead.
        View root = inflater.inflate(R.layout.mine_activity_input_content, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CareerInputBinding bind(View root) {
        // findViewById returns null for an absent id and the casts let null through, so a missing
        // child only shows when its field is used; a root that is not a LinearLayoutCompat fails
        // the cast.
        return new CareerInputBinding((androidx.appcompat.widget.LinearLayoutCompat) root, (androidx.appcompat.widget.AppCompatEditText) root.findViewById(R.id.inputContent), (android.widget.TextView) root.findViewById(R.id.numberTag), (android.widget.TextView) root.findViewById(R.id.save));
    }
}
