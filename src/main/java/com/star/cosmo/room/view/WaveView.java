/*
 * Shows or hides itself from a talking flag, and remembers that flag for isWaveStart.
 */
package com.star.cosmo.room.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The ring around a seat's avatar that shows while its user talks. */
public class WaveView extends View {
    private boolean waveStart;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts INVISIBLE, keeping its space, until setWaveStart(true) is called.
        setVisibility(INVISIBLE);
    }

    public void setWaveStart(boolean start) {
        waveStart = start;
        setVisibility(start ? VISIBLE : INVISIBLE);
    }

    public boolean isWaveStart() {
        return waveStart;
    }
}
