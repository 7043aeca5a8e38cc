/*
 * Fragment that lets the user pick one image and upload it. A tap on ivCover goes through the
 * permission request to MatisseLauncher, and the pick comes back in onActivityResult. That method
 * shows the loading dialog and starts the COS upload, after which CoverLoadListener carries on.
 * Subclasses replace onCreateView but reuse binding, coverUrl and loadingRef.
 */
package app.picker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.permissionx.guolindev.PermissionX;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.common.ktx.LoadingWeakReference;
import com.zhihu.matisse.MimeType;

import java.util.List;

import app.databinding.FragmentPickerBinding;
import app.renvarex.COSManager;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Picks one image for a cover: a tap on the cover asks for the storage permission and opens the
 * picker (MatisseLauncher, request code 51); the picked file is uploaded through COS and the cover
 * shows the uploaded image (CoverLoadListener), whose address is kept in coverUrl.
 */
public class PickerFragment extends Fragment {
    public FragmentPickerBinding binding;
    /**
     * Starts empty, so an empty string means no cover yet; hosts may preset it and read it back
     * later, as RoomPickerDialog does.
     */
    public String coverUrl = "";
    /**
     * Lazy, so the loading dialog is built only the first time anything reads it.
     */
    public final Lazy<LoadingWeakReference> loadingRef = LazyKt.lazy(() -> LoadingViewKt.loadingDialog(this, "上传中..."));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPickerBinding.inflate(inflater, container, false);
        binding.ivCover.setOnClickListener(v -> PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new MatisseLauncher(this, (java.util.EnumSet) MimeType.ofImage())));
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a cancelled pick or a missing intent is ignored, and no loading
        // dialog is shown.
        if (requestCode != 51 || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<String> paths = data.getStringArrayListExtra("extra_result_selection_path");
        if (paths == null || paths.isEmpty()) {
            return;
        }
        loadingRef.getValue().show();
        // Only the first selected path is uploaded; with two picks, paths.get(0) alone is sent.
        COSManager.UploadManagerHolder.INSTANCE.uploadFile(paths.get(0), new CoverLoadListener(this));
    }
}
