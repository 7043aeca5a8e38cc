/*
 * Drives the profile editor and the real-name info screen through the running app and checks the
 * changes on both the screen and the backend's user record. profile() prepares the backend, seeds
 * the job, launches, opens the editor from the mine tab and waits for it to load. The tests then
 * tap rows, answer bottom sheets through tapSheetRow, and hand picker or input-screen results back
 * by calling onActivityResult themselves. Each assertion reads the shared anna record, so it
 * checks what the backend stored rather than only what the screen shows.
 */
package mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import app.databinding.SettingsBinding;
import bh.CareerInputBinding;
import bh.RefreshListener;
import binding.ItemClickListener;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;
import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;
import com.star.cosmo.mine.ui.settings.InputContentActivity;
import com.star.cosmo.mine.ui.settings.RealNameActivity;
import com.star.cosmo.mine.ui.settings.SecureActivity;
import com.star.cosmo.mine.ui.settings.SettingsActivity;
import databinding.EditPersonalProfileBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.State;

/** The profile editor and the real-name info screen from the app's start: main screen, mine tab, then the entry. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MineProfileTest {
    /**
     * A new MineApp is built for each test and stopped in tearDown, so no app or backend state
     * carries from one test to the next.
     */
    private final MineApp app = new MineApp();
    /**
     * The backend's user for MineApp.PHONE, set when a test opens the profile; tests write its
     * fields before launch and read them after each change.
     */
    private State.User anna;

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    /** 安娜 (a designer) opens her profile from the mine tab; it shows once loaded. */
    private EditPersonalProfileActivity profile() throws Exception {
        // prepare runs before launch so the user's job can be set first; the wait below relies on
        // that job being shown.
        app.prepare();
        anna = app.backend.state().userOfPhone(MineApp.PHONE);
        anna.job = "设计师";
        app.launch();
        EditPersonalProfileActivity profile = app.click(app.mineTab().getMBinding().userPanel);
        // The career row showing 设计师 proves the profile answer arrived and was bound before any
        // row is tapped.
        MineApp.waitFor(() -> "设计师".equals(binding(profile).careerPanel.getSubTitle1().toString()));
        // A 600 ms pause before the first tap; the same pause separates the taps that follow.
        MineApp.pass(600);
        return profile;
    }

    private static EditPersonalProfileBinding binding(EditPersonalProfileActivity profile) {
        return (EditPersonalProfileBinding) profile.getBinding();
    }

    /** Taps row [row] of the sheet shown last (the main screen's first-charge pop-up may come later). */
    private static void tapSheetRow(int row) {
        // Every shown dialog is checked and the last one holding a design_bottom_sheet is kept, so
        // a sheet opened after other dialogs is still found; if none has one, sheet stays null and
        // the tap below throws NullPointerException.
        MineApp.idle();
        ViewGroup sheet = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            ViewGroup found = dialog.findViewById(top.hbsfes.tali.R.id.design_bottom_sheet);
            sheet = found != null ? found : sheet;
        }
        ((ViewGroup) sheet.getChildAt(0)).getChildAt(row).performClick();
        MineApp.idle();
    }

    /** What the picker hands back: the picked file as Uri and path. */
    private static Intent picked(File file) {
        // Each extra holds one entry for the same file, once as a Uri and once as a path string.
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(file));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        return new Intent().putParcelableArrayListExtra("extra_result_selection", uris)
                .putStringArrayListExtra("extra_result_selection_path", paths);
    }

    @Test
    public void genderHometownBirthdayAndAvatarAreSaved() throws Exception {
        EditPersonalProfileActivity profile = profile();
        binding(profile).genderPanel.performClick();
        // Row 1 of the gender sheet shows 女 on the row and stores sex 2 for the user.
        tapSheetRow(1);
        MineApp.waitFor(() -> "女".equals(binding(profile).genderPanel.getSubTitle1().toString()));
        assertEquals(2, anna.sex);

        MineApp.pass(600);
        binding(profile).hometownPanel.performClick();
        // Row 2 of the hometown sheet gives the same province-and-city text on the row and in the
        // user's hometown field.
        tapSheetRow(2);
        MineApp.waitFor(() -> "北京市 - 北京市".equals(binding(profile).hometownPanel.getSubTitle1().toString()));
        assertEquals("北京市 - 北京市", anna.hometown);

        MineApp.pass(600);
        binding(profile).birthdayPanel.performClick();
        CardDatePickerDialog date = (CardDatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is passed zero-based: (1999, 2, 5) is shown as 1999.03.05 on the row and
        // stored as 1999-03-05, two formats for one date.
        date.getDatePicker().updateDate(1999, 2, 5);
        ViewGroup dateColumn = (ViewGroup) date.getDatePicker().getParent();
        // The last child of the picker's parent column is the control tapped to confirm the date.
        dateColumn.getChildAt(dateColumn.getChildCount() - 1).performClick();
        MineApp.waitFor(() -> "1999.03.05".equals(binding(profile).birthdayPanel.getSubTitle1().toString()));
        assertEquals("1999-03-05", anna.birthday);

        // Media and storage permissions are granted before the avatar row is tapped, so the
        // sheet's first row can start the picker.
        shadowOf(app.application).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_EXTERNAL_STORAGE");
        MineApp.pass(600);
        binding(profile).avatarPanel.performClick();
        tapSheetRow(0);
        // The picker is started for a result; it never runs here, and the test answers for it
        // below.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals("com.zhihu.matisse.ui.MatisseActivity", pick.getComponent().getClassName());
        // A real 8 × 8 PNG is written so the picked file is a valid, small image.
        File picture = new File(profile.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is handed in by hand with request code 17 and the picked() intent, the way
        // the picker's answer would arrive.
        profile.onActivityResult(17, Activity.RESULT_OK, picked(picture));
        // The view model's avatar value being set marks the end of the upload; only then is the
        // stored avatar URL checked.
        MineApp.waitFor(() -> profile.getViewModel().avatarLiveData.getValue() != null);
        assertTrue(anna.avatar, anna.avatar.contains("android/pic/"));
    }

    /** Taps [row], types [text] in the input screen it opens, saves it and hands the result back as [request]. */
    private void input(EditPersonalProfileActivity profile, View row, int request, String text) throws Exception {
        // The input screen is not left to return by itself: its result code and intent are read
        // from its shadow and passed to the profile's onActivityResult with the given request
        // code.
        MineApp.pass(600);
        row.performClick();
        InputContentActivity input = app.next();
        ((CareerInputBinding) input.getBinding()).inputContent.setText(text);
        ((CareerInputBinding) input.getBinding()).save.performClick();
        profile.onActivityResult(request, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
    }

    private void rename(EditPersonalProfileActivity profile, String name) throws Exception {
        input(profile, binding(profile).nicknamePanel, 34, name);
    }

    @Test
    public void anEmptyNicknameIsNotSentAndANewOneIsSaved() throws Exception {
        EditPersonalProfileActivity profile = profile();
        String before = anna.nickname;
        rename(profile, "");
        // After 1000 ms the nickname is still the old one, so an empty name never reached the
        // backend.
        MineApp.pass(1000);
        assertEquals(before, anna.nickname);

        rename(profile, "新名字");
        MineApp.waitFor(() -> "新名字".equals(binding(profile).nicknamePanel.getSubTitle1().toString()));
        assertEquals("新名字", anna.nickname);
    }

    @Test
    public void careerIsCutToSixCharactersAndTheSignatureIsSaved() throws Exception {
        EditPersonalProfileActivity profile = profile();
        // Eight characters go in and only the first six, 资深室内设计, are saved and shown.
        input(profile, binding(profile).careerPanel, 35, "资深室内设计师傅");
        // the screen reloads the profile after the change: wait for that answer before the next change
        MineApp.waitFor(() -> "资深室内设计".equals(anna.job)
                && profile.getViewModel().userInfoLiveData.getValue() != null
                && "资深室内设计".equals(profile.getViewModel().userInfoLiveData.getValue().getJob()));
        assertEquals("资深室内设计", anna.job);
        assertEquals("资深室内设计", binding(profile).careerPanel.getSubTitle1().toString());

        input(profile, binding(profile).personalSignaturePanel, 36, "喜欢画画和旅行");
        MineApp.waitFor(() -> "喜欢画画和旅行".equals(anna.privateSign)
                && "喜欢画画和旅行".equals(binding(profile).personalSignaturePanel.getSubTitle1().toString()));
        assertEquals("喜欢画画和旅行", binding(profile).personalSignaturePanel.getSubTitle1().toString());
    }

    @Test
    public void theAlbumRefusesAPictureOver15MbAndSavesAnUploadedOne() throws Exception {
        EditPersonalProfileActivity profile = profile();
        shadowOf(app.application).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_EXTERNAL_STORAGE");
        // The first album cell's image view starts the picker.
        binding(profile).recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(top.hbsfes.tali.R.id.image).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals("com.zhihu.matisse.ui.MatisseActivity", pick.getComponent().getClassName());
        File big = new File(profile.getCacheDir(), "big.jpg");
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            // setLength makes a 16 MiB file (16 × 1024 × 1024 = 16,777,216 bytes) without writing
            // its contents, which is enough to be over the 15 MB limit.
            file.setLength(16L * 1024 * 1024);
        }
        profile.onActivityResult(18, Activity.RESULT_OK, picked(big));
        // The toast is checked right after the result is handed in, with no wait, so the size
        // check has already run by then.
        assertEquals("文件太大了,请调整文件大小后上传", ShadowToast.getTextOfLatestToast());
        // 1000 ms are allowed for any upload to finish before confirming that the album stayed
        // empty.
        MineApp.pass(1000);
        assertTrue(anna.album.isEmpty());

        File picture = new File(profile.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        profile.onActivityResult(18, Activity.RESULT_OK, picked(picture));
        MineApp.waitFor(() -> !anna.album.isEmpty());
        assertEquals(1, anna.album.size());
        assertTrue(anna.album.get(0), anna.album.get(0).startsWith("http://127.0.0.1:")
                && anna.album.get(0).contains("android/pic/"));
    }

    @Test
    public void aCertifiedUserSeesHerRealNameAndGoesBack() throws Exception {
        app.prepare();
        anna = app.backend.state().userOfPhone(MineApp.PHONE);
        // The certification fields are set before launch so the secure screen loads a certified
        // user.
        anna.certified = true;
        anna.realName = "安娜";
        anna.idNumber = "110101199001011234";
        app.launch();
        SettingsActivity settings = app.click(app.mineTab().getMBinding().settingsItem);
        SecureActivity secure = app.click(((SettingsBinding) settings.getMBinding()).secureItem);
        // userCertification being set shows that the certification answer arrived before the panel
        // is tapped.
        MineApp.waitFor(() -> secure.userCertification != null);
        RealNameActivity realName = app.click(((RefreshListener) secure.getMBinding()).bindInfoPanel.getPanel1());
        ItemClickListener shown = (ItemClickListener) realName.getBinding();
        assertEquals("真实姓名: 安娜", shown.name.getText().toString());
        // The 18-character ID keeps its first four and last four characters, with ten asterisks in
        // between.
        assertEquals("身份证号: 1101**********1234", shown.idcard.getText().toString());

        Toolbar toolbar = shown.toolbar;
        // Every ImageButton in the toolbar is tapped, including the back arrow; isFinishing shows
        // that the tap closed the screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(realName.isFinishing());
    }
}
