/*
 * An image view that shows a label picture loaded by Coil, or collapses when there is none.
 */
package com.star.cosmo.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import coil.Coil;
import coil.request.ImageRequest;

/**
 * A user's label next to the name: the custom label picture (a decoration's goods image) when one
 * is worn, hidden when none is.
 */
public class GenderLevelLabel extends AppCompatImageView {

    public GenderLevelLabel(Context context) {
        this(context, null);
    }

    public GenderLevelLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the custom label picture at that address; null or empty hides the label. */
    public void setCustomLab(String image) {
        if (image == null || image.isEmpty()) {
            // Clearing the drawable as well as hiding the view keeps a reused view from showing an
            // earlier picture when it is shown again.
            setImageDrawable(null);
            setVisibility(View.GONE);
            return;
        }
        // The view is made visible before the load finishes; with no placeholder it stays blank
        // until the picture arrives.
        setVisibility(View.VISIBLE);
        Coil.imageLoader(getContext()).enqueue(new ImageRequest.Builder(getContext()).data(image).target(this).build());
    }
}
