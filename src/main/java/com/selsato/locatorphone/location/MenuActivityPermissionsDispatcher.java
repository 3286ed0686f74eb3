/*
 * Gates MenuActivity's two location actions on ACCESS_FINE_LOCATION. Each check method calls its
 * action at once when the permission is held. Otherwise it requests the permission with its own
 * code: 1 for doMiLocalizacion and 2 for doPhoneLocalizacion. onRequestPermissionsResult maps the
 * code back to the matching action.
 */
package com.selsato.locatorphone.location;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MenuActivityPermissionsDispatcher {
    private static final int REQUEST_DOMILOCALIZACION = 1;

    private static final int REQUEST_DOPHONELOCALIZACION = 2;

    /**
     * The two arrays hold the same permission but stay separate, each paired with its own request
     * code.
     */
    private static final String[] PERMISSION_DOMILOCALIZACION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

    private static final String[] PERMISSION_DOPHONELOCALIZACION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

    private MenuActivityPermissionsDispatcher() {
    }

    static void doMiLocalizacionWithPermissionCheck(MenuActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOMILOCALIZACION)) {
            target.doMiLocalizacion();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_DOMILOCALIZACION, REQUEST_DOMILOCALIZACION);
        }
    }

    static void doPhoneLocalizacionWithPermissionCheck(MenuActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOPHONELOCALIZACION)) {
            target.doPhoneLocalizacion();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_DOPHONELOCALIZACION, REQUEST_DOPHONELOCALIZACION);
        }
    }

    static void onRequestPermissionsResult(MenuActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            // For example, tapping the number button without the permission sends code 2; if the
            // user grants it, the second case calls doPhoneLocalizacion. A denial or an unknown
            // code ends with no action.
            case REQUEST_DOMILOCALIZACION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.doMiLocalizacion();
                }
                break;
            case REQUEST_DOPHONELOCALIZACION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.doPhoneLocalizacion();
                }
                break;
            default:
                break;
        }
    }
}
