/*
 * Shows a dictionary lookup for one piece of text as a bottom sheet, with the text itself,
 * phonetic entries that can be played, meanings grouped by part of speech, other word forms and a
 * button for the note state. The Factory builds the sheet through the XPopup builder, and onCreate
 * binds the layout and fills up to three RecyclerViews from the given TranslateInfo. Taps on play
 * and on the note button only call the caller's lambdas. The caller then reports results back
 * through updatePlayingTag and updateInNoteState, which redraw the voice items and the button.
 * Both update methods go through mBinding, so they need onCreate to have run first.
 */
package com.velvavik.kittentalk.ui.study

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.data.ExchangeData
import com.velvavik.kittentalk.data.PartData
import com.velvavik.kittentalk.data.TranslateInfo
import com.velvavik.kittentalk.data.VoicePhoneTic
import com.velvavik.kittentalk.data.enums.PhoneTic
import com.velvavik.kittentalk.databinding.AdapterNoteExchangeItemBinding
import com.velvavik.kittentalk.databinding.AdapterNotePartItemBinding
import com.velvavik.kittentalk.databinding.AdapterNoteVoiceItemBinding
import com.velvavik.kittentalk.databinding.PopupDictTranslateBinding
import app.util.ClickDebouncer.setDebounceClickListener
import app.util.DimenUtils

/**
 * Lint wants the (Context, AttributeSet) constructor for a View; this class is only built in code,
 * so the warning is silenced.
 */
