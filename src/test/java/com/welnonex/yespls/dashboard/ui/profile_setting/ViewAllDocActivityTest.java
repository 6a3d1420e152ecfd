/*
 * The documents screen lists what is in the ACCOUNT_DATA preference, so the test first saves a
 * GETSELLERACCOUNTINFO reply there and only then launches the screen it checks. Tapping a row's
 * thumbnail starts an intent whose data string names the stored file. A second preference value
 * checks a photo row whose link is given only in signedUrl.
 */
package com.welnonex.yespls.dashboard.ui.profile_setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welnonex.yespls.R;
import com.welnonex.yespls.fragment.ProfileTestBase;
import com.welnonex.yespls.utils.PreferenceUtils;
import com.welnonex.yespls.webservices.ServiceMethods;

import org.junit.Test;

import standin.Seller;

/** The documents saved at registration, as the dashboard keeps them (ACCOUNT_DATA). */
public class ViewAllDocActivityTest extends ProfileTestBase {
    /**
     * The two contents differ, so the opened file can be told apart from the other document.
     */
    private static final byte[] PASSPORT = "%PDF-1.4 passport".getBytes(), TAX = "%PDF-1.4 tax file".getBytes();

    /**
     * Builds one document entry with a single URL in documentUrl, the shape the seller record
     * stores.
     */
    private static JsonObject document(String name, String url) {
        JsonObject d = new JsonObject();
        JsonArray urls = new JsonArray();
        urls.add(url);
        d.addProperty("documentName", name);
        d.add("documentUrl", urls);
        return d;
    }

    @Test
    public void listsTheRegistrationDocumentsAndOpensOne() {
        Seller seller = logIn(backend.seedSeller());
        seller.documents.add(document("Passport or ID Card", backend.store("passport.pdf", "application/pdf", PASSPORT)));
        seller.documents.add(document("Tax File", backend.store("tax.pdf", "application/pdf", TAX)));
        ViewAllDocActivity first = launch(ViewAllDocActivity.class, null);
        // The first launch only provides a context for the request and for the preference write;
        // the screen checked is the one launched after it.
        new PreferenceUtils(first).saveString(PreferenceUtils.ACCOUNT_DATA, reply(first, ServiceMethods.GETSELLERACCOUNTINFO));

        ViewAllDocActivity screen = launch(ViewAllDocActivity.class, null);
        RecyclerView docs = laidOut(screen.findViewById(R.id.doc_rv));
        assertEquals(2, docs.getChildCount());
        assertEquals("Tax File", ((TextView) docs.getChildAt(1).findViewById(R.id.doc_name_row_txt)).getText().toString());
        while (nextStarted() != null) ;
        docs.getChildAt(1).findViewById(R.id.thumbnail).performClick();
        assertArrayEquals(TAX, backend.file(waitForStart().getDataString()));

        // A photo listed with its signed link only is shown from that link.
        new PreferenceUtils(first).saveString(PreferenceUtils.ACCOUNT_DATA, "{\"data\":{\"documents\":[{\"documentName\":\"Photo\",\"documentUrl\":[],\"signedUrl\":[\""
                + backend.store("photo.png", "image/png", new byte[]{1}) + "\"]}]}}");
        RecyclerView photo = laidOut(launch(ViewAllDocActivity.class, null).findViewById(R.id.doc_rv));
        assertEquals("Photo", ((TextView) photo.getChildAt(0).findViewById(R.id.doc_name_row_txt)).getText().toString());
    }
}
