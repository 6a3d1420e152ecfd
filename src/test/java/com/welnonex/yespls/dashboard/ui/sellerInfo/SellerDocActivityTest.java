/*
 * Tests seller registration. The chosen seller type starts the document screen with a "type"
 * extra, a PDF is uploaded through the screen's dialog and a registered picker app, the terms link
 * and checkbox are used, and saving opens FinalRegistrationActivity, whose home button opens
 * BaseActivity. Further tests cover the type-4 hints after the account radios are switched, a
 * gallery pick given as a file Uri, and an expired token that sends the seller to LoginActivity.
 * Camera and storage permissions are granted before each test, and each test seeds a fresh seller.
 */
package com.welnonex.yespls.dashboard.ui.sellerInfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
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
import java.nio.file.Files;

import standin.Seller;

/** Seller registration: pick a type, upload the documents, accept the terms, register. */
public class SellerDocActivityTest extends AppTestBase {
    /**
     * The bytes only need a PDF header and to round-trip through the upload.
     */
    private static final byte[] PDF = "%PDF-1.4 passport".getBytes();

    @Before
    public void grantCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static Seller newSeller() {
        // The number is "2099" plus six zero-padded digits of nanoTime mod 1,000,000 (a nanoTime
        // ending in 42 gives "2099000042"), so each call seeds a different seller.
        return logIn(backend.seedSeller(String.format("2099%06d", System.nanoTime() % 1000000), "pass1234", false));
    }

    /** Uploads a PDF for a document row through the screen's file dialog and a PDF picker app. */
    private static void uploadPdf(SellerDocActivity screen, int uploadButton) throws IOException {
        // Registers an app that answers ACTION_GET_CONTENT for application/pdf; without it the PDF
        // option would start nothing, as the bank change test shows.
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "com.example.files";
        picker.activityInfo.name = "com.example.files.PickFile";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf"), picker);
        File pdf = new File(screen.getCacheDir(), "passport.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write(PDF);
        }
        screen.findViewById(uploadButton).performClick();
        // Every showing AlertDialog gets the pdf_iv click, not just the latest, because earlier
        // dialogs may still be listed.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) d.findViewById(R.id.pdf_iv).performClick();
        }
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // The pick comes back as a file Uri pointing at the PDF written to the cache.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
    }

    @Test
    public void registersAsSellerWithDocumentsAndOpensTheFinalScreen() throws IOException {
        Seller seller = newSeller();
        SellerTypesActivity types = launch(SellerTypesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SellerTypesActivity.class).putExtra("registration", "yes"));
        RecyclerView list = types.findViewById(R.id.seller_type_rv);
        waitFor(() -> {
            // The list is measured and laid out at 1080x1920 on every poll, so its rows appear as
            // soon as the types arrive.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0;
        });
        TextView first = list.getChildAt(0).findViewById(R.id.seller_type_tv);
        assertEquals("YesPls", first.getText().toString());
        first.performClick();
        Intent docs = waitForStart();
        // Tapping the first type starts the document screen with type "1", and that intent is
        // reused to launch it.
        assertEquals("1", docs.getStringExtra("type"));

        SellerDocActivity screen = launch(SellerDocActivity.class, docs);
        uploadPdf(screen, R.id.upload_iv1);
        TextView passport = screen.findViewById(R.id.upload_txt1);
        // Text in the first label means the upload finished; the started intents are drained next
        // so that the terms tap is the next one read.
        waitFor(() -> passport.getText().length() > 0);
        while (nextStarted() != null) ;

        screen.findViewById(R.id.terms_page_txt).performClick();
        // The terms link opens an intent whose data names a file the backend holds.
        assertNotNull(backend.file(waitForStart().getDataString()));
        ((CheckBox) screen.findViewById(R.id.terms_chk)).setChecked(true);
        screen.findViewById(R.id.save_txt).performClick();
        // With the terms checked, saving starts FinalRegistrationActivity.
        assertEquals(FinalRegistrationActivity.class.getName(), waitForStart().getComponent().getClassName());

        assertTrue(seller.registered);
        assertEquals(1, seller.type);
        assertEquals("individual", seller.accountType);
        JsonObject doc = seller.documents.get(0).getAsJsonObject();
        assertEquals(screen.getString(R.string.passportid), doc.get("documentName").getAsString());
        assertArrayEquals(PDF, backend.file(doc.getAsJsonArray("documentUrl").get(0).getAsString()));
        // The seller's token is saved under AUTHORIZATION_KEY.
        assertEquals(seller.token, new PreferenceUtils(screen).getStringFromPreference(PreferenceUtils.AUTHORIZATION_KEY, ""));

        FinalRegistrationActivity done = launch(FinalRegistrationActivity.class, null);
        done.findViewById(R.id.home_txt).performClick();
        assertEquals(BaseActivity.class.getName(), waitForStart().getComponent().getClassName());
    }

    @Test
    public void typeFourKeepsItsHintsAcrossAccountSwitches() {
        newSeller();
        SellerDocActivity screen = launch(SellerDocActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SellerDocActivity.class).putExtra("type", "4"));
        // Switching between corporate and general twice must still leave the type-4 hints on the
        // fourth and fifth labels.
        for (int i = 0; i < 2; i++) {
            ((RadioButton) screen.findViewById(R.id.corporate_rb)).setChecked(true);
            ((RadioButton) screen.findViewById(R.id.general_rb)).setChecked(true);
        }
        assertEquals("Business registration", ((TextView) screen.findViewById(R.id.upload_txt4)).getHint().toString());
        assertEquals("Tax registration", ((TextView) screen.findViewById(R.id.upload_txt5)).getHint().toString());
    }

    /** A gallery pick that no provider answers (a file Uri): no cursor, yet the photo is uploaded. */
    @Test
    public void uploadsAGalleryPick() throws IOException {
        newSeller();
        SellerDocActivity screen = launch(SellerDocActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SellerDocActivity.class).putExtra("type", "1"));
        File jpg = new File(screen.getCacheDir(), "passport.jpg");
        Files.write(jpg.toPath(), PDF);
        screen.findViewById(R.id.upload_iv3).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.photo_iv).performClick();
        // photo_iv picks from the gallery, and the result is a file Uri that no content provider
        // answers.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        TextView brandOwner = screen.findViewById(R.id.upload_txt3);
        waitFor(() -> brandOwner.getText().length() > 0);
        // The label's text is the stored file's name, and that file holds the written bytes.
        assertArrayEquals(PDF, backend.file(brandOwner.getText().toString()));
    }

    @Test
    public void expiredTokenLogsOutToTheLoginScreen() throws IOException {
        Seller seller = newSeller();
        // The token is expired before the screen opens, so the first upload is refused as
        // unauthorised.
        backend.expire(seller.token);
        SellerDocActivity screen = launch(SellerDocActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SellerDocActivity.class).putExtra("type", "1"));
        uploadPdf(screen, R.id.upload_iv1);
        waitFor(screen::isFinishing);
        Intent next = nextStarted();
        // Skips any other started intents, including ones with no component, until one for
        // LoginActivity is found.
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
            next = nextStarted();
        }
        assertNotNull(next);
        // Logging out clears LOGINDATA, and no document was saved.
        assertEquals("", new PreferenceUtils(screen).getStringFromPreference(PreferenceUtils.LOGINDATA, ""));
        assertEquals(0, seller.documents.size());
    }
}
