/*
 * Tests the seller logo screen. At first, GETSELLERLOGO returns a null logo. Tapping upload starts
 * ImagePickerActivity, a file written to the cache comes back as image_path, and after the save
 * toast the seller info holds one logo URL whose stored bytes match.
 */
package com.welnonex.yespls.dashboard.ui.profile_setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.welnonex.yespls.cropimage.ImagePickerActivity;
import com.welnonex.yespls.R;
import com.welnonex.yespls.fragment.ProfileTestBase;
import com.welnonex.yespls.webservices.ServiceMethods;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import standin.Seller;

/** The seller logo: picked with the image picker, uploaded, then the one the dashboard shows. */
public class SellerLogoActivityTest extends ProfileTestBase {
    /**
     * The bytes only need to round-trip through the upload unchanged; they are not decoded as an
     * image.
     */
    private static final byte[] LOGO = "shop logo png bytes".getBytes();

    @Test
    public void uploadsTheLogoThatTheSellerInfoThenShows() throws IOException {
        Seller seller = logIn(backend.seedSeller());
        SellerLogoActivity screen = launch(SellerLogoActivity.class, null);
        // The regex keeps the first {...} after "data":, and because it is non-greedy it stops at
        // the first closing brace, so only the data object is compared.
        assertEquals("{\"sellerLogo\":null}", reply(screen, ServiceMethods.GETSELLERLOGO).replaceAll(".*\"data\":(\\{.*?\\}).*", "$1"));

        screen.findViewById(R.id.upload_logo_txt).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        File logo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        Files.write(logo.toPath(), LOGO);
        // The result is paired with the picker's own intent, so the screen treats it as the answer
        // to that request.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("image_path", logo.getPath()));
        waitFor(() -> "Seller logo saved successfully".equals(ShadowToast.getTextOfLatestToast()));

        String url = seller.info.getAsJsonArray("sellerLogo").get(0).getAsString();
        assertArrayEquals(LOGO, backend.file(url));
        // The GETSELLERINFO reply must list the same URL as its single sellerLogo entry.
        assertEquals(true, reply(screen, ServiceMethods.GETSELLERINFO).contains("\"sellerLogo\":[\"" + url + "\"]"));
    }
}
