/*
 * Gates camera, image and audio-recording actions behind their runtime permissions using
 * XXPermissions. Each check method runs the action at once if the permission is already granted.
 * Otherwise it shows a PermissionPopup, and from the popup's callback it issues the system
 * request. The matching result handler runs the action only when nothing was denied, and shows a
 * toast otherwise. The three flows share only the lazily created permission objects.
 */
package com.velvavik.kittentalk.util

import android.content.Context
import app.util.ToastHelper
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.velvavik.kittentalk.ui.popup.PermissionPopup

/**
 * 媒体权限工具类
 * 统一管理相机、相册、录音等权限申请与校验逻辑。
 */
object MediaPermissions {

    /**
     * Each permission object is created on first use by its factory below, then reused by both the
     * granted check and the request.
     */
    private val voicePermission: IPermission by lazy { createVoicePermission() }
    private val imagePermission: IPermission by lazy { createImagePermission() }
    private val cameraPermission: IPermission by lazy { createCameraPermission() }

    private fun createVoicePermission(): IPermission = PermissionLists.getRecordAudioPermission()

    private fun createImagePermission(): IPermission = PermissionLists.getReadMediaImagesPermission()

    private fun createCameraPermission(): IPermission = PermissionLists.getCameraPermission()

    /**
     * 校验相机权限（带弹窗）
     */
    fun checkCameraPermission(context: Context, okAction: () -> Unit) {
        // The early return means an already granted permission shows neither the popup nor a
        // system dialog.
        if (XXPermissions.isGrantedPermission(context, cameraPermission)) {
            okAction.invoke()
            return
        }
        // 先弹出权限说明弹窗，再申请系统权限
        PermissionPopup.show(context, 2) {
            requestCameraPermission(context, okAction)
        }.show()
    }

    /**
     * 校验图片/相册权限（带弹窗）
     */
    fun checkImagePermission(context: Context, okAction: () -> Unit) {
        if (XXPermissions.isGrantedPermission(context, imagePermission)) {
            okAction.invoke()
            return
        }
        PermissionPopup.show(context, 3) {
            requestImagePermission(context, okAction)
        }.show()
    }

    /**
     * 校验录音权限（带弹窗）
     */
    fun checkVoicePermission(context: Context, okAction: () -> Unit) {
        // The audio flow mirrors the camera and image flows, using its own permission object,
        // popup number and toast text.
        if (XXPermissions.isGrantedPermission(context, voicePermission)) {
            okAction.invoke()
            return
        }
        PermissionPopup.show(context, 1) {
            requestVoicePermission(context, okAction)
        }.show()
    }

    private fun requestCameraPermission(
        context: Context,
        okAction: () -> Unit
    ) {
        XXPermissions.with(context)
            .permissions(cameraPermission)
            .request { grantedList, deniedList ->
                handleCameraResult(okAction, grantedList, deniedList)
            }
    }

    private fun handleCameraResult(
        okAction: () -> Unit,
        grantedList: List<IPermission>,
        deniedList: List<IPermission>
    ) {
        // Any denied entry counts as failure, even alongside granted ones. grantedList is never
        // consulted, so okAction runs only when deniedList is empty.
        if (deniedList.isNotEmpty()) {
            ToastHelper.showToastOnTopActivity("相机权限申请失败")
            return
        }
        okAction.invoke()
    }

    private fun requestImagePermission(
        context: Context,
        okAction: () -> Unit
    ) {
        XXPermissions.with(context)
            .permissions(imagePermission)
            .request { grantedList, deniedList ->
                handleImageResult(okAction, grantedList, deniedList)
            }
    }

    private fun handleImageResult(
        okAction: () -> Unit,
        grantedList: List<IPermission>,
        deniedList: List<IPermission>
    ) {
        // Same rule as the camera handler; only the toast text differs.
        if (deniedList.isNotEmpty()) {
            ToastHelper.showToastOnTopActivity("相册权限申请失败")
            return
        }
        okAction.invoke()
    }

    private fun requestVoicePermission(
        context: Context,
        okAction: () -> Unit
    ) {
        XXPermissions.with(context)
            .permissions(voicePermission)
            .request { grantedList, deniedList ->
                handleVoiceResult(okAction, grantedList, deniedList)
            }
    }

    private fun handleVoiceResult(
        okAction: () -> Unit,
        grantedList: List<IPermission>,
        deniedList: List<IPermission>
    ) {
        if (deniedList.isNotEmpty()) {
            ToastHelper.showToastOnTopActivity("麦克风权限申请失败")
            return
        }
        okAction.invoke()
    }
}