@SuppressLint("ViewConstructor")
class DictTranslatePopup(
    context: Context,
    private val content: String,
    private val translateInfo: TranslateInfo,
    private val operateAction: (TranslateInfo) -> Unit,
    private val voicePlayAction: (String, PhoneTic) -> Unit,
    private val needPaddingBottom: Boolean
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_dict_translate
    }

    /**
     * Caps the sheet at 560dp, converted to pixels, however long the meaning lists get.
     */
    override fun getMaxHeight(): Int {
        return DimenUtils.getDp2px(560)
    }

    /**
     * Bound in onCreate from popupImplView; any access before that throws.
     */
    private lateinit var mBinding: PopupDictTranslateBinding

    /**
     * Accent that is playing now, or null when nothing plays; voice items compare it with their
     * own accent to set their selected state.
     */
    private var playTag: PhoneTic? = null

    override fun onCreate() {
        super.onCreate()
        mBinding = PopupDictTranslateBinding.bind(popupImplView)
        // Pads the bottom by the navigation bar height so the last rows and the button are not
        // covered by the system bar.
        if (needPaddingBottom) {
            mBinding.root.setPadding(
                0, 0, 0,
                ImmersionBar.getNavigationBarHeight(context)
            )
        }
        // 内容
        mBinding.tvDictName.text = content

        // 是否已在笔记中
        updateInNoteState(translateInfo.already_in_practice_record)

        // 发音
        val phoneticSymbol = translateInfo.phonetic_symbol
        // With neither phonetic string present there is nothing to list, so a single icon plays
        // the whole content with the AM accent.
        if (phoneticSymbol.ph_am.isEmpty() && phoneticSymbol.ph_en.isEmpty()) {
            mBinding.ivExpandVoice.visibility = View.VISIBLE
            mBinding.voiceRecycler.visibility = View.GONE
            mBinding.ivExpandVoice.setOnClickListener {
                voicePlayAction.invoke(
                    content,
                    PhoneTic.AM
                )
            }
        } else {
            mBinding.ivExpandVoice.visibility = View.GONE
            mBinding.voiceRecycler.visibility = View.VISIBLE
            // Flexbox lets the one or two phonetic chips sit side by side and wrap.
            mBinding.voiceRecycler.layoutManager = FlexboxLayoutManager(context)
            mBinding.voiceRecycler.setup {
                addType<VoicePhoneTic> { R.layout.adapter_note_voice_item }
                // Partial refresh sent by updatePlayingTag with the "voice" payload; it only flips
                // the selected state and leaves the text as it is.
                onPayload { payloads ->
                    val binding = getBindingOrNull<AdapterNoteVoiceItemBinding>() ?: return@onPayload
                    val model = getModel<VoicePhoneTic>()
                    if (payloads.contains("voice")) {
                        binding.ivVoice.isSelected = playTag == model.phoneTic
                    }
                }
                onBind {
                    val binding = getBindingOrNull<AdapterNoteVoiceItemBinding>() ?: return@onBind
                    val model = getModel<VoicePhoneTic>()
                    binding.tvVoice.text = if (model.phoneTic == PhoneTic.AM) {
                        context.getString(R.string.phone_tic_am, model.data)
                    } else {
                        context.getString(R.string.phone_tic_en, model.data)
                    }
                    binding.ivVoice.isSelected = playTag == model.phoneTic
                    binding.root.setDebounceClickListener {
                        voicePlayAction.invoke(content, model.phoneTic)
                    }
                }
            }
            // AM comes before EN, and an empty string drops that entry, so the list holds one or
            // two items.
            mBinding.voiceRecycler.models = mutableListOf<VoicePhoneTic>().apply {
                if (phoneticSymbol.ph_am.isNotEmpty()) {
                    add(VoicePhoneTic(phoneticSymbol.ph_am, PhoneTic.AM))
                }
                if (phoneticSymbol.ph_en.isNotEmpty()) {
                    add(VoicePhoneTic(phoneticSymbol.ph_en, PhoneTic.EN))
                }
            }
        }

        // 词性
        val parts = translateInfo.parts
        // With no parts, a single entry with a blank part and the plain translation is made, so
        // the list still shows a meaning; the blank part hides the label at bind time.
        val partData =
            if (parts.isEmpty()) listOf(
                PartData(
                    "",
                    listOf(translateInfo.content)
                )
            ) else parts
        mBinding.notePartRecycler.linear().dividerSpace(DimenUtils.getDp2px(10)).setup {
            addType<PartData> { R.layout.adapter_note_part_item }
            onBind {
                val model = getModel<PartData>()
                val binding = getBindingOrNull<AdapterNotePartItemBinding>() ?: return@onBind
                binding.tvPartDesc.text = model.partMeansStr
                if (model.part.isBlank()) {
                    binding.tvPartName.visibility = View.GONE
                } else {
                    binding.tvPartName.visibility = View.VISIBLE
                    binding.tvPartName.text = model.part
                }
            }
        }
        mBinding.notePartRecycler.models = partData

        // 其他形态
        val exchangeDataList = translateInfo.exchangeDataList
        // Hides the whole other-forms group, title included, when there is nothing to list.
        if (exchangeDataList.isEmpty()) {
            mBinding.groupExchange.visibility = View.GONE
        } else {
            mBinding.groupExchange.visibility = View.VISIBLE
            mBinding.noteExchangeRecycler.linear().dividerSpace(DimenUtils.getDp2px(10)).setup {
                addType<ExchangeData> { R.layout.adapter_note_exchange_item }
                onBind {
                    val model = getModel<ExchangeData>()
                    val binding = getBindingOrNull<AdapterNoteExchangeItemBinding>() ?: return@onBind
                    binding.tvExchangeName.text = model.key
                    binding.tvExchangeDesc.text = model.exchangeStr
                }
            }
            mBinding.noteExchangeRecycler.models = exchangeDataList
        }

        // 操作
        mBinding.tvNoteOperate.setOnClickListener {
            // Hands over the same TranslateInfo object whose already_in_practice_record flag
            // updateInNoteState keeps up to date.
            operateAction.invoke(translateInfo)
        }
    }

    /**
     * When content is given, the update only applies to this popup's own text: a result for "cats"
     * reaching a popup for "cat" returns at once with nothing changed.
     */
    fun updateInNoteState(isInNote: Boolean, content: String? = null) {
        if (content != null && content != this.content) {// 内容不一致
            return
        }
        // Writes the flag back into the shared TranslateInfo, so the next operateAction call sees
        // the new state.
        translateInfo.already_in_practice_record = isInNote
        if (isInNote) {
            mBinding.tvNoteOperate.text = context.getString(R.string.dict_in_note_yes)
            mBinding.tvNoteOperate.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.c_333333
                )
            )
            mBinding.tvNoteOperate.setBackgroundResource(
                R.drawable.dict_in_note_yes_bg_shape
            )
        } else {
            mBinding.tvNoteOperate.text = context.getString(R.string.dict_in_note_no)
            mBinding.tvNoteOperate.setTextColor(ContextCompat.getColor(context, R.color.c_main))
            mBinding.tvNoteOperate.setBackgroundResource(R.drawable.dict_in_note_no_bg_shape)
        }
    }

    fun updatePlayingTag(phoneTic: PhoneTic?) {
        try {
            playTag = phoneTic
            // The single play icon shows as selected while any accent plays.
            mBinding.ivExpandVoice.isSelected = phoneTic != null
            // Refreshes every voice item with the "voice" payload; null models give a count of 0,
            // and any exception, including an unbound mBinding, is printed and dropped.
            mBinding.voiceRecycler.bindingAdapter
                .notifyItemRangeChanged(0, mBinding.voiceRecycler.models?.size ?: 0, "voice")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object Factory {
        fun create(
            context: Context,
            content: String,
            translateInfo: TranslateInfo,
            operateAction: (TranslateInfo) -> Unit,
            voicePlayAction: (String, PhoneTic) -> Unit,
            needPaddingBottom: Boolean = false
        ): DictTranslatePopup {
            // asCustom returns the base popup type, so the result is cast back to this class for
            // the caller.
            return XPopup.Builder(context)
                .isViewMode(true)
                .isLightNavigationBar(true)
                .navigationBarColor(-1)
                .asCustom(
                    DictTranslatePopup(
                        context,
                        content,
                        translateInfo,
                        operateAction,
                        voicePlayAction,
                        needPaddingBottom
                    )
                ) as DictTranslatePopup
        }
    }
}
