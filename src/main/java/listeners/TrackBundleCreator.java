/*
 * Rebuilds Bundleable objects from Bundles, choosing the type by mode. Mode 1 restores an ad group
 * from its stored time, counts, URIs, states, durations, resume offset and server-side flag. Every
 * other mode restores a ColorInfo.
 */
package listeners;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

import ads.AdPlaybackState;
import video.ColorInfo;

public final class TrackBundleCreator implements Bundleable.Creator {
    /**
     * Only 1 is treated specially; any other value takes the color info path.
     */
    public final int mode;

    public TrackBundleCreator(int mode) {
        this.mode = mode;
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (mode) {
            case 1:
                // Missing numeric keys read as 0 and a missing boolean as false, by the Bundle
                // defaults.
                long totalBufferedDurationMs = bundle.getLong(AdPlaybackState.AdGroup.FIELD_TIME_US);
                int positionInFirstPeriodMs = bundle.getInt(AdPlaybackState.AdGroup.FIELD_COUNT);
                int currentMediaItemIndex = bundle.getInt(AdPlaybackState.AdGroup.FIELD_ORIGINAL_COUNT);
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(AdPlaybackState.AdGroup.FIELD_URIS);
                int[] intArray = bundle.getIntArray(AdPlaybackState.AdGroup.FIELD_STATES);
                long[] longArray = bundle.getLongArray(AdPlaybackState.AdGroup.FIELD_DURATIONS_US);
                long timeInCurrentPeriodMs = bundle.getLong(AdPlaybackState.AdGroup.FIELD_CONTENT_RESUME_OFFSET_US);
                boolean playWhenReady = bundle.getBoolean(AdPlaybackState.AdGroup.FIELD_IS_SERVER_SIDE_INSERTED);

                // Missing state, URI or duration arrays become empty arrays, so the ad group never
                // receives null arrays.
                int[] subtitleResourceId = intArray != null ? intArray : new int[0];

                Uri[] streamUrls = parcelableArrayList == null ? new Uri[0]
                        : (Uri[]) parcelableArrayList.toArray(new Uri[0]);

                long[] streamIds = longArray != null ? longArray : new long[0];
                return new AdPlaybackState.AdGroup(totalBufferedDurationMs, positionInFirstPeriodMs, currentMediaItemIndex, subtitleResourceId, streamUrls, streamIds, timeInCurrentPeriodMs, playWhenReady);
            default:
                Object defaultColorInfo = ColorInfo.DEFAULT;
                // Absent color space, range and transfer default to -1. An absent HDR static info
                // array stays null.
                int colorSpace = bundle.getInt(ColorInfo.FIELD_COLOR_SPACE, -1);
                int colorRange = bundle.getInt(ColorInfo.FIELD_COLOR_RANGE, -1);
                int colorTransfer = bundle.getInt(ColorInfo.FIELD_COLOR_TRANSFER, -1);
                byte[] hdrStaticInfo = bundle.getByteArray(ColorInfo.FIELD_HDR_STATIC_INFO);
                return new ColorInfo(colorSpace, hdrStaticInfo, colorRange, colorTransfer);
        }
    }
}
