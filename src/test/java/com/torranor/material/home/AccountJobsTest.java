/*
 * Tests the company authentication screen and the server address picker against the test backend.
 * Company tests either register a new user through the app's ApiClient and store it in
 * PreferenceStore, or log in an existing account whose status decides what the screen shows. The
 * photo is fed in by faking the album picker's or camera's result. Private fields of the screen
 * are then read reflectively to wait for the compressed file. The address tests read the
 * confirmation dialog's text. The save path is run under a SecurityManager that turns the process
 * exit into a catchable exception, and the stored address and cleared session are then checked.
 */
package com.torranor.material.home;

import static com.torranor.material.home.LoginJobsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.torranor.material.R;
import com.torranor.material.TestBackend;
import com.torranor.material.module.home.activity.HoumenActivity;
import com.torranor.material.module.home.activity.SplashActivity;
import com.torranor.material.module.login.activity.CompanyAuthActivity;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.network.bean.UserData;
import com.torranor.material.util.PreferenceStore;
import com.zhihu.matisse.ui.MatisseActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import mall.backend.MallBackend;

import okhttp3.HttpUrl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Company authentication (CompanyAuthActivity) and the server address picker (HoumenActivity). */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private MallBackend backend;
    private Application app;

    @Before
    public void setUp() {
        backend = TestBackend.attach();
        app = RuntimeEnvironment.getApplication();
    }

    /** A new user registered through the app's ApiClient, stored as a login stores it. */
    private UserBean freshUser() {
        // Five fixed digits plus six taken from the clock, zero-padded: nanoTime/1000 = 123456789
        // gives 456789, so the number is 13933456789. Each call thus registers a new phone.
        String phone = "13933" + String.format("%06d", System.nanoTime() / 1000 % 1000000);
        TestBackend.api().sendSmsCode(phone, "1").toBlocking().single();
        // The SMS code is read straight from the backend, since no message is really sent.
        UserData data = TestBackend.api().register("", "", phone, backend.lastSmsCode(phone), "", "test")
                .toBlocking().single();
        PreferenceStore.setUser(app, data.getData());
        // Both user and token are saved, so the screen sees a logged-in session without going
        // through the login UI.
        PreferenceStore.setToken(app, data.getData().getToken());
        return data.getData();
    }

    private static CompanyAuthActivity startAuth() {
        CompanyAuthActivity screen = Robolectric.buildActivity(CompanyAuthActivity.class).setup().get();
        // Returns only once the latest dialog, if any, is no longer showing, so the later dialog
        // lookups find the ones the test itself opens.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField sees only fields declared on the runtime class itself and throws
        // NoSuchFieldException for any other name.
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    @Test
    public void licencePickedFromTheAlbumIsCompressedUploadedAndShownInReview() throws Exception {
        UserBean user = freshUser();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CompanyAuthActivity screen = startAuth();

        click(screen, R.id.ivCompany);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_third).performClick();
        // The picker is started for a result, so it is read from the for-result queue.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MatisseActivity.class.getName(), pick.getComponent().getClassName());
        File photo = new File(app.getCacheDir(), "licence.png");
        // Desktop ImageIO writes a real 40×30 PNG to disk for the screen to compress.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.fromFile(photo));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, picked));
        // Compression runs asynchronously; the screen sets companyImageFile only when it is done.
        TestBackend.await(() -> field(screen, "companyImageFile") != null);

        click(screen, R.id.tvConfirm);
        TextView status = screen.findViewById(R.id.tvStatus);
        String inReview = app.getString(R.string.company_auth_status_processing);
        TestBackend.await(() -> inReview.equals(status.getText().toString()));
        UserBean held = TestBackend.api().getUserById(user.getId()).toBlocking().single().getData();
        // Status 1 is what the backend holds after this upload, matching the in-review text the
        // screen shows.
        assertEquals(1, held.getAttestStatus());
        assertTrue(held.getAuthInfoUrl().contains("/files/"));
    }

    @Test
    public void approvedStatusOpensTheGuideInItsRzForm() {
        TestBackend.loginAs("13800000001", "member123");
        CompanyAuthActivity screen = startAuth();
        TextView status = screen.findViewById(R.id.tvStatus);
        TestBackend.await(() -> "认证成功".equals(status.getText().toString()));
        click(screen, R.id.tvConfirm);
        Intent guide = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), guide.getComponent().getClassName());
        // The guide is opened with a rz extra whose value is also rz.
        assertEquals("rz", guide.getStringExtra("rz"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusedStatusShowsTheReasonAndRetryNeedsAPhoto() {
        UserBean user = TestBackend.loginAs("13800000003", "lapsed123");
        CompanyAuthActivity screen = startAuth();
        TextView reason = screen.findViewById(R.id.tvFailReason);
        // The refusal reason shown is the prefix joined to the remark the backend holds for this
        // user.
        assertEquals("审核建议：" + user.getRemark(), reason.getText().toString());
        click(screen, R.id.tvConfirm);
        // A refused user retrying with no new photo gets the same upload prompt as a user who
        // never sent one.
        assertEquals("请上传资质照片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraShotIsCompressedForTheUploadAndTheAgreementMustBeTicked() throws Exception {
        freshUser();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CompanyAuthActivity screen = startAuth();
        click(screen, R.id.tvConfirm);
        assertEquals("请上传资质照片", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.ivCompany);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_second).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // mPhotoFile is the file the capture intent writes to; the test fills it as a camera would
        // before returning the result.
        File shot = (File) field(screen, "mPhotoFile");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", shot);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        TestBackend.await(() -> field(screen, "companyImageFile") != null);
        // The compressed result is a new file, not the shot itself.
        assertFalse(shot.equals(field(screen, "companyImageFile")));

        // One tap leaves the agreement unticked, as the following toast shows, so the box starts
        // ticked; with a photo now present, the agreement is the check that refuses.
        click(screen, R.id.ivAgreement);
        click(screen, R.id.tvConfirm);
        assertEquals("请同意相关协议", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyListedServerAddressIsOneApiClientCanUse() {
        HoumenActivity screen = Robolectric.buildActivity(HoumenActivity.class).setup().get();
        for (int row : new int[]{R.id.ll_test_url, R.id.ll_test_ur2, R.id.tv_test_url2, R.id.ll_online_url}) {
            click(screen, row);
            TextView question = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content_first);
            // Each row's dialog shows a fixed prefix followed by the address. What is left after
            // removing the prefix must parse as an HttpUrl, which returns null for anything it
            // cannot use.
            assertNotNull(HttpUrl.parse(question.getText().toString().replace("是否将服务器地址设置为", "")));
        }
    }

    @Test
    public void serverAddressPickerStoresTheAddressAndClearsTheSession() {
        TestBackend.loginAs("13800000002", "plain123");
        String before = PreferenceStore.getCustomUrl(app);
        HoumenActivity screen = Robolectric.buildActivity(HoumenActivity.class).setup().get();
        EditText url = screen.findViewById(R.id.et_custom_url);
        // The field starts filled with the stored custom address.
        assertEquals(before, url.getText().toString());
        url.setText("http://127.0.0.1:1/");
        click(screen, R.id.btn_ok);
        TextView question = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content_first);
        assertEquals("是否将服务器地址设置为http://127.0.0.1:1/", question.getText().toString());

        SecurityManager previous = System.getSecurityManager();
        // checkPermission is left empty so everything else the test does stays allowed. checkExit
        // throws, so System.exit raises a SecurityException instead of ending the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        boolean exited = false;
        try {
            // Confirming saves the address, clears the session and then exits; the stored values
            // checked below show the saves happen before the exit.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_choice).performClick();
        } catch (SecurityException e) {
            exited = true;
        } finally {
            // Restored in finally so later tests run without the exit trap, whether or not the
            // exception came.
            System.setSecurityManager(previous);
        }
        assertTrue(exited);
        assertEquals("http://127.0.0.1:1/", PreferenceStore.getCustomUrl(app));
        assertNull(PreferenceStore.getUser(app));
        assertNull(PreferenceStore.getToken(app));
        assertTrue(screen.isFinishing());
    }
}
