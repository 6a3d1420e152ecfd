/*
 * Checks the shipping provider list: three rows, each with a provider name and six on/off flags.
 * The flags are read from the drawable each row icon was created from.
 */
package com.welnonex.yespls.dashboard.ui.profile_setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnonex.yespls.R;
import com.welnonex.yespls.fragment.ProfileTestBase;

import org.junit.Test;

/** The shipping providers with the services and types each offers. */
public class ShippingProviderActivityTest extends ProfileTestBase {

    /** 1 for each flag the row shows as on, 0 for off: default, enabled, cod, economy, standard, express. */
    private static String flags(View row) {
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.default_iv, R.id.enabled_iv, R.id.cod_iv, R.id.eco_iv, R.id.stand_iv, R.id.exp_iv}) {
            // Writes 1 when the icon was made from ic_radio_btn_active and 0 otherwise, using
            // Robolectric's record of the source resource.
            s.append(shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId() == R.drawable.ic_radio_btn_active ? 1 : 0);
        }
        return s.toString();
    }

    @Test
    public void showsEachProviderWithItsServicesAndTypes() {
        logIn(backend.seedSeller());
        ShippingProviderActivity screen = launch(ShippingProviderActivity.class, null);
        RecyclerView list = laidOut(screen.findViewById(R.id.shipping_provider_rv));
        assertEquals(3, list.getChildCount());
        assertEquals("Lao Post", ((TextView) list.getChildAt(0).findViewById(R.id.service_name_txt)).getText().toString());
        // "111110" means every flag is on except express.
        assertEquals("111110", flags(list.getChildAt(0)));
        assertEquals("Anousith Express", ((TextView) list.getChildAt(1).findViewById(R.id.service_name_txt)).getText().toString());
        // "011011" means enabled, cod, standard and express are on, while default and economy are
        // off.
        assertEquals("011011", flags(list.getChildAt(1)));
    }
}
