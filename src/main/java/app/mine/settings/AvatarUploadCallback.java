/*
 * Upload listener for one image of the profile album. Whichever way the upload ends, it records
 * the outcome on that image's entry and asks the edit-profile activity to save the album if all
 * uploads are done.
 */
package app.mine.settings;

import android.net.Uri;

import app.renvarex.UriUploadCallback;
import com.star.cosmo.mine.bean.ImageUrlEntity;
import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AvatarUploadCallback implements UriUploadCallback {

    public final ImageUrlEntity imageUrlEntity;

    public final ArrayList<ImageUrlEntity> images;

    public final EditPersonalProfileActivity activity;


    public AvatarUploadCallback(ImageUrlEntity imageUrlEntity, ArrayList<ImageUrlEntity> images, EditPersonalProfileActivity activity) {
        this.imageUrlEntity = imageUrlEntity;
        this.images = images;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Uri originPath, String accessUrl) {
        Intrinsics.checkNotNullParameter(originPath, "originPath");
        Intrinsics.checkNotNullParameter(accessUrl, "accessUrl");
        imageUrlEntity.setUrl(accessUrl);
        // Every finished upload passes the whole list, not just its own entry, to the check.
        EditPersonalProfileActivity.saveAlbumIfAllUploaded(images, activity);
    }

    @Override
    public final void onFailure(Throwable throwable, String errorMsg) {
        // Failure stores the marker "-1" in place of an address, so the entry still changes and
        // the same check runs as on success.
        imageUrlEntity.setUrl("-1");
        EditPersonalProfileActivity.saveAlbumIfAllUploaded(images, activity);
        throwable.printStackTrace();
    }
}
