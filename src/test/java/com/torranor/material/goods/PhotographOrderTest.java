/*
 * Exercises the photo order screen end to end: a photo comes from the album picker or the camera,
 * and the screen compresses it into base64 JPEG in uploadPhoto. Committing it then shows a result
 * dialog. Tests wait for that field to hold JPEG data before committing. They count the backend's
 * stored photo orders before and after, and tell success from refusal by the dialog's confirm
 * label. A shared helper covers the album route, faking the picker's result with a Uri to a PNG
 * the test wrote itself.
 */
package com.torranor.material.goods;

import static com.torranor.material.goods.GoodsTestSupport.click;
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
import android.widget.TextView;

import com.torranor.material.R;
import com.torranor.material.TestBackend;
import com.torranor.material.module.goods.activity.PhotographOrderActivity;
import com.torranor.material.util.FileUtils;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotographOrderTest {

    @Before
    public void setUp() {
        TestBackend.attach();
        // Camera and storage are granted up front so the upload choices can go on without a
        // permission prompt in the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void writePng(File file) throws IOException {
        // A 40×30 bitmap is enough to give the compressor a real image. The quality 100 has no
        // effect, since PNG output is lossless.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The photo orders the backend holds (its store is package-private, so it is read reflectively). */
    @SuppressWarnings("unchecked")
    private static List<Object> photoOrders() {
        // The list is cast unchecked; its elements are later read as fastjson JSONObjects.
        return (List<Object>) TestBackend.storeField("photoOrders");
    }

    private static Dialog resultDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null for a dismissed dialog or one without tvConfirm, so an await on it keeps
        // polling until the result dialog itself is up.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tvConfirm) != null ? dialog : null;
    }

    private static PhotographOrderActivity chooseFromAlbum(File picture) {
        PhotographOrderActivity screen = Robolectric.buildActivity(PhotographOrderActivity.class).setup().get();
        // iv_upload opens the source chooser; btn_third in it is the album choice and btn_second
        // the camera choice.
        click(screen.findViewById(R.id.iv_upload));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_third));
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.fromFile(picture));
        // Stands in for the picker closing: the selection travels back under Matisse's result key,
        // as a one-element list holding the test's file.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, picked));
        return screen;
    }

    @Test
    public void aPickedPhotoIsCompressedUploadedAndConfirmed() throws Exception {
        TestBackend.loginAs("13800000001", "member123");
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "order.png");
        writePng(png);
        PhotographOrderActivity screen = chooseFromAlbum(png);
        // Luban turns the PNG into a JPEG; its base64 starts with the JPEG marker /9j/
        TestBackend.await(() -> screen.uploadPhoto != null && screen.uploadPhoto.startsWith("/9j/"));
        // Counted only after the photo is ready, so the before and after sizes differ by the
        // commit alone.
        int before = photoOrders().size();
        click(screen.findViewById(R.id.btn_commit));
        TestBackend.await(() -> resultDialog() != null);
        assertEquals("确定", ((TextView) resultDialog().findViewById(R.id.tvConfirm)).getText().toString());
        List<Object> orders = photoOrders();
        assertEquals(before + 1, orders.size());
        // The newest order is the last element; its pic field holds the URL the backend serves the
        // uploaded image from.
        String url = ((com.alibaba.fastjson.JSONObject) orders.get(orders.size() - 1)).getString("pic");
        try (InputStream in = new URL(url).openStream()) {
            assertEquals(0xFF, in.read());
            // FF D8 is the JPEG start-of-image marker, so the stored file is the compressed JPEG
            // and not the original PNG.
            assertEquals(0xD8, in.read());
        }
        click(resultDialog().findViewById(R.id.tv_result_confirm));
        // Confirming the success dialog finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCameraPhotoIsUploaded() throws Exception {
        TestBackend.loginAs("13800000001", "member123");
        PhotographOrderActivity screen = Robolectric.buildActivity(PhotographOrderActivity.class).setup().get();
        click(screen.findViewById(R.id.iv_upload));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_second));
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes the picture into the file the capture intent named as EXTRA_OUTPUT, as a camera
        // app would; FileUtils turns that Uri back into a File.
        writePng(FileUtils.getFileFromUri(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), screen));
        // Null data, because with EXTRA_OUTPUT the photo is delivered through the file and not the
        // result intent.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        TestBackend.await(() -> screen.uploadPhoto != null && screen.uploadPhoto.startsWith("/9j/"));
        click(screen.findViewById(R.id.btn_commit));
        TestBackend.await(() -> resultDialog() != null);
        assertEquals("确定", ((TextView) resultDialog().findViewById(R.id.tvConfirm)).getText().toString());
    }

    @Test
    public void committingAfterDeletingThePhotoShowsTheRefusalAndTheRetryDialog() throws Exception {
        TestBackend.loginAs("13800000001", "member123");
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "deleted.png");
        writePng(png);
        PhotographOrderActivity screen = chooseFromAlbum(png);
        TestBackend.await(() -> screen.uploadPhoto != null && screen.uploadPhoto.startsWith("/9j/"));
        int before = photoOrders().size();
        // Deleting after compression has finished tests the case where the screen had data and
        // then dropped it.
        click(screen.findViewById(R.id.iv_delete));
        click(screen.findViewById(R.id.btn_commit));
        TestBackend.await(() -> resultDialog() != null);
        assertEquals("重新上传", ((TextView) resultDialog().findViewById(R.id.tvConfirm)).getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        // A refused commit stores nothing: the count is unchanged and the dialog offers a retry
        // instead.
        assertEquals(before, photoOrders().size());
    }
}
