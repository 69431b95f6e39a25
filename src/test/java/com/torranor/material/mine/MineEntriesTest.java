/*
 * Exercises entries on the mine tab under Robolectric: the points tip dialog, the customer-service
 * launch (checked through what is logged under the KfStartHelper tag), and changing the avatar
 * from the gallery or the camera. Camera, storage and phone-state permissions are granted before
 * each test so the flows don't stop at a permission request. Both avatar tests go through
 * avatarChooserPicks, which registers a fresh user, opens the tab and picks a chooser option, then
 * answer the started activity with a PNG and run the CropActivity that cropStarted finds. The
 * gallery test also waits for the stored user's icon to become an uploaded file path.
 */
package com.torranor.material.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.torranor.material.R;
import com.torranor.material.TestBackend;
import com.torranor.material.module.home.MainActivity;
import com.torranor.material.module.mine.CropActivity;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.util.FileUtils;
import com.torranor.material.util.PreferenceStore;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineEntriesTest {

    @Before
    public void setUp() {
        TestBackend.attach();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void pointsTipAndCustomerService() {
        // The seeded member, whose phone and id must appear in the customer-service log line as
        // phone (id).
        UserBean user = TestBackend.loginAs("13800000001", "member123");
        MainActivity main = MineTabTest.openMineTab();
        MineFlows.tap(main.findViewById(R.id.iv_integral_tip));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof com.torranor.material.module.integral.dialog.IntegralDialog);
        assertTrue(tip.isShowing());
        MineFlows.tap(main.findViewById(R.id.tv_mine_service));
        assertTrue(ShadowLog.getLogsForTag("KfStartHelper").get(0).msg.contains(user.getPhone() + " (" + user.getId() + ")"));
    }

    @Test
    public void avatarFromTheGalleryIsCroppedCompressedUploadedAndShown() throws Exception {
        // btn_third is the chooser option that starts the Matisse gallery, as the next assertion
        // checks.
        MainActivity main = avatarChooserPicks(R.id.btn_third);
        Intent gallery = shadowOf(main).getNextStartedActivity();
        assertEquals(MatisseActivity.class.getName(), gallery.getComponent().getClassName());

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        writePicture(picture);
        // Answers the gallery with the picked file as Matisse's selection, which the main screen
        // handles by starting the crop.
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(Uri.fromFile(picture)))));
        Intent cropStart = cropStarted(main);

        // Built from the very intent the main screen started, so the crop gets the same picture
        // uri.
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropStart).setup().get();
        MineFlows.tap(crop.findViewById(R.id.tv_crop_confirm));
        TestBackend.await(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop's result is handed back to the main screen by hand, since separately built
        // Robolectric activities don't pass results to each other.
        shadowOf(main).receiveResult(cropStart, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // Compression and upload run asynchronously; only after them does the stored user's icon
        // hold a path containing /files/u.
        TestBackend.await(() -> {
            String icon = PreferenceStore.getUser(RuntimeEnvironment.getApplication()).getIcon();
            return icon != null && icon.contains("/files/u");
        });
    }

    @Test
    public void avatarFromTheCameraIsCropped() throws Exception {
        MainActivity main = avatarChooserPicks(R.id.btn_second);
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera would write to the EXTRA_OUTPUT uri, so the test writes the picture there
        // itself, resolving the uri to a file through FileUtils.
        writePicture(FileUtils.getFileFromUri(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), main));
        // No data intent, as with a camera that wrote its picture to EXTRA_OUTPUT.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        Intent cropStart = cropStarted(main);

        // the crop reads the camera's content uri through the app's FileProvider
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropStart).setup().get();
        MineFlows.tap(crop.findViewById(R.id.tv_crop_confirm));
        // Waits for either outcome, so a crop failure toast ends the wait at once and the next
        // assertion reports it.
        TestBackend.await(() -> crop.isFinishing() || "图片裁剪失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
    }

    /** A fresh user's mine tab, its avatar tapped and the chooser's option picked. */
    private static MainActivity avatarChooserPicks(int option) {
        // Registers and logs in a new user on each call, so avatar changes land on a new account,
        // not the seeded member.
        MineFlows.freshUser();
        MainActivity main = MineTabTest.openMineTab();
        MineFlows.tap(main.findViewById(R.id.iv_user));
        // The option is a view id inside the latest dialog, the avatar chooser the tap opened.
        MineFlows.tap(ShadowDialog.getLatestDialog().findViewById(option));
        return main;
    }

    private static void writePicture(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40×40 ARGB_8888 bitmap compressed at quality 100, enough for the crop to decode.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The crop the picked picture opens. */
    private static Intent cropStarted(MainActivity main) {
        // The picked result is handled through work posted to the main looper, so the looper runs
        // before the started crop is looked for.
        MineFlows.idle();
        Intent cropStart = shadowOf(main).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), cropStart.getComponent().getClassName());
        return cropStart;
    }
}
