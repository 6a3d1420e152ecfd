/*
 * Checks the push-message service. A data message with a title, a body and an optional product_id
 * is handed to onMessageReceived, which must post notification id 1 on channel YESPLSSELLER-01
 * with that title and text. Sending the notification's content intent then starts
 * StockManagementActivity with the product id and title when a seller is logged in and a product
 * id is given, and WelComeActivity otherwise.
 */
package com.welnonex.yespls.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.welnonex.yespls.AppTestBase;
import com.welnonex.yespls.dashboard.ui.product.StockManagementActivity;
import com.welnonex.yespls.startup.WelComeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A push as FCM delivers it: a notification whose tap opens the product's stock, or the launcher. */
public class MyFirebaseMessagingServiceTest extends AppTestBase {

    /** Delivers the push and taps the notification; returns the screen it opens. */
    private static Intent pushAndTap(String productId) throws Exception {
        // Everything travels as data fields. product_id is added only when given, so passing null
        // tests the path without it.
        RemoteMessage.Builder push = new RemoteMessage.Builder("seller@fcm.googleapis.com")
                .addData("title", "Low stock").addData("body", "Rice cooker has 2 left");
        if (productId != null) push.addData("product_id", productId);
        // The service is built and created through Robolectric, then the message is passed
        // straight to onMessageReceived.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(push.build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted with id 1. If none was posted, the next line throws
        // NullPointerException.
        Notification n = shadowOf(manager).getNotification(1);
        assertEquals("YESPLSSELLER-01", n.getChannelId());
        assertEquals("Low stock", shadowOf(n).getContentTitle().toString());
        assertEquals("Rice cooker has 2 left", shadowOf(n).getContentText().toString());
        // Sending the content intent takes the place of the tap, and waitForStart returns the
        // activity it starts.
        n.contentIntent.send();
        return waitForStart();
    }

    @Test
    public void tapOpensTheProductsStockWhenLoggedIn() throws Exception {
        logIn(backend.seedSeller());
        Intent opened = pushAndTap("42");
        assertEquals(StockManagementActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("42", opened.getStringExtra("productId"));
        assertEquals("Low stock", opened.getStringExtra("title"));
    }

    @Test
    public void tapOpensTheLauncherWhenLoggedOutOrWithoutProduct() throws Exception {
        // Logged out, the same push with product 42 opens WelComeActivity.
        assertEquals(WelComeActivity.class.getName(), pushAndTap("42").getComponent().getClassName());
        logIn(backend.seedSeller());
        // Logged in but with no product_id, the tap still opens WelComeActivity.
        assertEquals(WelComeActivity.class.getName(), pushAndTap(null).getComponent().getClassName());
    }
}
