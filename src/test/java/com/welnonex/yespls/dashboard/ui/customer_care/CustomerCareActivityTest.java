/*
 * Drives the customer care screen against the backend's seeded tables. It checks that the first
 * customerCareCentres row's email, phone and mailing address appear on screen. It then checks that
 * submitting an empty message only raises a prompt toast, and that a typed message closes the
 * screen and is stored in the customerCare table under the logged-in seller with sendBy "seller".
 */
package com.welnonex.yespls.dashboard.ui.customer_care;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welnonex.yespls.AppTestBase;
import com.welnonex.yespls.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.Seller;

/** Customer care: the centre's contacts, and a message the stand-in keeps. */
public class CustomerCareActivityTest extends AppTestBase {

    @Test
    public void showsTheCentreAndSendsAMessage() {
        Seller seller = logIn(backend.seedSeller());
        JsonObject centre = backend.table("customerCareCentres").get(0).getAsJsonObject();
        CustomerCareActivity screen = launch(CustomerCareActivity.class, null);
        TextView email = screen.findViewById(R.id.email_tv);
        // Only the email is waited for. Phone and address are asserted right after without
        // waiting, so they must be filled in together with the email.
        waitFor(() -> centre.get("email").getAsString().equals(email.getText().toString()));
        assertEquals(centre.get("phone").getAsString(), ((TextView) screen.findViewById(R.id.phone_tv)).getText().toString());
        assertEquals(centre.get("mailingAddress").getAsString(), ((TextView) screen.findViewById(R.id.address_tv)).getText().toString());

        // With the message field still empty, a press leaves the screen open and shows the
        // enter-comment prompt.
        screen.findViewById(R.id.submit_txt).performClick();
        waitFor(() -> screen.getString(R.string.enter_comment_customercare).equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) screen.findViewById(R.id.message_edt)).setText("My payout is late.");
        screen.findViewById(R.id.submit_txt).performClick();
        waitFor(screen::isFinishing);
        assertEquals("Your message has been sent to customer care", ShadowToast.getTextOfLatestToast());
        JsonObject sent = null;
        // The loop keeps the last customerCare row with this seller's id, so it finds the message
        // just sent even if older rows exist. If none matches, sent stays null and the next line
        // throws.
        for (JsonElement e : backend.table("customerCare")) {
            if (e.getAsJsonObject().get("sellerId").getAsInt() == seller.id) sent = e.getAsJsonObject();
        }
        assertEquals("My payout is late.", sent.get("message").getAsString());
        assertEquals("seller", sent.get("sendBy").getAsString());
    }
}
