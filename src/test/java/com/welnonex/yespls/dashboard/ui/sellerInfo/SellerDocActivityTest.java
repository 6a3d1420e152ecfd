package com.welnonex.yespls.dashboard.ui.sellerInfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welnonex.yespls.AppTestBase;
import com.welnonex.yespls.R;
import com.welnonex.yespls.dashboard.ui.BaseActivity;
import com.welnonex.yespls.startup.LoginActivity;
import com.welnonex.yespls.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import standin.Seller;

/** Seller registration: pick a type, upload the documents, accept the terms, register. */
public class SellerDocActivityTest extends AppTestBase {
    private static final byte[] PHOTO = "passport photo bytes".getBytes();

    @Before
    public void grantCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static Seller newSeller() {
        return logIn(backend.seedSeller(String.format("2099%06d", System.nanoTime() % 1000000), "pass1234", false));
    }

    /** Takes a photo for a document row: the camera writes the file the screen asked for. */
    private static void takePhoto(SellerDocActivity screen, int uploadButton) throws IOException {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        screen.findViewById(uploadButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.camera_iv).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        for (File f : dcim.listFiles()) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(PHOTO);
            }
        }
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void registersAsSellerWithDocumentsAndOpensTheFinalScreen() throws IOException {
        Seller seller = newSeller();
        SellerTypesActivity types = launch(SellerTypesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SellerTypesActivity.class).putExtra("registration", "yes"));
        RecyclerView list = types.findViewById(R.id.seller_type_rv);
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0;
        });
        TextView first = list.getChildAt(0).findViewById(R.id.seller_type_tv);
        assertEquals("YesPls", first.getText().toString());
        first.performClick();
        Intent docs = waitForStart();
        assertEquals("1", docs.getStringExtra("type"));

        SellerDocActivity screen = launch(SellerDocActivity.class, docs);
        takePhoto(screen, R.id.upload_iv1);
        TextView passport = screen.findViewById(R.id.upload_txt1);
        waitFor(() -> passport.getText().length() > 0);
        while (nextStarted() != null) ;

        screen.findViewById(R.id.terms_page_txt).performClick();
        assertNotNull(backend.file(waitForStart().getDataString()));
        ((CheckBox) screen.findViewById(R.id.terms_chk)).setChecked(true);
        screen.findViewById(R.id.save_txt).performClick();
        assertEquals(FinalRegistrationActivity.class.getName(), waitForStart().getComponent().getClassName());

        assertTrue(seller.registered);
        assertEquals(1, seller.type);
        assertEquals("individual", seller.accountType);
        JsonObject doc = seller.documents.get(0).getAsJsonObject();
        assertEquals(screen.getString(R.string.passportid), doc.get("documentName").getAsString());
        assertArrayEquals(PHOTO, backend.file(doc.getAsJsonArray("documentUrl").get(0).getAsString()));
        assertEquals(seller.token, new PreferenceUtils(screen).getStringFromPreference(PreferenceUtils.AUTHORIZATION_KEY, ""));

        FinalRegistrationActivity done = launch(FinalRegistrationActivity.class, null);
        done.findViewById(R.id.home_txt).performClick();
        assertEquals(BaseActivity.class.getName(), waitForStart().getComponent().getClassName());
    }

    @Test
    public void expiredTokenLogsOutToTheLoginScreen() throws IOException {
        Seller seller = newSeller();
        backend.expire(seller.token);
        SellerDocActivity screen = launch(SellerDocActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SellerDocActivity.class).putExtra("type", "1"));
        takePhoto(screen, R.id.upload_iv1);
        waitFor(screen::isFinishing);
        Intent next = nextStarted();
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
            next = nextStarted();
        }
        assertNotNull(next);
        assertEquals("", new PreferenceUtils(screen).getStringFromPreference(PreferenceUtils.LOGINDATA, ""));
        assertEquals(0, seller.documents.size());
    }
}
