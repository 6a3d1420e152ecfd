/*
 * Checks the brand list against the backend's brands table. names() reads the rows on screen in
 * order, brands() builds the expected comma-joined list, and the test compares the two before and
 * after search text is typed.
 */
package com.welnonex.yespls.dashboard.ui.profile_setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.welnonex.yespls.R;
import com.welnonex.yespls.fragment.ProfileTestBase;

import org.junit.Test;

import java.time.Duration;

/** The brand list (GET_BRAND), filtered as the seller types. */
public class BrandListActivityTest extends ProfileTestBase {

    /**
     * Joins the brand_name_row_txt of each laid-out child with commas, so it sees only the rows
     * currently attached after layout.
     */
    private static String names(RecyclerView list) {
        laidOut(list);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            s.append(i == 0 ? "" : ",").append(((TextView) list.getChildAt(i).findViewById(R.id.brand_name_row_txt)).getText());
        }
        return s.toString();
    }

    /** The stand-in's brands whose name holds the text, in its order. */
    private static String brands(String part) {
        StringBuilder s = new StringBuilder();
        for (JsonElement b : backend.table("brands")) {
            String name = b.getAsJsonObject().get("brand_name").getAsString();
            // Only the brand name is lowercased, so part must already be lowercase; brands("")
            // matches every name.
            if (name.toLowerCase().contains(part)) s.append(s.length() == 0 ? "" : ",").append(name);
        }
        return s.toString();
    }

    @Test
    public void listsTheBrandsAndFiltersThemByTheSearchText() {
        logIn(backend.seedSeller());
        BrandListActivity screen = launch(BrandListActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(brands(""), names(list));
        assertTrue(names(list).startsWith("Samsung,Sony,Beerlao,Lao Silk,Dao Coffee"));

        ((EditText) screen.findViewById(R.id.search_edt)).setText("LAO");
        // The one-second idle lets the typed filter apply before the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // "LAO" is compared with brands("lao"), so the filter ignores case.
        assertEquals(brands("lao"), names(list));
        assertTrue(names(list).startsWith("Beerlao,Lao Silk"));
        ((EditText) screen.findViewById(R.id.search_edt)).setText(" ");
        // A single space brings the full list back, which is counted on the adapter rather than on
        // the laid-out rows.
        assertEquals(backend.table("brands").size(), list.getAdapter().getItemCount());
    }
}
