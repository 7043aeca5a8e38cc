package app.image2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import coil.size.Size;

import coil.transform.Transformation;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bitmap transformation that returns a grayscale copy and leaves the source bitmap unchanged.
 */
public final class GrayscaleTransformation implements Transformation {
    @Deprecated
    public static final ColorMatrixColorFilter grayscaleFilter;

    static {
        ColorMatrix colorMatrix = new ColorMatrix();
        // A saturation of 0 removes all colour, leaving only brightness.
        colorMatrix.setSaturation(0F);
        // Initialize the color matrix filter for grayscale.
        grayscaleFilter = new ColorMatrixColorFilter(colorMatrix);
    }

    @Override
    public Bitmap transform(Bitmap bitmap, Size size, Continuation<? super Bitmap> continuation) {
        // Create a paint with the grayscale color matrix filter.
        Paint paint = new Paint(3);
        // The filter is a single shared static instance and is reused by every call.
        paint.setColorFilter(grayscaleFilter);

        // Create a new bitmap with the same dimensions and configuration.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        // getConfig() can return null for some bitmap formats, so ARGB_8888 is used in that case.
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap createBitmap = Bitmap.createBitmap(width, height, config);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(width, height, config)");

        // Draw the source bitmap onto the new bitmap with the grayscale filter applied.
        new Canvas(createBitmap).drawBitmap(bitmap, 0F, 0F, paint);

        return createBitmap;
    }

    @Override
    public String getCacheKey() {
        // The class name is the cache key, so two instances always give the same cached result.
        String name = GrayscaleTransformation.class.getName();
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        // There is no state, so any two instances are equal; this matches getKey and hashCode.
        return obj instanceof GrayscaleTransformation;
    }

    @Override
    public int hashCode() {
        return GrayscaleTransformation.class.hashCode();
    }

    @Override
    public String toString() {
        return "GrayscaleTransformation()";
    }
}
