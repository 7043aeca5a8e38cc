/*
 * Rebuilds a Tracks.Group from a Bundle, rejects null arguments on item clicks, and builds a
 * one-entry JSONObject, rethrowing any JSON error unchecked.
 */
package app.quavimex;

import android.os.Bundle;
import android.view.View;

import adapter.BaseItemAdapter;

import clicks.ClickGuard;

import kotlin.jvm.internal.Intrinsics;

import itemclick.OnItemClickListener;

import org.json.JSONObject;

import listeners.Bundleable;
import listeners.Tracks;

import source.TrackGroup;

public final class QuaviMexCallbacks implements Bundleable.Creator, OnItemClickListener {
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        TrackGroup fragmentArgs = (TrackGroup) TrackGroup.CREATOR.fromBundle(bundle.getBundle(Tracks.Group.FIELD_TRACK_GROUP));
        int[] scores = bundle.getIntArray(Tracks.Group.FIELD_TRACK_SUPPORT);
        // Missing support or selection arrays default to zeros and falses, one entry per track in
        // the group, so both arrays match the group's length.
        if (scores == null) {
            scores = new int[fragmentArgs.length];
        }
        boolean[] onTops = bundle.getBooleanArray(Tracks.Group.FIELD_TRACK_SELECTED);
        if (onTops == null) {
            onTops = new boolean[fragmentArgs.length];
        }
        // Adaptive support defaults to false when its key is absent.
        return new Tracks.Group(fragmentArgs, bundle.getBoolean(Tracks.Group.FIELD_ADAPTIVE_SUPPORTED, false), scores, onTops);
    }

    @Override
    public void onItemClick(BaseItemAdapter adapter, View view, int position) {
        int guardState = ClickGuard.state;
        // Kotlin's null checks throw for a null adapter or view.
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public static JSONObject singleEntryJson(String key, int value) {
        try {
            JSONObject json = new JSONObject();
            json.put(key, value);
            return json;
        } catch (Throwable e) {
            // JSONObject.put declares a checked JSONException, thrown for example for a null key.
            // It is rethrown as it is, without wrapping.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the given exception unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
