/*
 * Stand-in for XXPermissions (com.hjq.permissions), not served on Maven Central (JitPack only): the
 * permissions the app asks for. A permission that the running Android version does not know yet
 * is checked as that version does it (the older storage permission, or whether notifications are
 * enabled).
 */
package com.hjq.permissions.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.hjq.permissions.permission.base.IPermission;

public final class PermissionLists {
    private PermissionLists() {
    }

    public static IPermission getCameraPermission() {
        return new StandardPermission(Manifest.permission.CAMERA, 1, null);
    }

    public static IPermission getRecordAudioPermission() {
        return new StandardPermission(Manifest.permission.RECORD_AUDIO, 1, null);
    }

    public static IPermission getReadMediaImagesPermission() {
        return new StandardPermission(Manifest.permission.READ_MEDIA_IMAGES, 33, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static IPermission getPostNotificationsPermission() {
        return new StandardPermission(Manifest.permission.POST_NOTIFICATIONS, 33, null);
    }

    /** A runtime permission, known from [fromSdk] on; below it [olderName] (if any) stands for it. */
    public static final class StandardPermission implements IPermission {
        private final String name;
        private final int fromSdk;
        private final String olderName;

        StandardPermission(String name, int fromSdk, String olderName) {
            this.name = name;
            this.fromSdk = fromSdk;
            this.olderName = olderName;
        }

        @NonNull
        @Override
        public String getPermissionName() {
            return name;
        }

        /** The name to ask the system for on this device, null when there is nothing to ask. */
        @Nullable
        public String getRequestName() {
            return Build.VERSION.SDK_INT >= fromSdk ? name : olderName;
        }

        @Override
        public boolean isGrantedPermission(@NonNull Context context) {
            String requestName = getRequestName();
            if (requestName != null) {
                return ContextCompat.checkSelfPermission(context, requestName) == PackageManager.PERMISSION_GRANTED;
            }
            if (Manifest.permission.POST_NOTIFICATIONS.equals(name)) {
                return NotificationManagerCompat.from(context).areNotificationsEnabled();
            }
            return true;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof StandardPermission && ((StandardPermission) other).name.equals(name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }
    }
}
