/*
 * Checks for storage access and, when it is missing, asks for read and write storage permissions
 * together under one fixed request code.
 */
package com.prilaria.pdfreader.pdfeditor.free.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class CheckPermissionLib {
    /**
     * The activity's permission-result callback receives this code and uses it to recognise the
     * answer to requestPermission.
     */
    public static final int MY_PERMISSIONS_REQUEST = 10001;
    private static String[] listPermission = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // Either storage permission being granted counts as granted.
    public static boolean checkPermission(Context context) {
        boolean s1 = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean s2 = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (s2) {
            return true;
        }
        return s1;
    }

    public static void requestPermission(Activity activity) {
        // No prompt appears when either permission is already held, so a user with only one grant
        // is never asked for the other.
        if (!checkPermission(activity)) {
            ActivityCompat.requestPermissions(activity, listPermission, MY_PERMISSIONS_REQUEST);
        }
    }
}
