/*
 * Turns each incoming Firebase data message into a system notification whose tap opens an activity
 * chosen from the payload. onMessageReceived reads the title, body and product_id values, builds
 * the target Intent and stores it in the intent field, then calls sendNotification, which reads
 * that field. So the field must be set before sendNotification runs. StockManagementActivity is
 * chosen only when a product id is present and login data is stored in preferences; any other
 * message opens WelComeActivity. Every notification is posted with the same id, so a newer one
 * replaces the one still shown.
 */
package com.welnonex.yespls.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.welnonex.yespls.R;
import com.welnonex.yespls.dashboard.ui.product.StockManagementActivity;
import com.welnonex.yespls.startup.WelComeActivity;
import com.welnonex.yespls.utils.PreferenceUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Firebase messaging service
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Target of the notification tap, rebuilt for each message in onMessageReceived and read by
     * sendNotification.
     */
    private Intent intent;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.getData() != null) {
            // Any of these keys missing from the payload gives null; a null title or body is still
            // passed on to the intent extras and the notification.
            final String title = remoteMessage.getData().get("title");
            final String text = remoteMessage.getData().get("body");
            final String productID = remoteMessage.getData().get("product_id");
            final PreferenceUtils preferences = new PreferenceUtils(this);
            String loginInfo = preferences.getStringFromPreference(PreferenceUtils.LOGINDATA, "");
            // A non-empty stored LOGINDATA string counts as logged in; without it, or without a
            // product id, the tap falls back to the welcome screen.
            if (!TextUtils.isEmpty(productID) && !TextUtils.isEmpty(loginInfo)) {
                intent = new Intent(this, StockManagementActivity.class);
                intent.putExtra("productId", productID);
            } else {
                intent = new Intent(this, WelComeActivity.class);
            }

            intent.putExtra("title", title);
            intent.putExtra("desc", text);
            // Together with NEW_TASK, CLEAR_TASK clears the existing task before the activity
            // starts, and NO_HISTORY keeps the opened activity out of the back stack once the user
            // leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

            sendNotification(title, text);
        }
    }

    /**
     * send the notification
     * @param title notification title
     * @param body notification body
     */
    private void sendNotification(String title, String body) {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // with those of the newest intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The first value is the delay before vibrating, then on and off times alternate: wait 500
        // ms, vibrate 500, pause 500, vibrate 500, pause 500.
        long[] pattern = {500, 500, 500, 500, 500};

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        String channelId = "YESPLSSELLER-01";
        String channelName = "YESPLSSELLER";

        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not add a second one, so calling this for every message is harmless.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_product_view_mini)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                                R.mipmap.ic_launcher))
                        .setContentTitle(title)
                        .setContentText(body)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(title))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                        .setAutoCancel(true)
                        .setVibrate(pattern)
                        .setLights(Color.BLUE, 1, 1)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);


        // This back-stack PendingIntent replaces the content intent set on the builder above, so
        // it is the one a tap fires.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(intent);
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);

        // The fixed id 1 makes each new notification replace the previous one instead of stacking.
        mNotificationManager.notify(1, mBuilder.build());
    }
}
