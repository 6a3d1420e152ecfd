/*
 * Caches the FCM token in a static field that the asynchronous token request fills in.
 */
package com.welnonex.yespls.notifications;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Keeps the FCM registration token that login and seller registration send as deviceId.
 */
public class MyFirebaseInstanceIDService {

    /**
     * One value per process, shared by every caller and lost when the process ends.
     */
    private static String refreshedToken;

    /**
     * The token FCM last handed to the app, or null while none has arrived. Without a FirebaseApp
     * (no Firebase configuration) there is never one.
     */
    public static String getDeviceRefreshToken() {
        try {
            FirebaseApp.getInstance();
        } catch (IllegalStateException e) {
            // getInstance throws when no default app was initialized, so no token request is made.
            return refreshedToken;
        }
        // Asynchronous: the token that arrives is returned from the next call on.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> refreshedToken = token);
        return refreshedToken;
    }
}
