/*
 * Drives a multi-type study list in which unit headers, plan rows, a footer and an award entry
 * each map their model class to a layout. A full bind styles the unit headers and draws each
 * plan's three-step progress icons. Updates that carry a payload string redraw only a unit's arrow
 * and icon, or only a plan's expanded or collapsed layout. Two pieces of shared state steer the
 * drawing: the id of the one expanded plan, and the current plan, whose row is highlighted.
 * Neither setter refreshes any rows, so callers must notify the adapter afterwards.
 */
package com.velvavik.kittentalk.ui.study

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.updateLayoutParams
import app.util.ClickDebouncer.setDebounceClickListener
import app.util.DimenUtils
import com.drake.brv.BindingAdapter
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.data.AwardData
import com.velvavik.kittentalk.data.CurrentPlan
import com.velvavik.kittentalk.data.PlanData
import com.velvavik.kittentalk.data.ScheduleFoot
import com.velvavik.kittentalk.data.UnitData
import com.velvavik.kittentalk.databinding.AdapterHomeStudyActivityBinding
import com.velvavik.kittentalk.databinding.AdapterHomeStudyPlanBinding
import com.velvavik.kittentalk.databinding.AdapterHomeStudyUnitBinding
import com.velvavik.kittentalk.manager.SessionManager
import com.velvavik.kittentalk.util.ItemStyleProvider

/**
 * The detail icon passes only the plan id to its callback, while the study button and the review
 * button both pass the whole plan to the same schedule callback.
 */
