/*
 * Rating that is either unrated or rated thumbs up or down. It is stored in a Bundle under rating
 * type 3, which BundleCreator in mode 0 checks when rebuilding it.
 */
package listeners;

import android.os.Bundle;

import java.util.Arrays;

import util.Util;

@Deprecated
public final class ThumbRating extends Rating {
    /**
     * Mode 0 of the shared creator restores ThumbRating instances.
     */
    public static final BundleCreator CREATOR = new BundleCreator(0);
    public static final String FIELD_IS_RATED = Util.keyForField(1);
    public static final String FIELD_IS_THUMBS_UP = Util.keyForField(2);
    public final boolean isRated;
    public final boolean isThumbsUp;

    /**
     * Unrated: both flags stay false, so every unrated instance is equal to every other.
     */
    public ThumbRating() {
        this.isRated = false;
        this.isThumbsUp = false;
    }

    @Override
    public final Bundle toBundle() {
        Bundle result = new Bundle();
        result.putInt(Rating.FIELD_RATING_TYPE, 3);
        result.putBoolean(FIELD_IS_RATED, this.isRated);
        result.putBoolean(FIELD_IS_THUMBS_UP, this.isThumbsUp);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ThumbRating)) {
            return false;
        }
        final ThumbRating thumbRating = (ThumbRating) other;
        // Equality and the hash below both use the same two flags, so equal ratings hash alike.
        return this.isThumbsUp == thumbRating.isThumbsUp && this.isRated == thumbRating.isRated;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.isRated), Boolean.valueOf(this.isThumbsUp)});
    }

    /**
     * Any rating made from a boolean counts as rated; false means thumbs down.
     */
    public ThumbRating(final boolean isThumbsUp) {
        this.isRated = true;
        this.isThumbsUp = isThumbsUp;
    }
}
