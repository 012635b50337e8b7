/*
 * Shows saved notes in a RecyclerView, choosing a words layout or a sentences layout for each
 * note. Words rows build three nested lists once, when the holder is created: phonetic chips,
 * parts of speech and word forms. Each bind then fills those lists according to the note's
 * isExpand flag. toggleExpand keeps at most one note expanded at a time. A "voice" payload
 * refreshes play highlighting from playTag without a full rebind. Taps, long presses and voice
 * clicks are passed to the deleteAction and voicePlay callbacks supplied by the caller.
 */
package com.velvavik.kittentalk.ui.note

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ClickDebouncer
import app.util.DimenUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.data.ExchangeData
import com.velvavik.kittentalk.data.NoteData
import com.velvavik.kittentalk.data.PartData
import com.velvavik.kittentalk.data.VoicePhoneTic
import com.velvavik.kittentalk.data.enums.Events
import com.velvavik.kittentalk.data.enums.PhoneTic
import com.velvavik.kittentalk.databinding.AdapterNoteExchangeItemBinding
import com.velvavik.kittentalk.databinding.AdapterNoteItemSentencesBinding
import com.velvavik.kittentalk.databinding.AdapterNoteItemWordsBinding
import com.velvavik.kittentalk.databinding.AdapterNotePartItemBinding
import com.velvavik.kittentalk.databinding.AdapterNoteVoiceItemBinding

/**
 * The nested lists get touch listeners that pass events to the row layout without calling
 * performClick, and this annotation silences the lint warning about that.
 */
