/*
 * Binds the rows of the chat scene list, which holds a top entry, a create entry and one row per
 * scene item. addType ties each model class to a layout id, and onBind then branches on
 * itemViewType, which holds that same layout id. Each row only fills its views and sets a
 * debounced click listener that calls one of the two constructor callbacks. The top and item rows
 * call startChat, and the create row calls createAction.
 */
package com.velvavik.kittentalk.ui.chat

import com.drake.brv.BindingAdapter
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.data.SceneChatData
import com.velvavik.kittentalk.data.SceneCreateData
import com.velvavik.kittentalk.data.SceneItemData
import com.velvavik.kittentalk.databinding.AdapterChatSceneCreateBinding
import com.velvavik.kittentalk.databinding.AdapterChatSceneItemBinding
import com.velvavik.kittentalk.databinding.AdapterChatSceneTopBinding
import app.util.ClickDebouncer.setDebounceClickListener
import app.util.ImageLoader.loadImage

/**
 * The adapter starts no chat itself; the two lambdas decide what a row click does.
 */
class ChatSceneAdapter(
    private val createAction: () -> Unit,
    private val startChat: (SceneItemData?) -> Unit,
) : BindingAdapter() {

    init {
        addType<SceneChatData> { R.layout.adapter_chat_scene_top }
        addType<SceneCreateData> { R.layout.adapter_chat_scene_create }
        addType<SceneItemData> { R.layout.adapter_chat_scene_item }

        onBind {
            when (itemViewType) {
                R.layout.adapter_chat_scene_top -> {
                    // getBindingOrNull gives null when the row's binding is not of this type, and
                    // the safe calls then skip setting the listener.
                    val binding = getBindingOrNull<AdapterChatSceneTopBinding>()
                    // The top entry starts a chat without a scene item
                    binding?.root?.setDebounceClickListener {
                        startChat.invoke(null)
                    }
                }

                R.layout.adapter_chat_scene_create -> {
                    val binding = getBindingOrNull<AdapterChatSceneCreateBinding>()
                    binding?.container?.setDebounceClickListener {
                        createAction.invoke()
                    }
                }

                R.layout.adapter_chat_scene_item -> {
                    val binding = getBindingOrNull<AdapterChatSceneItemBinding>()
                    binding?.apply {
                        // This cast holds because only SceneItemData models are given this layout
                        // by the addType call above.
                        val item = getModel<SceneItemData>()
                        tvSceneName.text = item.scene_name
                        tvRoleAiName.text = item.ai_role
                        tvRoleMeName.text = item.user_role
                        // The creator name is put into the scene_creator string resource rather
                        // than shown as it is.
                        tvSceneCreate.text = context.getString(R.string.scene_creator, item.creator_name)
                        ivSceneEmoji.loadImage(item.voice_avatar)
                        // The listener is set again on each bind, so a reused row starts the chat
                        // for the item it now shows.
                        root.setDebounceClickListener {
                            startChat.invoke(item)
                        }
                    }
                }
            }
        }
    }
}
