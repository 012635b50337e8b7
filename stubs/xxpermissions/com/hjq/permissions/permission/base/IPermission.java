/* Stand-in for XXPermissions (com.hjq.permissions), not served on Maven Central (JitPack only): one permission. */
package com.hjq.permissions.permission.base;

import android.content.Context;

import androidx.annotation.NonNull;

public interface IPermission {
    /** The manifest name, e.g. android.permission.CAMERA. */
    @NonNull
    String getPermissionName();

    /** Whether the app holds the permission on this device. */
    boolean isGrantedPermission(@NonNull Context context);
}
