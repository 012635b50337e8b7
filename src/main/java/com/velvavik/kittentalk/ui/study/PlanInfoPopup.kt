/*
 * Shows a centered popup that lists a PlanInfo's practice content in three sections, each with a
 * heading. The companion factory wraps a new instance in an XPopup builder. When the popup is
 * created, onCreate wires the close button, sets the plan name and registers one row layout for
 * each model class. It then fills the RecyclerView with one flat list that mixes headings,
 * separator rows and detail items. Each row's layout id comes from its model class, and onBind
 * switches on that id to copy text into the matching binding.
 */
package com.velvavik.kittentalk.ui.study

import android.annotation.SuppressLint
import android.content.Context
import app.util.DimenUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.data.ChatTask
import com.velvavik.kittentalk.data.PlanInfo
import com.velvavik.kittentalk.data.PlanLine
import com.velvavik.kittentalk.data.PlanTitle
import com.velvavik.kittentalk.data.SentencesDetail
import com.velvavik.kittentalk.data.WordsDetail
import com.velvavik.kittentalk.databinding.AdapterPlanInfoSentencesBinding
import com.velvavik.kittentalk.databinding.AdapterPlanInfoTaskBinding
import com.velvavik.kittentalk.databinding.AdapterPlanInfoTitleBinding
import com.velvavik.kittentalk.databinding.AdapterPlanInfoWordsBinding
import com.velvavik.kittentalk.databinding.PopupPlanInfoBinding

@SuppressLint("ViewConstructor")
class PlanInfoPopup(context: Context,
                    private val planInfo: PlanInfo) :
  CenterPopupView(context) {

  companion object {
    /**
     * Only builds the popup in view mode and casts the result back to this type. Nothing here
     * shows it, so the caller has to show the returned instance.
     */
    fun create(context: Context, planInfo: PlanInfo): PlanInfoPopup =
        XPopup.Builder(context).isViewMode(true).asCustom(PlanInfoPopup(context, planInfo)) as PlanInfoPopup
  }

  override fun onCreate() {
    super.onCreate()

    PopupPlanInfoBinding.bind(popupImplView).apply {
      ivClose.setOnClickListener {
        dismiss()
      }
      tvPlanName.text = planInfo.name

      // addType maps each model class to its row layout, so the layout id becomes itemViewType.
      // PlanLine has no branch in onBind because nothing is bound into separator rows.
      planRecycler.linear().setup {
        addType<WordsDetail>(R.layout.adapter_plan_info_words)
        addType<SentencesDetail>(R.layout.adapter_plan_info_sentences)
        addType<ChatTask>(R.layout.adapter_plan_info_task)
        addType<PlanLine>(R.layout.adapter_plan_info_line)
        addType<PlanTitle>(R.layout.adapter_plan_info_title)
        onBind {
          when (itemViewType) {
            R.layout.adapter_plan_info_words -> {
              // When the row has no binding, getBindingOrNull yields null and the row stays as
              // inflated.
              getBindingOrNull<AdapterPlanInfoWordsBinding>()?.let { itemBinding ->
                getModel<WordsDetail>().let { itemModel ->
                  itemBinding.tvWords.text = itemModel.answer
                  itemBinding.tvWordsCn.text = itemModel.answer_ch
                }
              }
            }
            R.layout.adapter_plan_info_sentences -> {
              getBindingOrNull<AdapterPlanInfoSentencesBinding>()?.let { itemBinding ->
                getModel<SentencesDetail>().let { itemModel ->
                  itemBinding.tvSentences.text = itemModel.sentence
                  itemBinding.tvSentencesCn.text = itemModel.sentence_ch
                }
              }
            }
            R.layout.adapter_plan_info_task -> {
              getBindingOrNull<AdapterPlanInfoTaskBinding>()?.let { itemBinding ->
                getModel<ChatTask>().let { itemModel ->
                  itemBinding.tvTask.text = itemModel.description
                }
              }
            }
            R.layout.adapter_plan_info_title -> {
              getBindingOrNull<AdapterPlanInfoTitleBinding>()?.let { itemBinding ->
                getModel<PlanTitle>().let { itemModel ->
                  itemBinding.tvTitle.text = itemModel.title
                }
              }
            }
          }
        }
      }
      // The order of this list is the on-screen order: heading, words, separator, heading,
      // sentences, separator, heading, tasks. For example, 3 words, 2 sentences and 1 task give
      // 1+3+1+1+2+1+1+1 = 11 rows. Headings still appear when a section is empty, and no separator
      // follows the tasks.
      planRecycler.models = mutableListOf<Any>().apply {
        add(PlanTitle("核心单词/短语"))
        addAll(planInfo.practice_detail.words)
        add(PlanLine())
        add(PlanTitle("核心句子"))
        addAll(planInfo.practice_detail.sentences)
        add(PlanLine())
        add(PlanTitle("任务"))
        addAll(planInfo.practice_detail.chat_tasks)
      }
    }
  }

  override fun getImplLayoutId(): Int {
    return R.layout.popup_plan_info
  }

  /**
   * Caps the popup at 512 dp converted to pixels, so content taller than that has to scroll within
   * the list.
   */
  override fun getMaxHeight(): Int {
    return DimenUtils.getDp2px(512)
  }
}
