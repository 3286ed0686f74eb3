/*
 * Runs MainActivity.doNext only when coarse location permission is held; otherwise it requests the
 * permission and resumes from the result. Request code 0 ties the request to its answer. Any other
 * code, or a denial in grantResults, is ignored, so doNext simply does not run.
 */
package com.selsato.locatorphone.location;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
    private static final int REQUEST_DONEXT = 0;

    private static final String[] PERMISSION_DONEXT = new String[] {"android.permission.ACCESS_COARSE_LOCATION"};

    private MainActivityPermissionsDispatcher() {
    }

    static void doNextWithPermissionCheck(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DONEXT)) {
            target.doNext();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_DONEXT, REQUEST_DONEXT);
        }
    }

    static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_DONEXT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.doNext();
                }
                break;
            default:
                break;
        }
    }
}
