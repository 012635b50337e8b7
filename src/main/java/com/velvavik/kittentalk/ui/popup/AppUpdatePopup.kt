/*
 * Shows a bottom sheet describing a new app version, from which the user can download and install
 * it or opt out of future prompts. create builds it through XPopup, and when must_upgrade is set
 * it blocks dismissal by outside touch or back press. onCreate binds the layout, fills the title,
 * content and feature list, and wires the update button to DownloadManager. Its callbacks swap the
 * button for a progress bar and back. onDismiss reads the checkbox from the binding kept by
 * onCreate and stores the version in MMKV.
 */
package com.velvavik.kittentalk.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.data.AppVersion
import com.velvavik.kittentalk.databinding.AdapterUpdateFunctionBinding
import com.velvavik.kittentalk.databinding.PopupAppUpdateBinding
import com.velvavik.kittentalk.manager.DownloadManager
import com.tencent.mmkv.MMKV
import app.util.ClickDebouncer
import java.io.File
import java.net.URL

@SuppressLint("ViewConstructor")
class AppUpdatePopup constructor(context: Context, val appVersion: AppVersion) :
    BottomPopupView(context) {

    companion object {
        /**
         * A mandatory upgrade sets both dismiss flags to false, so the sheet cannot be closed by
         * tapping outside or pressing back; together with the hidden close icon, the user cannot
         * close it from this sheet.
         */
        fun create(context: Context, appVersion: AppVersion): AppUpdatePopup {
            return XPopup.Builder(context)
                .isViewMode(true)
                .dismissOnTouchOutside(!appVersion.must_upgrade)
                .dismissOnBackPressed(!appVersion.must_upgrade)
                .asCustom(AppUpdatePopup(context, appVersion)) as AppUpdatePopup
        }
    }

    /**
     * Stays null until onCreate runs; it is kept as a field only so that onDismiss can read the
     * checkbox state.
     */
    private var binding: PopupAppUpdateBinding? = null

    override fun onCreate() {
        super.onCreate()
        binding = PopupAppUpdateBinding.bind(popupImplView).apply {
            //必须升级的弹窗不显示关闭按钮
            ivClose.visibility = if (appVersion.must_upgrade) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // setDebounceClickListener is an extension resolved inside ClickDebouncer's scope, so
            // each call is wrapped in with(ClickDebouncer).
            with(ClickDebouncer) {
                ivClose.setDebounceClickListener {
                    dismiss()
                }
            }
            //必须升级的弹窗不显示不再提醒
            groupNoTips.visibility = if (appVersion.must_upgrade) {
                View.GONE
            } else {
                View.VISIBLE
            }
            with(ClickDebouncer) {
                ivCheck.setDebounceClickListener {
                    ivCheck.isSelected = !ivCheck.isSelected
                }
            }
            tvTitle.text = appVersion.newest_version_detail.upgrade_instructions.title
            // Each String in function_description_list becomes one row of the list.
            functionRecycler.linear().setup {
                addType<String>(R.layout.adapter_update_function)
                onBind {
                    val itemBinding = getBindingOrNull<AdapterUpdateFunctionBinding>()
                    // If binding failed, the row keeps its layout text.
                    if (itemBinding != null) {
                        // Each row is prefixed with four spaces before the model text.
                        itemBinding.tvDesc.text = "    " + getModel<String>()
                    }
                }
            }.models = appVersion.newest_version_detail.upgrade_instructions.function_description_list
            tvDesc.text = appVersion.newest_version_detail.upgrade_instructions.content
            tvMustDesc.visibility = if (appVersion.must_upgrade) {
                View.VISIBLE
            } else {
                View.GONE
            }
            with(ClickDebouncer) {
                tvUpdate.setDebounceClickListener {
                    // The second argument is the URL's extension, or "" when getFileExtension
                    // returns null for an empty or malformed URL.
                    DownloadManager.getInstance().startDownload(appVersion.newest_version_detail.download_url,
                        getFileExtension(appVersion.newest_version_detail.download_url) ?: "",
                        {
                            // This callback installs only when the given path is non-empty; an
                            // empty path leaves the sheet unchanged.
                            if (it.isNotEmpty()) {
                                AppUtils.installApp(it)
                            }
                        },
                        {
                            updateProgress.progress = it
                            // The fraction is scaled to a whole percent, so 0.37 is shown as
                            // "37%".
                            tvUpdateProgress.text = String.format("%.0f%%", it * 100)
                        },
                        {
                            // Hides the update button and shows the progress bar at 0%, so the
                            // button cannot be tapped again until the last callback restores it.
                            updateProgress.visibility = View.VISIBLE
                            tvUpdateProgress.visibility = View.VISIBLE
                            tvUpdate.visibility = View.GONE
                            updateProgress.progress = 0f
                            tvUpdateProgress.text = "0%"
                        },
                        {
                            // Unlike the first callback, this one installs without checking the
                            // path, then swaps the progress views back for the button.
                            AppUtils.installApp(it)
                            updateProgress.visibility = View.GONE
                            tvUpdateProgress.visibility = View.GONE
                            tvUpdate.visibility = View.VISIBLE
                        }, false
                    )
                }
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Skips the rest when onCreate never ran, because there is then no checkbox to read.
        if (binding == null) {
            return
        }
        // A mandatory upgrade hides the checkbox, so no opt-out is ever stored for it.
        if (appVersion.must_upgrade) {
            return
        }
        if (binding!!.ivCheck.isSelected) {
            // Stores the offered version under this key only when the box is ticked; leaving it
            // unticked keeps any value already stored.
            MMKV.defaultMMKV().encode(
                "CACHE_VERSION_NO_TIPS",
                appVersion.newest_version_detail.version
            )
        }
    }

    /**
     * Takes the extension from the last segment of the URL path, and the query string is not part
     * of URL.path. For a path /files/app-release.apk the segment is "app-release.apk" and the
     * result is "apk". A name with no dot, or one that starts with its only dot such as ".apk",
     * gives "". A null, empty or unparsable URL gives null.
     */
    fun getFileExtension(urlString: String?): String? {
        return if (urlString.isNullOrEmpty()) {
            null
        } else {
            try {
                val url = URL(urlString)
                val fileName = File(url.path).name
                val lastDotIndex = fileName.lastIndexOf('.')
                if (lastDotIndex > 0) {
                    fileName.substring(lastDotIndex + 1)
                } else {
                    ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_app_update
    }

}
