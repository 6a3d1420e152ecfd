/*
 * Tests the bank change request screen, which is launched with the current account details that
 * intent() builds. The first test walks the checks in order (a missing document, then a bad phone,
 * then a valid submit), inspects the request row the backend records, and relaunches to see the
 * pending message. The second test empties the shared banks table to show that an upload still
 * works without banks but a request is refused, and it restores the table in finally.
 */
package com.welnonex.yespls.dashboard.ui.profile_setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welnonex.yespls.R;
import com.welnonex.yespls.fragment.ProfileTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.Seller;

/** The bank change request, opened from the bank account page with the current account. */
public class BankChangeActivityTest extends ProfileTestBase {

    @Test
    public void sendsTheRequestWhichThenShowsAsPending() throws IOException {
        Seller seller = logIn(backend.seedSeller());
        Intent intent = intent(seller);
        BankChangeActivity screen = launch(BankChangeActivity.class, intent);
        Spinner banks = screen.findViewById(R.id.new_bank_name_sp);
        // Waiting for five spinner entries means the banks list has arrived; the number follows
        // the seeded banks table.
        waitFor(() -> banks.getCount() == 5);
        // Before any request exists, the status message is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.status_msg_tv).getVisibility());
        ((EditText) screen.findViewById(R.id.new_acc_name_edt)).setText("Khamla Co");
        ((EditText) screen.findViewById(R.id.new_acc_no_edt)).setText("020-9");
        ((EditText) screen.findViewById(R.id.bank_details_edt)).setText("Moved to a company account");
        // Spinner position 2 becomes newBankId 3 in the stored request, as asserted further down.
        banks.setSelection(2);
        // Without a document the submit is refused at once with invalidId, so the toast can be
        // checked with no waiting.
        screen.findViewById(R.id.submit_edt).performClick();
        assertEquals(screen.getString(R.string.invalidId), ShadowToast.getTextOfLatestToast());

        // The PDF is attached through the upload button, and the label then shows a name ending in
        // ".pdf".
        attachPdf(screen, screen.findViewById(R.id.upload_bank_photo_iv));
        waitFor(() -> text(screen, R.id.upload_bank_photo_txt).endsWith(".pdf"));
        ((EditText) screen.findViewById(R.id.phone_edt)).setText("20 5551 2345");
        // "20 5551 2345" is refused as invalidPhone; only the seller's own phone, set next,
        // passes.
        click(screen.findViewById(R.id.submit_edt));
        assertEquals(screen.getString(R.string.invalidPhone), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.phone_edt)).setText(seller.phone);
        click(screen.findViewById(R.id.submit_edt));
        waitFor(screen::isFinishing);
        assertEquals("Bank account change request sent", ShadowToast.getTextOfLatestToast());

        // The last row of bankChangeRequests is the one this submit added.
        JsonObject request = backend.table("bankChangeRequests").get(backend.table("bankChangeRequests").size() - 1).getAsJsonObject();
        assertEquals(seller.id, request.get("sellerId").getAsInt());
        assertEquals("Pending Approval", request.get("status").getAsString());
        assertEquals(3, request.get("newBankId").getAsInt());
        assertEquals("020-9", request.get("newAccNo").getAsString());
        // The first uploadDocUrl entry names the backend file, which must hold exactly the PDF
        // bytes.
        assertArrayEquals(PDF, backend.file(request.getAsJsonArray("uploadDocUrl").get(0).getAsString()));

        // Relaunching with the same intent now shows pending_approve_msg, because a pending
        // request exists.
        BankChangeActivity again = launch(BankChangeActivity.class, intent);
        TextView status = again.findViewById(R.id.status_msg_tv);
        waitFor(() -> status.getVisibility() == View.VISIBLE);
        assertEquals(again.getString(R.string.pending_approve_msg), status.getText().toString());
    }

    /** An empty bank list and no PDF picker app: a gallery photo still uploads, the request is refused. */
    @Test
    public void withoutBanksOrAPdfPickerTakesAGalleryPhotoButSendsNothing() throws IOException {
        Seller seller = logIn(backend.seedSeller());
        // The original banks are kept so that finally can put them back; the backend is shared
        // with the other tests.
        JsonArray banks = backend.table("banks");
        backend.data.add("banks", new JsonArray());
        try {
            BankChangeActivity screen = launch(BankChangeActivity.class, intent(seller));
            Spinner list = screen.findViewById(R.id.new_bank_name_sp);
            // With an empty list the count never rises, so the wait is only for the adapter to be
            // set.
            waitFor(() -> list.getAdapter() != null);
            // Choosing the PDF option in the upload dialog starts nothing, because no app answers
            // the PDF intent.
            screen.findViewById(R.id.upload_bank_photo_iv).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.pdf_iv).performClick();
            assertNull(shadowOf(screen).getNextStartedActivityForResult());

            attachPhoto(screen, screen.findViewById(R.id.upload_bank_photo_iv));
            waitFor(() -> text(screen, R.id.upload_bank_photo_txt).endsWith(".jpg"));
            // The file named by the label holds the same bytes as PDF, so the upload went through.
            assertArrayEquals(PDF, backend.file(text(screen, R.id.upload_bank_photo_txt)));

            ((EditText) screen.findViewById(R.id.new_acc_name_edt)).setText("Khamla Co");
            ((EditText) screen.findViewById(R.id.new_acc_no_edt)).setText("020-9");
            ((EditText) screen.findViewById(R.id.bank_details_edt)).setText("Moved to a company account");
            // The row count taken before submit lets the later equality prove that no request was
            // added.
            int requests = backend.table("bankChangeRequests").size();
            screen.findViewById(R.id.submit_edt).performClick();
            // With no bank selectable, submit is refused with select_bank.
            assertEquals(screen.getString(R.string.select_bank), ShadowToast.getTextOfLatestToast());
            assertEquals(requests, backend.table("bankChangeRequests").size());
        } finally {
            backend.data.add("banks", banks);
        }
    }

    /**
     * Builds the extras the screen reads as the current account; the bank id and the seller id
     * travel as strings, e.g. "1".
     */
    private static Intent intent(Seller seller) {
        return new Intent(RuntimeEnvironment.getApplication(), BankChangeActivity.class)
                .putExtra("acc_name", "Khamla Trading").putExtra("bank_name", "BCEL Bank").putExtra("acc_no", "010-1")
                .putExtra("bankid", "1").putExtra("phoneno", seller.phone).putExtra("address", "5 Thadeua Road")
                .putExtra("sellerid", String.valueOf(seller.id));
    }
}
