/*
 * Lets the user edit their display name and avatar. Tapping either avatar view opens a popup that
 * leads to the camera or the gallery, each behind a permission check. The first picked image goes
 * to mViewModel.upload, and uploadLiveData then stores the returned link in avatarUrl and shows
 * it. Saving sends the trimmed name, plus avatarUrl only if an upload finished. A save result sets
 * a message on the app-level view model and closes the screen, while every SessionManager.userFlow
 * emission refills the fields.
 */
package com.velvavik.kittentalk.ui.me

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.base.BaseActivity
import com.velvavik.kittentalk.data.UserInfo
import com.velvavik.kittentalk.data.enums.Events
import com.velvavik.kittentalk.data.request.UpdateUserInfoReq
import com.velvavik.kittentalk.databinding.ActivityUserInfoBinding
import com.velvavik.kittentalk.manager.SessionManager
import com.velvavik.kittentalk.util.ImageCompressEngine
import com.velvavik.kittentalk.util.ImageEngineProvider
import com.velvavik.kittentalk.util.MediaPermissions
import app.util.ImageLoader
import app.util.ClickDebouncer
import app.util.ToastHelper
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * the platform needs in order to create an activity.
 */
class UserInfoActivity(
    override val vmClass: KClass<UserInfoViewModel> = UserInfoViewModel::class
) : BaseActivity<ActivityUserInfoBinding, UserInfoViewModel>() {
    /**
     * Stays empty until uploadLiveData delivers a link. saveUserInfo copies it into the request
     * only when it is non-empty, so with no new upload user_avatar is left unset.
     */
    private var avatarUrl = ""
    /**
     * Built on first access and then reused: both avatar click listeners call show() on this same
     * instance. The callback passes the chosen type to onHeadSelectType.
     */
    private val userHeadSelectTypePopup by lazy {
        HeadSelectTypePopup.show(this) {
            onHeadSelectType(it)
        }
    }

    /**
     * A computed property, so each read builds a new style object; pickFromAlbum reads it once
     * each time the gallery opens. The screens use white backgrounds and bars with dark status-bar
     * icons.
     */
    private val pictureSelectUiStyle: PictureSelectorStyle
        get() {
            val selectorStyle = PictureSelectorStyle()

            val selectMainStyle = SelectMainStyle()
            selectMainStyle.statusBarColor = getColor(com.velvavik.kittentalk.R.color.white)
            selectMainStyle.navigationBarColor = getColor(com.velvavik.kittentalk.R.color.white)
            selectMainStyle.mainListBackgroundColor = getColor(com.velvavik.kittentalk.R.color.white)
            selectMainStyle.isDarkStatusBarBlack = true
            selectMainStyle.isSelectNumberStyle = true
            selectMainStyle.selectBackgroundResources = com.velvavik.kittentalk.R.drawable.ps_select_send_bg
            selectMainStyle.selectTextColor = getColor(com.velvavik.kittentalk.R.color.white)
            selectMainStyle.selectNormalBackgroundResources = com.velvavik.kittentalk.R.drawable.ps_select_send_bg
            selectMainStyle.selectNormalTextColor = getColor(com.velvavik.kittentalk.R.color.white)
            selectMainStyle.isCompleteSelectRelativeTop = false
            selectMainStyle.isPreviewSelectRelativeBottom = true
            selectMainStyle.isAdapterItemIncludeEdge = false

            val titleBarStyle = TitleBarStyle()
            titleBarStyle.isHideCancelButton = true
            titleBarStyle.titleBackgroundColor = getColor(com.velvavik.kittentalk.R.color.white)

            val bottomNavBarStyle = BottomNavBarStyle()
            bottomNavBarStyle.bottomNarBarBackgroundColor = getColor( com.velvavik.kittentalk.R.color.white)
            bottomNavBarStyle.isCompleteCountTips = false

            selectorStyle.titleBarStyle = titleBarStyle
            selectorStyle.bottomBarStyle = bottomNavBarStyle
            selectorStyle.selectMainStyle = selectMainStyle
            return selectorStyle
        }

    // 0 = take a photo, anything else = pick from the album
    private fun onHeadSelectType(type: Int) {
        if (type == 0) {
            takePhoto()
            return
        }
        pickFromAlbum()
    }

    fun takePhoto() {
        // The camera opens only inside the permission callback. Only the first result item is
        // uploaded; a null or empty result, or a cancel, does nothing.
        MediaPermissions.checkCameraPermission(this) {
            PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
                .setLanguage(0)
                .setCompressEngine(ImageCompressEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        result?.let {
                            if (it.isNotEmpty())
                                mViewModel.upload(ClickDebouncer.getUrl(it[0]))
                        }
                    }
                    override fun onCancel() {}
                })
        }
    }

    fun pickFromAlbum() {
        // The gallery opens only after the image permission callback. Its result takes the same
        // upload path as takePhoto: only element 0 reaches mViewModel.upload.
        MediaPermissions.checkImagePermission(this) {
            PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .setSelectionMode(1)
                .setLanguage(0)
                .isPreviewImage(false)
                .isEmptyResultReturn(false)
                .isDisplayCamera(false)
                .setSelectorUIStyle(pictureSelectUiStyle)
                .isWithSelectVideoImage(true)
                .setImageEngine(ImageEngineProvider.create())
                // Custom layouts for the selector screens, by resource source id
                .setInjectLayoutResourceListener { _, resourceSource ->
                    when (resourceSource) {
                        // Each listed resource source id gets a custom layout from this app; any
                        // other id returns 0.
                        1 ->
                            R.layout.ps_custom_fragment_selector
                        6 ->
                            R.layout.ps_custom_album_folder_item
                        3 ->
                            R.layout.ps_custom_item_grid_image
                        4 ->
                            R.layout.ps_custom_item_grid_video
                        else -> 0
                    }
                }
                .setCompressEngine(ImageCompressEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        result?.let {
                            if (it.isNotEmpty())
                                mViewModel.upload(ClickDebouncer.getUrl(it[0]))
                        }
                    }
                    override fun onCancel() {}
                })
        }
    }

    /**
     * The name is trimmed before the check, so input such as "   " becomes "" and shows the
     * empty-name toast with no request sent.
     */
    fun saveUserInfo() {
        val userName = mBinding.etUserName.text.toString().trim()
        if (userName.isEmpty()) {
            // with(ToastHelper) brings showToastOnActivity into scope as an extension, with this
            // activity as the receiver.
            with(ToastHelper) {
                this@UserInfoActivity.showToastOnActivity(getString(R.string.user_name_empty_tips))
            }
            return
        }
        val req = UpdateUserInfoReq(userName)
        if (avatarUrl.isNotEmpty()) {
            req.user_avatar = avatarUrl
        }
        mViewModel.saveUserInfo(req)
    }

    /**
     * A null user is ignored and leaves the fields as they were. A non-null user overwrites both
     * the avatar image and the name text on each call.
     */
    fun showUserInfo(userinfo: UserInfo?) {
        mBinding.apply {
            userinfo?.let {
                with(ImageLoader) {
                    mBinding.ivUserHead.loadImage(it.user_avatar)
                }
                mBinding.etUserName.setText(it.user_name)
            }
        }
    }

    /**
     * Returns a color resource id, not a resolved color value.
     */
    override fun getNavigationBarColor(): Int? = R.color.c_main_bg

    override fun getTitleBarView(): View = mBinding.titleBinding.root

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(mBinding.titleBinding, true, getString(R.string.user_info_title))
        // Runs from initView, so the page event is reported each time the view is initialised.
        App.viewModel.eventReport(Events.ME_INFO_PAGE)
    }

    override fun createObserver() {
        // The collection runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed; until then, each session update calls showUserInfo.
        lifecycleScope.launch {
            SessionManager.userFlow.collect {
                showUserInfo(it)
            }
        }
        mViewModel.updateUserInfoLiveData.observe(this) {
            // The message goes to the app-level view model instead of a local toast, because
            // finish() on the next line closes this screen.
            App.viewModel.homeToastLiveData.value = "\u4fdd\u5b58\u6210\u529f"
            finish()
        }
        mViewModel.uploadLiveData.observe(this) {
            // The link is only kept and previewed here. It reaches the server only when the user
            // taps Save, through saveUserInfo.
            avatarUrl = it.link
            with(ImageLoader) {
                mBinding.ivUserHead.loadImage(it.link)
            }
        }
    }

    override fun initListener() {
        mBinding.apply {
            tvSave.setOnClickListener {
                saveUserInfo()
            }

            // The avatar and its edit badge both open the same lazily created popup.
            ivUserHead.setOnClickListener {
                userHeadSelectTypePopup.show()
            }
            ivUserHeadEdit.setOnClickListener {
                userHeadSelectTypePopup.show()
            }
        }

    }
}
