/*
 * Checks publishing a moment on PublishPosterActivity under Robolectric. The backend, the
 * signed-in user and the host come from SquareTestBase. open() reaches the screen the way the
 * square tab does. Each test then types into searchInput, clicks subtitleView and waits for the
 * screen to finish. It reads the stored moment back from the backend state through published().
 */
package com.star.cosmo.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.star.cosmo.square.ui.PublishPosterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.renvarex.COSManager;
import app.room.binding.SearchLayoutBinding;
import stubs.backend.SquareRoutes;

/** Publishing a moment: text only, pictures uploaded through the COS stand-in first, and an empty one refused. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SquarePublishTest extends SquareTestBase {
    /**
     * Both fields are set by open(), which every test calls first.
     */
    PublishPosterActivity activity;
    SearchLayoutBinding binding;

    /** The publish screen as the square tab's publish button opens it. */
    void open() throws Exception {
        app.square.coroutines.SquareFragment square = openSquare();
        ((app.room.binding.TabsBinding) square.binding).titleView.performClick();
        // Robolectric only records the intent the click started, so the screen is built here from
        // nextStarted(host) and taken through setup().
        activity = Robolectric.buildActivity(PublishPosterActivity.class, nextStarted(host)).setup().get();
        binding = (SearchLayoutBinding) activity.getBinding();
    }

    /**
     * Returns the first of the signed-in user's moments that starts with the prefix both published
     * texts share, or null when none is stored.
     */
    SquareRoutes.Moment published() {
        return SquareRoutes.of(backend.state()).moments.values().stream()
                .filter(m -> m.userId == me.id && m.content.startsWith("发布")).findFirst().orElse(null);
    }

    @Test
    public void publishText() throws Exception {
        open();
        binding.searchInput.setText("发布一条新动态");
        // The counter shows the characters typed out of 200: the seven characters set here give
        // 7/200.
        assertEquals("7/200", binding.titleView.getText().toString());
        binding.subtitleView.performClick();
        // The screen finishes only after publishing succeeds, so the test waits for that instead
        // of checking at once.
        waitFor(() -> activity.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals("发布一条新动态", published().content);
    }

    @Test
    public void emptyMomentIsRefused() throws Exception {
        open();
        binding.subtitleView.performClick();
        // The toast is checked before any waiting, so it comes from the click itself.
        assertEquals("请输入动态内容", ShadowToast.getTextOfLatestToast());
        // The condition is already true, so the checks below follow whatever looper work waitFor
        // does.
        waitFor(() -> true);
        assertTrue(published() == null);
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void publishWithAPictureUploadedFirst() throws Exception {
        open();
        // Position 0 of the image list is the add tile. Clicking its ivImage starts the Matisse
        // picker, whose intent is only recorded.
        binding.list.findViewHolderForAdapterPosition(0).itemView.findViewById(top.hbsfes.tali.R.id.ivImage).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zhihu.matisse.ui.MatisseActivity", pick.getComponent().getClassName());

        // A real 8x8 PNG on disk, so any read of the picked URI gets decodable image bytes.
        File picture = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Robolectric creates no content providers by itself, so PickedMediaProvider is set up
        // under its authority.
        Robolectric.setupContentProvider(PickedMediaProvider.class, PickedMediaProvider.AUTHORITY);
        ArrayList<Uri> uris = new ArrayList<>();
        Uri picked = Uri.parse("content://" + PickedMediaProvider.AUTHORITY + "/picked.png");
        uris.add(picked);
        // A supplier opens the file anew for each read, and one is registered with two resolvers.
        java.util.function.Supplier<java.io.InputStream> stream = () -> {
            try {
                return new java.io.FileInputStream(picture);
            } catch (java.io.FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        };
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(picked, stream);
        // the upload manager is one per process: in a test JVM it may keep an earlier test's Application
        shadowOf(COSManager.UploadManagerHolder.INSTANCE.cosTransfer.cosXmlService.getContext()
                .getContentResolver()).registerInputStreamSupplier(picked, stream);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        // The picked URIs and paths go under the extras the Matisse picker returns, and the result
        // is handed straight to onActivityResult.
        Intent result = new Intent().putParcelableArrayListExtra("extra_result_selection", uris)
                .putStringArrayListExtra("extra_result_selection_path", paths);
        activity.onActivityResult(51, Activity.RESULT_OK, result);
        // The test waits until publishing is enabled, the list holds the picture followed by the
        // add tile, and the picture has an uploaded URL.
        waitFor(() -> activity.publishEnabled && activity.localImagesAdapter.getData().size() == 2
                && !activity.localImagesAdapter.getData().get(0).uploadedUrl.isEmpty());
        String url = activity.localImagesAdapter.getData().get(0).uploadedUrl;
        assertTrue(url, url.contains("android/pic/"));

        // a video picked next that can't be read: the picture and the add tile stay
        ArrayList<Uri> video = new ArrayList<>();
        // No stream is registered for gone.mp4, so reading it fails. The screen shows the failure
        // toast and keeps its two entries.
        video.add(Uri.parse("content://" + PickedMediaProvider.AUTHORITY + "/gone.mp4"));
        activity.onActivityResult(51, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection", video)
                .putStringArrayListExtra("extra_result_selection_path", new ArrayList<>()));
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
        assertEquals(2, activity.localImagesAdapter.getData().size());

        binding.searchInput.setText("发布图片");
        binding.subtitleView.performClick();
        waitFor(() -> activity.isFinishing());
        assertEquals(url, published().image);
    }
}
