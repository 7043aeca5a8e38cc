/*
 * Handles the result of a cover upload for PickerFragment. On success it records the returned URL
 * as the fragment's cover and shows it in the cover ImageView through Coil with 16dp rounded
 * corners. On both success and failure it hides the fragment's loading view.
 */
package app.picker;

import android.widget.ImageView;

import app.databinding.FragmentPickerBinding;
import app.renvarex.UploadCallback;
import app.util.DimensionUtils;

import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.common.ktx.LoadingWeakReference;

import coil.Coil;
import coil.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

import coil.request.ImageRequest;

import coil.transform.RoundedCornersTransformation;

public final class CoverLoadListener implements UploadCallback {
    public final PickerFragment owner;

    public CoverLoadListener(PickerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(String originPath, Throwable throwable) {
        Intrinsics.checkNotNullParameter(originPath, "originPath");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // A failed upload leaves coverUrl unchanged and only hides the loading indicator.
        LoadingViewKt.toggleVisibility((LoadingWeakReference) owner.loadingRef.getValue(), false);
    }

    @Override
    public final void onSuccess(String originPath, String accessUrl) {
        Intrinsics.checkNotNullParameter(originPath, "originPath");
        Intrinsics.checkNotNullParameter(accessUrl, "accessUrl");
        PickerFragment pickerFragment = owner;
        // coverUrl is stored before the binding check, so it is updated even when the view binding
        // was never set and the next lines throw.
        pickerFragment.coverUrl = accessUrl;
        FragmentPickerBinding binding = pickerFragment.binding;
        if (binding == null) {
            // binding behaves like a Kotlin lateinit property: reading it while unset raises
            // UninitializedPropertyAccessException, and that also skips hiding the loading view.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView = binding.ivCover;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivCover");
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(imageView.getContext());
        imageRequestBuilder.data(accessUrl);
        imageRequestBuilder.target(imageView);
        // The radius is converted from 16dp to pixels for the current screen density, then applied
        // to all four corners.
        float cornerRadius = DimensionUtils.dpToPx(16.0f);
        imageRequestBuilder.transformations(new RoundedCornersTransformation(cornerRadius, cornerRadius, cornerRadius, cornerRadius));
        imageLoader.enqueue(imageRequestBuilder.build());
        LoadingViewKt.toggleVisibility((LoadingWeakReference) pickerFragment.loadingRef.getValue(), false);
    }
}
