// Stand-in for the Permissions library (com.nabinbhandari.android:permissions), which no registry serves:
// an invisible activity that asks for the missing permissions and reports the answer to the handler.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Collections;

public class PermissionsActivity extends Activity {

    static final String EXTRA_PERMISSIONS = "permissions";
    private static PermissionHandler handler;
    private static Context caller;

    static void pending(Context context, PermissionHandler permissionHandler) {
        caller = context;
        handler = permissionHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An interrupted request comes back empty: that counts as denied.
        if (permissions.length == 0) {
            Collections.addAll(denied, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS));
        }
        PermissionHandler permissionHandler = handler;
        Context context = caller;
        handler = null;
        caller = null;
        finish();
        if (permissionHandler != null) {
            if (denied.isEmpty()) {
                permissionHandler.onGranted();
            } else {
                // Every refusal goes to onDenied here, while the library also reports permanently
                // blocked permissions through onBlocked.
                permissionHandler.onDenied(context, denied);
            }
        }
    }
}