class HomeStudyAdapter(
    private val planInfoAction: (String) -> Unit,
    private val startScheduleAction: (PlanData) -> Unit,
    private val chatHistoryAction: (PlanData) -> Unit
) : BindingAdapter() {
    /**
     * 课程扩张状态
     */
    private var expandPlanId: String = ""

    /**
     * 当前的学习课程
     */
    private var currentPlan: CurrentPlan? = null

    /**
     * Each registration makes the layout id the item view type, which is why the hooks below
     * switch on layout ids.
     */
    init {
        addType<UnitData> { R.layout.adapter_home_study_unit }
        addType<PlanData> { R.layout.adapter_home_study_plan }
        addType<ScheduleFoot> { R.layout.adapter_home_study_foot }
        addType<AwardData> { R.layout.adapter_home_study_activity }

        // onCreate runs once per new holder, so the unit click reads layoutPosition at tap time
        // instead of keeping a position that goes stale after items are inserted or removed.
        onCreate {
            when (itemViewType) {
                R.layout.adapter_home_study_unit -> {
                    val binding = getBindingOrNull<AdapterHomeStudyUnitBinding>() ?: return@onCreate
                    binding.contentLayout.setDebounceClickListener {
                        // Toggles the unit's child group, then sends a payload so only this
                        // header's arrow and icon are redrawn rather than the whole row.
                        expandOrCollapse(true)
                        notifyItemChanged(layoutPosition, NOTIFY_UNIT_EXPAND)
                    }
                }

                R.layout.adapter_home_study_plan -> {
                    // Plan listeners are not set here because they need the bound model, so onBind
                    // attaches them again on every full bind.
                    getBindingOrNull<AdapterHomeStudyPlanBinding>()
                }
            }
        }
        onBind {
            when (itemViewType) {
                R.layout.adapter_home_study_unit -> {
                    val binding = getBindingOrNull<AdapterHomeStudyUnitBinding>() ?: return@onBind
                    val data = getModel<UnitData>()
                    // getModelOrNull returns the first model only when it is an AwardData, so this
                    // is null when the list starts with something else.
                    val awardData = this@HomeStudyAdapter.getModelOrNull<AwardData>(0)
                    // An award entry at index 0 shifts every group index by one: a unit with
                    // itemGroupPosition 1 becomes groupPosition 0, takes the first colour and
                    // icon, and shows index 1.
                    val groupPosition = data.itemGroupPosition - (awardData?.run { 1 } ?: 0)

                    //icon颜色
                    val color = ItemStyleProvider.INSTANCE.getColor(groupPosition)
                    // When the style provider returns null, both cards fall back to colour 0.
                    binding.topBgView.setCardBackgroundColor(color?.first ?: 0)
                    binding.bottomBgView.setCardBackgroundColor(color?.second ?: 0)
                    //单元icon
                    binding.ivIcon.setImageResource(
                        ItemStyleProvider.INSTANCE.getIcon(
                            groupPosition,
                            data.itemExpand
                        ) ?: 0
                    )
                    //单元信息
                    binding.tvUnitIndex.text =
                        context.getString(R.string.unit_index, groupPosition + 1)
                    binding.tvUnitName.text = data.unit_name
                    // An expanded unit shows the arrow at 0 degrees and a collapsed one at 180;
                    // the payload path below uses the same rule.
                    binding.ivUnitArrow.rotation = if (data.itemExpand) 0f else 180f
                }

                R.layout.adapter_home_study_plan -> {
                    val binding = getBindingOrNull<AdapterHomeStudyPlanBinding>() ?: return@onBind
                    val data = getModel<PlanData>()
                    //课程当前学习状态
                    val isCurrent = data.plan_id == currentPlan?.plan_id
                    val isExpand = data.plan_id == expandPlanId
                    // The selected state marks the current plan's container, and every icon below
                    // picks its current or non-current variant from the same flag.
                    binding.containerLayout.isSelected = isCurrent
                    //课程名
                    binding.tvPlanName.text = data.name
                    //课程当前学习进度
                    updatePlanExpand(isExpand, binding, data)
                    // Status picks the three step icons: finished plans show all steps done,
                    // in-progress plans cascade through words, sentences and chat, and any other
                    // status shows every step at its start.
                    when (data.status) {
                        "FINISHED" -> {
                            // tvStudy text is not set here because updatePlanExpand hides that
                            // button for finished plans.
                            binding.ivPainWords.setImageResource(if (isCurrent) R.drawable.ic_current_yes_content_finished else R.drawable.ic_current_no_content_finished)
                            binding.ivPainSentences.setImageResource(if (isCurrent) R.drawable.ic_current_yes_content_finished else R.drawable.ic_current_no_content_finished)
                            binding.ivPainChats.setImageResource(if (isCurrent) R.drawable.ic_current_yes_content_finished else R.drawable.ic_current_no_content_finished)
                        }

                        "PROCESSING" -> {
                            binding.tvStudy.text = context.getString(R.string.study_continue)
                            // For example, words done and sentences not done give words finished,
                            // sentences processing and chat at its start; a later step counts only
                            // once every earlier step is done.
                            if (data.schedule_progress.words_finished) {
                                binding.ivPainWords.setImageResource(if (isCurrent) R.drawable.ic_current_yes_content_finished else R.drawable.ic_current_no_content_finished)

                                if (data.schedule_progress.sentences_finished) {
                                    binding.ivPainSentences.setImageResource(if (isCurrent) R.drawable.ic_current_yes_content_finished else R.drawable.ic_current_no_content_finished)

                                    if (data.schedule_progress.chat_finished) {
                                        binding.ivPainChats.setImageResource(if (isCurrent) R.drawable.ic_current_yes_content_finished else R.drawable.ic_current_no_content_finished)
                                    } else {
                                        binding.ivPainChats.setImageResource(if (isCurrent) R.drawable.ic_current_yes_chat_processing else R.drawable.ic_current_no_chat_processing)
                                    }
                                } else {
                                    binding.ivPainSentences.setImageResource(if (isCurrent) R.drawable.ic_current_yes_sentences_processing else R.drawable.ic_current_no_sentences_processing)
                                    binding.ivPainChats.setImageResource(if (isCurrent) R.drawable.ic_current_yes_chat_init else R.drawable.ic_current_no_chat_init)
                                }
                            } else {
                                binding.ivPainWords.setImageResource(if (isCurrent) R.drawable.ic_current_yes_words_processing else R.drawable.ic_current_no_words_processing)
                                binding.ivPainSentences.setImageResource(if (isCurrent) R.drawable.ic_current_yes_sentences_init else R.drawable.ic_current_no_sentences_init)
                                binding.ivPainChats.setImageResource(if (isCurrent) R.drawable.ic_current_yes_chat_init else R.drawable.ic_current_no_chat_init)
                            }
                        }

                        else -> {
                            // Covers every status other than FINISHED and PROCESSING, including an
                            // unknown string.
                            binding.tvStudy.text = context.getString(R.string.study)
                            binding.ivPainWords.setImageResource(if (isCurrent) R.drawable.ic_current_yes_words_init else R.drawable.ic_current_no_words_init)
                            binding.ivPainSentences.setImageResource(if (isCurrent) R.drawable.ic_current_yes_sentences_init else R.drawable.ic_current_no_sentences_init)
                            binding.ivPainChats.setImageResource(if (isCurrent) R.drawable.ic_current_yes_chat_init else R.drawable.ic_current_no_chat_init)
                        }
                    }
                    // Tapping the already expanded plan does nothing, so a plan cannot be
                    // collapsed by tapping it, and exactly one plan stays expanded once one has
                    // been chosen.
                    binding.planInfoLayout.setDebounceClickListener {
                        if (expandPlanId == data.plan_id) return@setDebounceClickListener
                        // Looks up the row index of the old expanded plan before the id changes;
                        // indexOfFirst gives -1 when that plan is not in the list.
                        val oldPosition =
                            models?.indexOfFirst { it is PlanData && it.plan_id == expandPlanId }
                        // The id has to change before either notify, because the payload pass
                        // calls updatePlanExpand, which compares each row with expandPlanId.
                        expandPlanId = data.plan_id
                        if (oldPosition != null && oldPosition >= 0) {
                            // The old row now fails the comparison and collapses, while the tapped
                            // row matches and expands, and neither row runs a full rebind.
                            notifyItemChanged(oldPosition, NOTIFY_STUDY_EXPAND)
                        }
                        notifyItemChanged(layoutPosition, NOTIFY_STUDY_EXPAND)
                    }
                    // The listeners hold the model from this bind, and the next bind of the holder
                    // replaces them.
                    binding.ivDetail.setDebounceClickListener {
                        planInfoAction.invoke(data.plan_id)
                    }
                    binding.tvStudy.setDebounceClickListener {
                        startScheduleAction.invoke(data)
                    }
                    binding.tvReview.setDebounceClickListener {
                        startScheduleAction.invoke(data)
                    }
                    binding.tvChatHistory.setDebounceClickListener {
                        chatHistoryAction.invoke(data)
                    }
                }
            }
        }
        // Each payload is applied on its own, so several queued payloads for one row are all
        // handled in turn.
        onPayload { payloads ->
            payloads.forEach { payload ->
                when (itemViewType) {
                    // The binding of an activity row is fetched, but nothing in it changes.
                    R.layout.adapter_home_study_activity -> {
                        getBindingOrNull<AdapterHomeStudyActivityBinding>()
                    }

                    R.layout.adapter_home_study_unit -> {
                        // return@forEach skips only this payload when the binding is missing, not
                        // the rest of the list.
                        val binding = getBindingOrNull<AdapterHomeStudyUnitBinding>() ?: return@forEach
                        val item = getModel<UnitData>()
                        when (payload) {
                            NOTIFY_UNIT_EXPAND -> {
                                binding.ivUnitArrow.rotation = if (item.itemExpand) 0f else 180f
                                val awardData = this@HomeStudyAdapter.getModelOrNull<AwardData>(0)
                                val groupPosition =
                                    item.itemGroupPosition - (awardData?.run { 1 } ?: 0)
                                binding.ivIcon.setImageResource(
                                    ItemStyleProvider.INSTANCE.getIcon(
                                        groupPosition,
                                        item.itemExpand
                                    ) ?: 0
                                )
                            }
                        }
                    }

                    R.layout.adapter_home_study_plan -> {
                        val binding = getBindingOrNull<AdapterHomeStudyPlanBinding>() ?: return@forEach
                        val item = getModel<PlanData>()
                        when (payload) {
                            // Only the expand layout and the status icon are refreshed here; the
                            // step icons and the current-plan highlight still need a full bind.
                            NOTIFY_STUDY_EXPAND -> {
                                //课程当前学习进度
                                updatePlanExpand(item.plan_id == expandPlanId, binding, item)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the plan without notifying, so rows drawn before the call keep their old highlight
     * until they are rebound.
     */
    fun setCurrentPlan(plan: CurrentPlan?) {
        currentPlan = plan
    }

    /**
     * Replaces the expanded id without notifying, so neither the old nor the new row changes on
     * screen until it is rebound.
     */
    fun setExpandPlanId(planId: String) {
        expandPlanId = planId
    }

    /**
     * 课程内容折叠与展开
     */
    fun updatePlanExpand(
        isExpand: Boolean,
        binding: AdapterHomeStudyPlanBinding,
        data: PlanData
    ) {
        // Collapsed rows keep a 44dp end margin, and expanded rows drop it to use the full width.
        binding.planInfoLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginEnd = if (isExpand) 0 else DimenUtils.getDp2px(44)
        }
        // Expanding lifts the one-line limit on the plan name and shows the arrow, the detail
        // icon, the divider and the step contents.
        if (isExpand) {
            binding.tvPlanName.maxLines = Int.MAX_VALUE
            binding.ivArrow.alpha = 1f
            binding.ivDetail.visibility = View.VISIBLE
            binding.lineView.visibility = View.VISIBLE
            binding.studyContentGroup.visibility = View.VISIBLE
            binding.expandView.visibility = View.VISIBLE
            // Finished plans swap the study button for review and chat history buttons and always
            // hide the schedule count.
            if (data.status == "FINISHED") {
                binding.tvStudy.visibility = View.GONE
                binding.scheduleCountGroup.visibility = View.GONE
                binding.tvChatHistory.visibility = View.VISIBLE
                binding.tvReview.visibility = View.VISIBLE
            } else {
                binding.tvStudy.visibility = View.VISIBLE
                val user = SessionManager.userFlow.value
                // A plan counts as unlocked when the signed-in user has an active VIP flag or the
                // plan itself is UNLOCK; with no user, only the plan's own status counts.
                val hasUnlock = user?.vip_active == true || data.lock_status == "UNLOCK"
                // The schedule count is shown only while the plan is still locked for this user.
                binding.scheduleCountGroup.isGone = hasUnlock
                binding.tvChatHistory.visibility = View.GONE
                binding.tvReview.visibility = View.GONE
            }
        } else {
            // Collapsing hides every expandable view, including all action buttons, whatever the
            // status.
            binding.tvPlanName.maxLines = 1
            binding.ivArrow.alpha = 0f
            binding.ivDetail.visibility = View.GONE
            binding.lineView.visibility = View.GONE
            binding.studyContentGroup.visibility = View.GONE
            binding.expandView.visibility = View.GONE
            binding.tvStudy.visibility = View.GONE
            binding.scheduleCountGroup.visibility = View.GONE
            binding.tvChatHistory.visibility = View.GONE
            binding.tvReview.visibility = View.GONE
        }
        // Any lock status other than UNLOCK shows the lock icon, whatever the progress; an
        // unlocked plan picks its icon from status and whether it is the current plan.
        binding.ivPlanStatus.setImageResource(
            if (data.lock_status == "UNLOCK") {
                when (data.status) {
                    "FINISHED" -> {
                        R.drawable.ic_plan_current_complete
                    }

                    "PROCESSING" -> {
                        if (data.plan_id == currentPlan?.plan_id) {
                            when {
                                // Sentences is checked before words, so a plan with both done
                                // shows progress3, one with only words done shows progress2, and
                                // any other shows progress1.
                                data.schedule_progress.sentences_finished -> {
                                    R.drawable.ic_plan_current_yes_progress3
                                }

                                data.schedule_progress.words_finished -> {
                                    R.drawable.ic_plan_current_yes_progress2
                                }

                                else -> {
                                    R.drawable.ic_plan_current_yes_progress1
                                }
                            }
                        } else {
                            when {
                                data.schedule_progress.sentences_finished -> {
                                    R.drawable.ic_plan_current_no_progress3
                                }

                                data.schedule_progress.words_finished -> {
                                    R.drawable.ic_plan_current_no_progress2
                                }

                                else -> {
                                    R.drawable.ic_plan_current_no_progress1
                                }
                            }
                        }
                    }

                    else -> {
                        // Plans that are not yet started, or have an unknown status, show the
                        // first progress stage in their current or non-current variant.
                        if (data.plan_id == currentPlan?.plan_id) {
                            R.drawable.ic_plan_current_yes_progress1
                        } else {
                            R.drawable.ic_plan_current_no_progress1
                        }
                    }
                }
            } else {
                R.drawable.ic_plan_current_lock
            }
        )
    }

    /**
     * Returns the id last set by a tap or by setExpandPlanId, so a caller can keep the same plan
     * expanded when it reloads the list.
     */
    fun getExpandPlanId(): String {
        return expandPlanId
    }

    /**
     * These strings are the payloads passed to notifyItemChanged above and matched in onPayload,
     * so both sides must use the same constant.
     */
    companion object {
        private const val NOTIFY_UNIT_EXPAND = "NOTIFY_UNIT_EXPAND"
        private const val NOTIFY_STUDY_EXPAND = "NOTIFY_STUDY_EXPAND"
    }
}