@SuppressLint("ClickableViewAccessibility")
class NoteTabAdapter(
    val deleteAction: (model: NoteData, anchorView: View) -> Unit,
    val voicePlay: (model: NoteData?, phoneTic: PhoneTic) -> Unit
) : BindingAdapter() {

    /**
     * A tap on an expanded note only collapses it. A tap on any other note first collapses every
     * expanded note, then expands this one, so the list behaves like an accordion.
     */
    fun toggleExpand(noteData: NoteData, layoutPosition: Int) {
        if (noteData.isExpand) {
            noteData.isExpand = false
            notifyItemChanged(layoutPosition)
            // Returning early means a collapse skips the expand event report further down.
            return
        }

        // Any expanded note is redrawn at its index in models so its row switches to the collapsed
        // layout.
        models?.filterIsInstance<NoteData>()
            ?.filter {
                it.isExpand
            }
            ?.forEach {
                it.isExpand = false
                notifyItemChanged(models!!.indexOf(it))
            }
        noteData.isExpand = true
        notifyItemChanged(layoutPosition)

        // This is reached only on the expand path, so only expansions are reported.
        App.viewModel.eventReport(Events.NOTE_TAB_EXPAND_CLICK)
    }

    init {

        // Any practice_type other than exactly "words" falls through to the sentences layout.
        addType<NoteData> { if (practice_type == "words") R.layout.adapter_note_item_words else R.layout.adapter_note_item_sentences }
        // This runs once per new view holder, so nested adapters and touch listeners are created
        // once and reused; onBind only swaps their models.
        onCreate {
            // Sentences rows have no nested lists, so there is nothing to set up for them here.
            if (itemViewType == R.layout.adapter_note_item_words) {

                val binding = getBindingOrNull<AdapterNoteItemWordsBinding>() ?: return@onCreate
                binding.voiceRecycler.apply {
                    // Forwarding touches lets a tap or long press on a nested list still reach the
                    // row's expand and delete handlers.
                    setOnTouchListener { _, event ->
                        onVoiceTouch(binding, event)
                    }
                    // Flexbox wraps the phonetic chips onto new lines when they don't fit on one
                    // row.
                    layoutManager = FlexboxLayoutManager(this@onCreate.context)
                }.setup {
                    addType<VoicePhoneTic> { R.layout.adapter_note_voice_item }
                    onBind {
                        val binding = getBindingOrNull<AdapterNoteVoiceItemBinding>() ?: return@onBind
                        val voicePhoneTic = getModel<VoicePhoneTic>()

                        binding.tvVoice.text = if (voicePhoneTic.phoneTic == PhoneTic.AM)
                            context.getString(R.string.phone_tic_am, voicePhoneTic.data)
                        else
                            context.getString(R.string.phone_tic_en, voicePhoneTic.data)

                        // VoicePhoneTic holds no link to its note, so the chip reads the outer
                        // models at the outer holder's current position; for outer row 3 that is
                        // models[3].
                        val noteData = this@NoteTabAdapter.models?.get(this@onCreate.layoutPosition) as? NoteData
                        // Only the chip whose accent equals playTag is highlighted; with playTag
                        // EN the EN chip is selected and the AM chip is not.
                        binding.ivVoice.isSelected = noteData?.playTag == voicePhoneTic.phoneTic

                        // The ClickDebouncer scope supplies the setDebounceClickListener extension
                        // used below.
                        with(ClickDebouncer) {
                            binding.root.setDebounceClickListener {
                                voicePlay(noteData, voicePhoneTic.phoneTic)
                            }
                        }
                    }

                    // The payload path only recomputes the chip's selected state and leaves its
                    // text alone.
                    onPayload {
                        val binding = getBindingOrNull<AdapterNoteVoiceItemBinding>() ?: return@onPayload
                        val voicePhoneTic = getModel<VoicePhoneTic>()


                        it.forEach {
                            // Only the "voice" payload is handled here; any other payload is
                            // ignored.
                            if (it == "voice") {
                                val noteData =
                                    this@NoteTabAdapter.models?.get(this@onCreate.layoutPosition) as? NoteData
                                binding.ivVoice.isSelected = noteData?.playTag == voicePhoneTic.phoneTic
                            }
                        }
                    }
                }
                binding.notePartRecycler.apply {
                    setOnTouchListener { _, event ->
                        onPartTouch(binding, event)
                    }
                }.linear().dividerSpace(with(DimenUtils) { 10.dp2px })
                    .setup {
                        addType<PartData> { R.layout.adapter_note_part_item }

                        onBind {
                            val binding = getBindingOrNull<AdapterNotePartItemBinding>() ?: return@onBind
                            val partData = getModel<PartData>()
                            // For the fallback part built in onBind, this shows the note's whole
                            // translation content.
                            binding.tvPartDesc.text = partData.partMeansStr
                            // A blank part name, as in the fallback PartData("", ...), hides the
                            // label, leaving only the meanings.
                            if (partData.part.isBlank()) {
                                binding.tvPartName.visibility = View.GONE
                            } else {
                                binding.tvPartName.visibility = View.VISIBLE
                                binding.tvPartName.text = partData.part
                            }
                        }
                    }
                binding.noteExchangeRecycler.apply {
                    setOnTouchListener { _, event ->
                        onExchangeTouch(binding, event)
                    }
                }.linear().dividerSpace(with(DimenUtils) { 10.dp2px })
                    .setup {
                        addType<ExchangeData> { R.layout.adapter_note_exchange_item }

                        onBind {
                            val binding =
                                getBindingOrNull<AdapterNoteExchangeItemBinding>() ?: return@onBind
                            val exchangeData = getModel<ExchangeData>()
                            binding.tvExchangeName.text = exchangeData.key
                            binding.tvExchangeDesc.text = exchangeData.exchangeStr
                        }
                    }
            }
        }
        // A "voice" payload updates only the play icons, so the row does not redraw its text or
        // collapse state.
        onPayload {
            it.forEach {
                if (it == "voice") {
                    val noteData = getModel<NoteData>()

                    if (itemViewType == R.layout.adapter_note_item_words) {
                        val binding =
                            getBindingOrNull<AdapterNoteItemWordsBinding>() ?: return@forEach
                        // The plain icon lights up whenever any accent is playing, whichever
                        // accent it is.
                        binding.ivNormalVoice.isSelected = noteData.playTag != null

                        with(noteData.word_info.translate_info.phonetic_symbol) {
                            // This uses the same test as onBind. With no phonetics only the single
                            // expand icon exists; otherwise the payload is passed on to every chip
                            // so each one compares its own accent. A null models list gives a
                            // count of 0.
                            if (ph_am.isEmpty() && ph_en.isEmpty()) {
                                binding.ivExpandVoice.isSelected = noteData.playTag != null
                            } else {
                                binding.voiceRecycler.bindingAdapter.notifyItemRangeChanged(
                                    0,
                                    binding.voiceRecycler.bindingAdapter.models?.size ?: 0,
                                    "voice"
                                )
                            }
                        }
                    } else if (itemViewType == R.layout.adapter_note_item_sentences) {

                        val binding =
                            getBindingOrNull<AdapterNoteItemSentencesBinding>() ?: return@forEach

                        binding.ivNormalVoice.isSelected = noteData.playTag != null
                        binding.ivExpandVoice.isSelected = noteData.playTag != null
                    }
                }
            }
        }

        // A full bind redraws everything. Listeners are set again on each bind so they capture the
        // note now shown in this recycled holder.
        onBind {
            val noteData = this.getModel<NoteData>()
            if (itemViewType == R.layout.adapter_note_item_words) {
                val binding = getBindingOrNull<AdapterNoteItemWordsBinding>() ?: return@onBind

                binding.tvNoteName.text = noteData.word_info.text
                binding.ivNormalVoice.isSelected = noteData.playTag != null

                if (noteData.isExpand) {
                    binding.tvNoteName.maxLines = Int.MAX_VALUE
                    binding.ivNormalVoice.visibility = View.GONE
                    binding.ivFold.visibility = View.VISIBLE
                    binding.tvFoldNotePart.visibility = View.GONE
                    binding.tvFoldNoteDesc.visibility = View.GONE

                    with(noteData.word_info.translate_info.phonetic_symbol) {
                        if (ph_am.isEmpty() && ph_en.isEmpty()) {
                            binding.ivExpandVoice.visibility = View.VISIBLE
                            binding.ivExpandVoice.isSelected = noteData.playTag != null
                            binding.voiceRecycler.visibility = View.GONE
                        } else {
                            binding.ivExpandVoice.visibility = View.GONE
                            binding.voiceRecycler.visibility = View.VISIBLE
                            // Chips go in AM then EN order and only non-empty symbols are added.
                            // For example, ph_am "x" with an empty ph_en gives one AM chip.
                            binding.voiceRecycler.models = mutableListOf<VoicePhoneTic>().apply {
                                if (ph_am.isNotEmpty()) {
                                    add(VoicePhoneTic(ph_am, PhoneTic.AM))
                                }
                                if (ph_en.isNotEmpty()) {
                                    add(VoicePhoneTic(ph_en, PhoneTic.EN))
                                }
                            }
                        }
                    }
                    binding.groupPart.visibility = View.VISIBLE
                    // When there are no parts, a single unnamed part holding the content string is
                    // shown instead, so the parts group is never empty.
                    binding.notePartRecycler.models =
                        noteData.word_info.translate_info.parts.takeIf {
                            it.isNotEmpty()
                        } ?: listOf(PartData("", listOf(noteData.word_info.translate_info.content)))

                    // The word-form group is shown only when there is at least one exchange entry.
                    if (noteData.word_info.translate_info.exchangeDataList.isEmpty()) {
                        binding.groupExchange.visibility = View.GONE
                    } else {
                        binding.groupExchange.visibility = View.VISIBLE
                        binding.noteExchangeRecycler.models = noteData.word_info.translate_info.exchangeDataList
                    }
                } else {
                    // The collapsed state shows one line of the name plus a short summary, and
                    // hides every expanded-only view.
                    binding.tvNoteName.maxLines = 1
                    binding.ivNormalVoice.visibility = View.VISIBLE
                    binding.ivExpandVoice.visibility = View.GONE
                    binding.voiceRecycler.visibility = View.GONE
                    binding.ivFold.visibility = View.GONE
                    binding.tvFoldNoteDesc.visibility = View.VISIBLE
                    binding.groupPart.visibility = View.GONE
                    binding.groupExchange.visibility = View.GONE

                    // foldDesc is split into a part tag and its text; a blank tag hides the tag
                    // view.
                    val (tag, content) = noteData.word_info.translate_info.foldDesc
                    if (tag.isBlank()) {
                        binding.tvFoldNotePart.visibility = View.GONE
                    } else {
                        binding.tvFoldNotePart.visibility = View.VISIBLE
                        binding.tvFoldNotePart.text = tag
                    }
                    binding.tvFoldNoteDesc.text = content

                }
                // These listeners are set outside the expand branches, so they stay active in both
                // states; only visibility decides which icon can be tapped.
                binding.ivExpandVoice.setOnClickListener {
                    onWordsExpandVoiceClick(noteData)
                }
                binding.ivNormalVoice.setOnClickListener {
                    onWordsNormalVoiceClick(noteData)
                }
                binding.layout.setOnClickListener {
                    // The holder is passed so toggleExpand reads the row's layout position at
                    // click time, not at bind time.
                    onWordsContentClick(noteData, this@onBind)
                }
                binding.layout.setOnLongClickListener {

                    // Returning true consumes the long press, so a click is not also delivered
                    // after the delete prompt.
                    deleteAction(noteData, binding.layout)
                    true
                }
            } else if (itemViewType == R.layout.adapter_note_item_sentences) {
                val binding =
                    getBindingOrNull<AdapterNoteItemSentencesBinding>() ?: return@onBind

                binding.tvNoteName.text = noteData.word_info.text
                binding.tvNoteTrans.text = noteData.word_info.translate_info.content

                // Both icons follow playTag, and the expand state decides which of the two is
                // visible.
                binding.ivNormalVoice.isSelected = noteData.playTag != null
                binding.ivExpandVoice.isSelected = noteData.playTag != null

                if (noteData.isExpand) {

                    binding.ivFold.visibility = View.VISIBLE
                    binding.ivNormalVoice.visibility = View.GONE
                    binding.tvNoteName.maxLines = Int.MAX_VALUE
                    binding.tvNoteTrans.maxLines = Int.MAX_VALUE
                    binding.ivExpandVoice.visibility = View.VISIBLE

                } else {

                    binding.ivFold.visibility = View.GONE
                    binding.ivNormalVoice.visibility = View.VISIBLE
                    binding.tvNoteName.maxLines = 1
                    binding.tvNoteTrans.maxLines = 1
                    binding.ivExpandVoice.visibility = View.GONE

                }

                binding.ivExpandVoice.setOnClickListener {
                    onSentencesExpandVoiceClick(noteData)
                }
                binding.ivNormalVoice.setOnClickListener {
                    onSentencesNormalVoiceClick(noteData)
                }
                binding.layout.setOnClickListener {
                    // Sentences rows reuse the words handler, so they expand and collapse by the
                    // same accordion rule.
                    onWordsContentClick(noteData, this@onBind)
                }
                binding.layout.setOnLongClickListener {
                    deleteAction(noteData, binding.layout)
                    true
                }
            }
        }
    }

    // Touches on the nested lists are handed to the item's content layout.
    private fun onVoiceTouch(binding: AdapterNoteItemWordsBinding, event: MotionEvent) =
        binding.layout.onTouchEvent(event)

    /**
     * The listener returns the layout's result; when that is true, the nested list's own
     * onTouchEvent is skipped.
     */
    private fun onExchangeTouch(binding: AdapterNoteItemWordsBinding, event: MotionEvent) =
        binding.layout.onTouchEvent(event)


    private fun onPartTouch(binding: AdapterNoteItemWordsBinding, event: MotionEvent) =
        binding.layout.onTouchEvent(event)

    /**
     * Each of these row-level voice clicks asks for PhoneTic.AM; only the phonetic chips can
     * request EN.
     */
    private fun onWordsNormalVoiceClick(data: NoteData) {
        voicePlay(data, PhoneTic.AM)
    }

    private fun onWordsExpandVoiceClick(data: NoteData) {
        voicePlay(data, PhoneTic.AM)
    }

    /**
     * This is shared by both layouts and just forwards to toggleExpand with the holder's position.
     */
    private fun onWordsContentClick(data: NoteData, viewHolder: BindingViewHolder) {
        toggleExpand(data, viewHolder.layoutPosition)
    }

    private fun onSentencesNormalVoiceClick(data: NoteData) {
        voicePlay(data, PhoneTic.AM)
    }

    private fun onSentencesExpandVoiceClick(data: NoteData) {
        voicePlay(data, PhoneTic.AM)
    }
}
