/*
 * Stand-in for XXPermissions (com.hjq.permissions), not served on Maven Central (JitPack only).
 * Checks permissions with ContextCompat.checkSelfPermission and asks the system for those not yet
 * held through a headless fragment of the calling FragmentActivity, then tells the callback which
 * were granted and which denied. From a context that is not a FragmentActivity nothing can be
 * asked, and the callback gets the permissions as they stand.
 */
package com.hjq.permissions;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Every permission not yet held, special ones included, goes to the system's requestPermissions in
 * a single request from a headless fragment, and the callback then gets one answer from a fresh
 * check of all permissions. XXPermissions itself sends special permissions, such as drawing over
 * other apps, to their system settings pages instead, because a runtime request cannot grant
 * those.
 */
public final class XXPermissions {
    private final Context context;
    private final List<IPermission> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(@NonNull Context context) {
        return new XXPermissions(context);
    }

    public static boolean isGrantedPermission(@NonNull Context context, @NonNull IPermission permission) {
        return permission.isGrantedPermission(context);
    }

    public XXPermissions permissions(@NonNull IPermission... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(@Nullable OnPermissionCallback callback) {
        Set<String> toAsk = new LinkedHashSet<>();
        for (IPermission permission : permissions) {
            if (permission.isGrantedPermission(context)) continue;
            String name = permission instanceof PermissionLists.StandardPermission
                    ? ((PermissionLists.StandardPermission) permission).getRequestName()
                    : permission.getPermissionName();
            if (name != null) toAsk.add(name);
        }
        FragmentActivity activity = fragmentActivityOf(context);
        if (toAsk.isEmpty() || activity == null || activity.isFinishing()) {
            answer(context, permissions, callback);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.names = toAsk.toArray(new String[0]);
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, RequestFragment.TAG).commitAllowingStateLoss();
    }

    static void answer(Context context, List<IPermission> permissions, @Nullable OnPermissionCallback callback) {
        if (callback == null) return;
        List<IPermission> granted = new ArrayList<>();
        List<IPermission> denied = new ArrayList<>();
        for (IPermission permission : permissions) {
            (permission.isGrantedPermission(context) ? granted : denied).add(permission);
        }
        callback.onResult(granted, denied);
    }

    private static FragmentActivity fragmentActivityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) return (FragmentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Asks the system once, answers the callback and removes itself. */
    public static final class RequestFragment extends Fragment {
        static final String TAG = "XXPermissions.RequestFragment";
        private static final int REQUEST_CODE = 1025;

        String[] names;
        List<IPermission> permissions;
        OnPermissionCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (names == null) {
                // Re-created by the system without its request: nothing left to answer.
                remove();
                return;
            }
            requestPermissions(names, REQUEST_CODE);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            if (requestCode != REQUEST_CODE) return;
            Context context = requireContext();
            answer(context, permissions, callback);
            remove();
        }

        private void remove() {
            FragmentManager manager = getParentFragmentManager();
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
