package com.velvavik.kittentalk.ui.chat

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.util.ClickDebouncer.setDebounceClickListener
import app.util.DimenUtils
import app.util.ImageLoader
import app.util.setGridLayoutManager
import com.drake.brv.utils.c
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.data.AvatarOption
import com.velvavik.kittentalk.databinding.AdapterSceneEmojiBinding
import com.velvavik.kittentalk.databinding.PopupSceneEmojiSelectBinding
import com.velvavik.kittentalk.manager.ConfigCache
import java.lang.reflect.InvocationTargetException

/**
 * Lint is suppressed because this view is only ever built in code through show with a callback,
 * never inflated from XML.
 */
@SuppressLint("ViewConstructor")
class SceneEmojiSelectPopup(context: Context, private val emojiSelect: (String) -> Unit) : BottomPopupView(context) {
    companion object {
        fun show(context: Context, emojiSelect: (String) -> Unit): SceneEmojiSelectPopup {
            return XPopup.Builder(context).i(true).a(SceneEmojiSelectPopup(context, emojiSelect)) as SceneEmojiSelectPopup
        }
    }


    override fun getImplLayoutId(): Int = R.layout.popup_scene_emoji_select

    override fun B() {
        super.B()
        val rv = PopupSceneEmojiSelectBinding.bind(getPopupImplView()).emojiRecycler
        // Avatars are shown in a grid of 5 columns.
        rv.setGridLayoutManager(5).c(DimenUtils.getDp2px(20)).setup {
            addType<AvatarOption> { R.layout.adapter_scene_emoji }
            onBind {
                // Bind through the generated bind(View) method when the holder has no binding yet
                val binding = if (viewBinding == null) {
                    // Looks up the static bind(View) method on the binding class. Only an
                    // InvocationTargetException thrown by bind itself is caught, and in that case
                    // binding is null.
                    try {
                        val bound = AdapterSceneEmojiBinding::class.java
                            .getMethod("bind", View::class.java)
                            .invoke(null, itemView) as? AdapterSceneEmojiBinding
                        k(bound)
                        bound
                    } catch (e: InvocationTargetException) {
                        null
                    }
                } else {
                    viewBinding as? AdapterSceneEmojiBinding
                }
                // Without a binding the item stays empty and has no click handler.
                if (binding != null) {
                    val model = getModel<AvatarOption>()
                    val ivEmoji = binding.ivEmoji
                    ImageLoader.loadImage(ivEmoji, model.avatar_url)
                    ivEmoji.setDebounceClickListener {
                        this@SceneEmojiSelectPopup.n()
                        emojiSelect(model.avatar_url)
                    }
                }
            }
        }.I(ConfigCache.sceneConfigFlow.value?.avatar_options)
    }
}
