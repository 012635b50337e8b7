/*
 * Bottom sheet that shows the avatar options from the cached scene config in a grid. Tapping one
 * closes the sheet first, then hands the option's image URL to the callback given at construction.
 */
package com.velvavik.kittentalk.ui.chat

import android.annotation.SuppressLint
import android.content.Context
import app.util.ClickDebouncer.setDebounceClickListener
import app.util.DimenUtils
import app.util.ImageLoader
import app.util.setGridLayoutManager
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.data.AvatarOption
import com.velvavik.kittentalk.databinding.AdapterSceneEmojiBinding
import com.velvavik.kittentalk.databinding.PopupSceneEmojiSelectBinding
import com.velvavik.kittentalk.manager.ConfigCache

@SuppressLint("ViewConstructor")
class SceneEmojiSelectPopup(context: Context, private val emojiSelect: (String) -> Unit) : BottomPopupView(context) {
    companion object {
        /**
         * Only builds the popup in view mode; the caller displays it by calling show(). The cast
         * holds because asCustom receives this very instance.
         */
        fun show(context: Context, emojiSelect: (String) -> Unit): SceneEmojiSelectPopup {
            return XPopup.Builder(context).isViewMode(true).asCustom(SceneEmojiSelectPopup(context, emojiSelect)) as SceneEmojiSelectPopup
        }
    }


    override fun getImplLayoutId(): Int = R.layout.popup_scene_emoji_select

    /**
     * The options are read from ConfigCache here, when the popup is first created, so a reused
     * popup keeps that first list.
     */
    override fun onCreate() {
        super.onCreate()
        val rv = PopupSceneEmojiSelectBinding.bind(getPopupImplView()).emojiRecycler
        // Five columns with 20dp spacing; if the config has not loaded, models is null and the
        // grid stays empty.
        rv.setGridLayoutManager(5).dividerSpace(DimenUtils.getDp2px(20)).setup {
            addType<AvatarOption> { R.layout.adapter_scene_emoji }
            onBind {
                // A row without this binding type is left unbound.
                val binding = getBindingOrNull<AdapterSceneEmojiBinding>()
                if (binding != null) {
                    val model = getModel<AvatarOption>()
                    val ivEmoji = binding.ivEmoji
                    with(ImageLoader) { ivEmoji.loadImage(model.avatar_url) }
                    ivEmoji.setDebounceClickListener {
                        // Dismisses before calling back, so the sheet is already closing when the
                        // caller updates its avatar.
                        this@SceneEmojiSelectPopup.dismiss()
                        emojiSelect(model.avatar_url)
                    }
                }
            }
        }.models = ConfigCache.sceneConfigFlow.value?.avatar_options
    }
}
