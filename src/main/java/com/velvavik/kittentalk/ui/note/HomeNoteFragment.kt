/*
 * Shows a three-page pager of note lists (all, words, sentences) under a custom title strip, and
 * plays note audio on request. initView calls initTab, which sets up the pager adapter, then the
 * title navigator whose clicks jump the pager, and finally forwards the pager's scroll callbacks
 * to the strip so the selected title restyles. createObserver watches voiceUrlLiveData, and each
 * emitted triple plays through a VoicePlayer created on first use. The player's start and complete
 * callbacks push the note with its PhoneTic, or with null, into notePlayChangeLiveData. The player
 * is stopped on pause, and released and cleared when the view is destroyed, so the next request
 * builds a fresh one.
 */
package com.velvavik.kittentalk.ui.note

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.base.BaseFragment
import com.velvavik.kittentalk.data.NoteData
import com.velvavik.kittentalk.data.enums.Events
import com.velvavik.kittentalk.data.enums.PhoneTic
import com.velvavik.kittentalk.databinding.FragmentHomeNoteBinding
import com.velvavik.kittentalk.databinding.LayoutNoteTabItemBinding
import com.velvavik.kittentalk.util.VoicePlayer
import kotlin.reflect.KClass
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import app.util.DimenUtils.dp2px

