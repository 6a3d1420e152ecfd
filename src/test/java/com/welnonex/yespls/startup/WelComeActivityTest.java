/*
 * Checks where the launcher sends the user from the saved login. With nothing saved it opens the
 * sign-up choice. A registered seller goes to the dashboard. A seller not yet registered goes to
 * the seller types, both with a login reply and with the sign-up reply that lacks
 * seller_registered.
 */
package com.welnonex.yespls.startup;

import static org.junit.Assert.assertEquals;

import com.welnonex.yespls.AppTestBase;
import com.welnonex.yespls.dashboard.ui.BaseActivity;
import com.welnonex.yespls.dashboard.ui.sellerInfo.SellerTypesActivity;
import com.welnonex.yespls.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.Seller;

/** The launcher routes by the saved login. */
public class WelComeActivityTest extends AppTestBase {

    /**
     * Launches the launcher and returns the class name of the screen it started.
     */
    private String routedTo() {
        launch(WelComeActivity.class, null);
        return waitForStart().getComponent().getClassName();
    }

    @Test
    public void noSavedLoginOpensTheSignupChoice() {
        assertEquals(SignupOptionActivity.class.getName(), routedTo());
    }

    @Test
    public void registeredSellerOpensTheDashboard() {
        logIn(backend.seedSeller());
        assertEquals(BaseActivity.class.getName(), routedTo());
    }

    @Test
    public void unregisteredOrJustSignedUpSellerOpensTheSellerTypes() {
        // The suffix here is not zero-padded, so 42 gives "205542".
        Seller seller = backend.seedSeller("2055" + System.nanoTime() % 1000000, "pass1234", false);
        logIn(seller);
        assertEquals(SellerTypesActivity.class.getName(), routedTo());
        // RegisterActivity saves the sign-up reply, which has the tokens and no seller_registered.
        new PreferenceUtils(RuntimeEnvironment.getApplication()).saveString(PreferenceUtils.LOGINDATA,
                "{\"error\":false,\"message\":{\"en\":\"Registered successfully\"},\"data\":{\"token\":\"" + seller.token + "\",\"refreshtoken\":\"" + seller.refreshToken + "\"}}");
        // A reply without seller_registered is routed like an unregistered seller.
        assertEquals(SellerTypesActivity.class.getName(), routedTo());
    }
}
