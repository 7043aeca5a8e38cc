/*
 * Rebuilds Bundleable objects from Bundles, choosing the result type by the mode fixed at
 * construction. Mode 0 produces a ThumbRating, matching ThumbRating.CREATOR. Any other mode
 * produces an AdPlaybackState, decoding each nested ad group through AdGroup.CREATOR.
 */
package listeners;

import android.os.Bundle;

import java.util.ArrayList;

import ads.AdPlaybackState;
import util.Assertions;

public final class BundleCreator implements Bundleable.Creator {

    /**
     * Only 0 is treated specially, so every other value takes the ad playback path.
     */
    public final int mode;

    public BundleCreator(int mode) {
        this.mode = mode;
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        Bundleable bundleArgs;
        switch (mode) {
            case 0:
                // Rejects bundles not written as rating type 3, the type ThumbRating.toBundle
                // stores; a missing type reads as -1 and also fails.
                Assertions.checkArgument(bundle.getInt(Rating.FIELD_RATING_TYPE, -1) == 3);
                final boolean isRated = bundle.getBoolean(ThumbRating.FIELD_IS_RATED, false);
                // Only a rated bundle reads the thumbs flag; an unrated one becomes the
                // no-argument ThumbRating, whose flags are both false.
                return isRated ? new ThumbRating(bundle.getBoolean(ThumbRating.FIELD_IS_THUMBS_UP, false))
                        : new ThumbRating();
            default:
                ArrayList<Bundle> trackItemBundles = bundle.getParcelableArrayList(AdPlaybackState.FIELD_AD_GROUPS);
                AdPlaybackState.AdGroup[] trackItems;
                // A bundle without an ad-groups list yields zero groups instead of failing.
                if (trackItemBundles == null) {
                    trackItems = new AdPlaybackState.AdGroup[0];
                } else {
                    trackItems = new AdPlaybackState.AdGroup[trackItemBundles.size()];
                    for (int i = 0; i < trackItemBundles.size(); i++) {
                        // Each element must itself be a bundle written by an ad group, since the
                        // result is cast to AdGroup.
                        trackItems[i] = (AdPlaybackState.AdGroup) AdPlaybackState.AdGroup.CREATOR.fromBundle(trackItemBundles.get(i));
                    }
                }
                // Absent keys fall back to a resume position of 0, the given duration default and
                // zero removed groups.
                long position = bundle.getLong(AdPlaybackState.FIELD_AD_RESUME_POSITION_US, 0L);
                long duration = bundle.getLong(AdPlaybackState.FIELD_CONTENT_DURATION_US, -9223372036854775807L);
                int index = bundle.getInt(AdPlaybackState.FIELD_REMOVED_AD_GROUP_COUNT, 0);
                bundleArgs = new AdPlaybackState(null, trackItems, position, duration, index);
        }
        return bundleArgs;
    }
}