class HomeNoteFragment(
    override val vmClass: KClass<NoteTabViewModel> = NoteTabViewModel::class
) : BaseFragment<FragmentHomeNoteBinding, NoteTabViewModel>() {

    override fun createObserver() {
        // Observing with viewLifecycleOwner ties delivery to the view's lifetime, the same span
        // the player lives for between creation in playVoice and release in onDestroyView.
        mViewModel.voiceUrlLiveData.observe(viewLifecycleOwner, { playVoice(it) })
    }

    override fun getTitleBarView(): View? = mBinding.magicTab

    override fun initView(savedInstanceState: Bundle?) {
        initTab()
    }

    /**
     * Tab 数据
     */
    private val mTitleStrList: List<String> by lazy {
        // The order must match the pager positions in createFragment: index 0 is all, 1 is words
        // and 2 is sentences, since a title click selects the page with the same index.
        listOf(
                getString(R.string.note_tab_all),
                getString(R.string.note_tab_words),
                getString(R.string.note_tab_sentences)
        )
    }

    /**
     * Tab
     */
    fun initTab() {
        val binding = mBinding
        // 初始化Pager
        binding.noteVp.offscreenPageLimit = 3
        binding.noteVp.adapter = object : FragmentStateAdapter(this) {
            // Positions 1 and 2 pass a type string; position 0, or any other value, falls into
            // else and passes null, which is the all tab.
            override fun createFragment(position: Int): Fragment = when (position) {
                1 -> NoteTabFragment.newInstance("words")
                2 -> NoteTabFragment.newInstance("sentences")
                else -> NoteTabFragment.newInstance(null)
            }

            // This fixed 3 must equal mTitleStrList.size, the navigator's count, or titles and
            // pages stop lining up.
            override fun getItemCount(): Int = 3
        }

        binding.magicTab.apply {
            // 初始化指示器，点击标题切换Pager
            val navigator = CommonNavigator(requireContext())
            // With adjust mode off, each title keeps its own width plus the 24dp end margin
            // instead of being spread across the strip.
            navigator.setAdjustMode(false)
            navigator.setAdapter(object : CommonNavigatorAdapter() {
                override fun getCount(): Int = mTitleStrList.size

                // No separate indicator is drawn; the underline is each title's own lineView,
                // shown and hidden by the change listener below.
                override fun getIndicator(context: Context?): IPagerIndicator? = null

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val titleView = CommonPagerTitleView(context)
                    val itemBinding = LayoutNoteTabItemBinding.inflate(LayoutInflater.from(context), null, false)
                    val tvTitle = itemBinding.tvTabName
                    // The cast requires tvTabName's parent in this item layout to be a
                    // ConstraintLayout; the item is inflated with no parent, but the child's
                    // params still come from that layout.
                    val params = tvTitle.layoutParams as ConstraintLayout.LayoutParams
                    params.marginEnd = 24.dp2px
                    tvTitle.layoutParams = params
                    itemBinding.tvTabName.text = mTitleStrList[index]
                    // Every title starts at the selected size of 20f; onDeselected shrinks the
                    // others to 16f once the navigator reports the current selection.
                    itemBinding.tvTabName.textSize = 20f
                    // Passing false jumps straight to the page without scrolling through the ones
                    // between; the strip then learns of the change through onPageSelected below.
                    itemBinding.tvTabName.setOnClickListener { binding.noteVp.setCurrentItem(index, false) }
                    titleView.setContentView(itemBinding.root)
                    titleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        // 未选中
                        override fun onDeselected(index: Int, count: Int) {
                            itemBinding.tvTabName.textSize = 16f
                            itemBinding.tvTabName.setTextColor(ContextCompat.getColor(context, R.color.c_999999))
                            itemBinding.lineView.visibility = View.GONE
                        }

                        // onLeave and onEnter are empty, so the style switches at once on
                        // selection instead of blending with the scroll percent.
                        override fun onLeave(index: Int, count: Int, percent: Float, leftToRight: Boolean) {}

                        // 选中
                        override fun onSelected(index: Int, count: Int) {
                            itemBinding.tvTabName.textSize = 20f
                            itemBinding.tvTabName.setTextColor(ContextCompat.getColor(context, R.color.c_333333))
                            itemBinding.lineView.visibility = View.VISIBLE
                        }

                        override fun onEnter(index: Int, count: Int, percent: Float, leftToRight: Boolean) {}
                    })
                    return titleView
                }
            })
            setNavigator(navigator)
        }

        // The navigator is not bound to the pager, so these three forwards are what make the
        // highlight follow swipes as well as clicks.
        binding.noteVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                binding.magicTab.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
                binding.magicTab.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.magicTab.onPageSelected(position)
                // Only the words page (1) and sentences page (2) report an event; the all page (0)
                // reports nothing.
                when (position) {
                    1 -> {
                        App.viewModel.eventReport(Events.NOTE_TAB_WORDS_PAGE)
                    }
                    2 -> {
                        App.viewModel.eventReport(Events.NOTE_TAB_SENTENCES_PAGE)
                    }
                    else -> {}
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling after release makes playVoice build a new player with a fresh context once the
        // view is recreated.
        voicePlayer?.release()
        voicePlayer = null
    }

    override fun onPause() {
        super.onPause()
        // Pausing only stops playback and keeps the player for reuse; it is freed in
        // onDestroyView.
        voicePlayer?.stopAndReset()
    }

    companion object {
        fun newInstance(): HomeNoteFragment = HomeNoteFragment()
    }

    private var voicePlayer: VoicePlayer? = null

    private fun playVoice(it: Triple<String, NoteData, PhoneTic>) {
        // Created lazily on the first request; requireContext would throw if the fragment were
        // detached, which observation through viewLifecycleOwner avoids.
        if (voicePlayer == null) {
            voicePlayer = VoicePlayer(context = requireContext())

        }
        // The triple's order is url, then note, then the PhoneTic state to report while it plays.
        val (url: String, note: NoteData, ticState: PhoneTic) = it
        voicePlayer?.playUrl(
                url,
                object : VoicePlayer.PlayListener {
                    override fun onStart() {
                        // Start publishes the note with its PhoneTic so observers know what is
                        // playing; completion sends the same note with null, clearing that state.
                        mViewModel.notePlayChangeLiveData.value = Pair(note, ticState)
                    }

                    override fun onComplete() {
                        mViewModel.notePlayChangeLiveData.value = Pair(note, null)
                    }
                }
        )
    }
}
