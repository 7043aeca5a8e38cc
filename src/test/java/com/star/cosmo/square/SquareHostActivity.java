package com.star.cosmo.square;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.square.coroutines.SquareFragment;
import dagger.hilt.internal.GeneratedComponentManager;

/** Hosts the square tab (SquareFragment) as the main screen does, as a Hilt activity of the test graph. */
public class SquareHostActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public SquareFragment square;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(top.hbsfes.tali.R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(android.R.id.content + 1);
        setContentView(root);
        square = new SquareFragment();
        getSupportFragmentManager().beginTransaction().add(root.getId(), square).commitNow();
    }

    @Override
    public Object generatedComponent() {
        return ((GeneratedComponentManager<?>) getApplication()).generatedComponent();
    }
}
