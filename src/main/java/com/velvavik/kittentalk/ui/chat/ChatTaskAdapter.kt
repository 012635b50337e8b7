/*
 * Binds each ChatTask row, showing its description as the task name and its tips joined on one
 * line. The tips row is hidden when the joined text is blank.
 */
package com.velvavik.kittentalk.ui.chat

import android.view.View
import com.drake.brv.BindingAdapter
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.data.ChatTask
import com.velvavik.kittentalk.databinding.AdapterChatTaskBinding

class ChatTaskAdapter : BindingAdapter() {
    init {
        addType<ChatTask> { R.layout.adapter_chat_task }

        onBind {
            val binding = getBindingOrNull<AdapterChatTaskBinding>()
            binding?.apply {
                val task = getModel<ChatTask>()
                tvTaskName.text = task.description

                // Join the tips with "、", adding tip_ch in parentheses when it is not blank
                var content = StringBuilder()
                task.tips.forEach { tips ->
                    if (content.isNotBlank()) {
                        content.append("、")
                    }
                    content.append(tips.tip)
                    if (tips.tip_ch.isNotBlank()) {
                        content.append("(")
                        content.append(tips.tip_ch)
                        content.append(")")
                    }
                }
                // An empty tips list, or tips that are all blank, hides the layout. It is set to
                // GONE explicitly because a reused row may still show the tips of an earlier task.
                if (content.isNotBlank()) {
                    taskTipsLayout.visibility = View.VISIBLE
                    tvTaskTips.text = content.toString()
                } else {
                    taskTipsLayout.visibility = View.GONE
                }
            }
        }
    }
}
