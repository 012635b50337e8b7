/*
 * Checks and requests the post-notifications permission, and opens the system notification
 * settings. requestNotificationPermission reports through an optional Boolean callback: it returns
 * true immediately if the permission is already granted. Otherwise handlePostNotificationResult
 * turns the XXPermissions result into true or false. isNotificationEnabled asks the notification
 * manager whether notifications are enabled. openNotificationSettings falls back to the general
 * settings screen, and finally to a toast, when no activity handles the intent.
 */
package com.velvavik.kittentalk.util

import android.app.Activity
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission

object NotificationPermissions {
    fun handlePostNotificationResult(
        function: ((Boolean) -> Unit)?,
        grantedList: List<IPermission>,
        deniedList: List<IPermission>
    ) {
        // Success means an empty denied list and grantedList is ignored; with a null callback the
        // result is dropped.
        if (deniedList.isNotEmpty()) { function?.invoke(false); return }
        function?.invoke(true)
    }


    fun isNotificationEnabled(context: Context): Boolean {
        // A missing notification service yields false instead of throwing.
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            ?: return false
        return if (Build.VERSION.SDK_INT >= 33) nm.areNotificationsEnabled()
        else NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    // 跳转到通知设置页（兼容 API 26+）
    fun openNotificationSettings(context: Context) {
        val intent = Intent()
        // On API 26 and up this opens the app's own notification page, identified by a package
        // extra. Older versions open the app details screen, addressed by a package URI.
        if (Build.VERSION.SDK_INT >= 26) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", context.packageName, null)
        }
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            // 兜底：打开系统设置首页
            intent.action = Settings.ACTION_SETTINGS
            try { context.startActivity(intent) }
            catch (e: ActivityNotFoundException) { Toast.makeText(context, "无法打开设置页面", Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * 请求通知权限；通过回调返回是否授予成功
     */
    fun requestNotificationPermission(
        activity: Activity,
        function: ((Boolean) -> Unit)? = null
    ) {
        if (XXPermissions.isGrantedPermission(activity, PermissionLists.getPostNotificationsPermission())) {
            function?.invoke(true); return
        }
        XXPermissions.with(activity)
            .permissions(PermissionLists.getPostNotificationsPermission())
            .request { grantedList, deniedList ->
                handlePostNotificationResult(function, grantedList, deniedList)
            }
    }

}
