// Stand-in for the Permissions library (com.nabinbhandari.android:permissions), which no registry serves:
// the callbacks Permissions.check reports to.
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

/**
 * The default onDenied shows nothing, unlike the library's denial toast.
 */
public abstract class PermissionHandler {

    /** Called when every asked permission is granted. */
    public abstract void onGranted();

    /** Called when at least one asked permission is denied; callers add their own message. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
