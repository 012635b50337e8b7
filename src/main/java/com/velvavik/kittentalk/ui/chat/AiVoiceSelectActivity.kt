/*
 * Lets the user pick an AI voice from a two-column grid of the scene config's voice_options,
 * preview its audio and hand the choice back. Tapping a row publishes the option to
 * App.viewModel.aiVoiceSelectLiveData and closes the screen. Previews share one VoicePlayer. Its
 * start and completion callbacks update playingUrl and refresh only the played row, using a string
 * payload that onPayload applies without a full rebind. Playback stops on pause, and the player is
 * released on destroy.
 */
package com.velvavik.kittentalk.ui.chat

import android.os.Bundle
import android.view.View
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.setup
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.base.BaseActivity
import com.velvavik.kittentalk.base.EmptyViewModel
import com.velvavik.kittentalk.data.VoiceOption
import com.velvavik.kittentalk.databinding.ActivityAiVoiceSelectBinding
import com.velvavik.kittentalk.databinding.AdapterSceneVoiceItemBinding
import com.velvavik.kittentalk.manager.ConfigCache
import com.velvavik.kittentalk.util.VoicePlayer
import kotlin.reflect.KClass
import app.util.ClickDebouncer
import app.util.DimenUtils
import app.util.ImageLoader
import app.util.setGridLayoutManager

class AiVoiceSelectActivity(
    override val vmClass: KClass<EmptyViewModel> = EmptyViewModel::class
) : BaseActivity<ActivityAiVoiceSelectBinding, EmptyViewModel>() {
    private var selectedOption: VoiceOption? = null
    private var voicePlayer: VoicePlayer? = null
    /**
     * During a full bind, the row whose voice_data_url equals this value shows the playing icon;
     * completion sets it to an empty string.
     */
    private var playingUrl: String? = null

    override fun getTitleBarView() = mBinding.titleInclude.root

    override fun getNavigationBarColor() = R.color.c_main_bg

    override fun initView(savedInstanceState: Bundle?) {
        // The safe cast leaves selectedOption null when the extra is missing or of another type,
        // and then no row shows the selection marker.
        selectedOption = intent.getSerializableExtra("EXTRA_VOICE_OPTION") as? VoiceOption
        initTitle(mBinding.titleInclude, true, getString(R.string.scene_ai_voice_title))

        setupVoiceList()
    }

    fun setupVoiceList() {
        mBinding.voiceRecycler
            .setGridLayoutManager(2)
            .dividerSpace(DimenUtils.getDp2px(10), DividerOrientation.VERTICAL)
            .setup {
                addType<VoiceOption>(R.layout.adapter_scene_voice_item)
                onBind {
                    val binding = getBindingOrNull<AdapterSceneVoiceItemBinding>() ?: return@onBind
                    val option = getModel<VoiceOption>()
                    with(ImageLoader) {
                        binding.ivVoiceHead.loadImage(option.voice_avatar)
                    }
                    binding.tvVoiceName.text = option.voice_name
                    binding.tvVoiceType.text = option.sex + " " + option.age_group + " " + option.personality
                    binding.groupSelected.visibility = if (option == selectedOption) View.VISIBLE else View.GONE
                    binding.ivVoice.setImageResource(if (option.voice_data_url == playingUrl) R.drawable.ic_scene_voice_playing_yes else R.drawable.ic_scene_voice_playing_no)
                    with(ClickDebouncer) {
                        binding.ivVoice.setDebounceClickListener {
                            // layoutPosition is read at click time and later passed to
                            // notifyItemChanged by the player callbacks.
                            playVoice(option.voice_data_url, layoutPosition)
                        }
                        binding.voiceLayout.setDebounceClickListener {
                            // The choice goes back through the shared LiveData rather than an
                            // activity result, and the screen then finishes.
                            App.viewModel.aiVoiceSelectLiveData.value = option
                            finish()
                        }
                    }
                }

                // Applies the partial updates sent from playVoice: each known payload string swaps
                // only the play icon, and any other payload is ignored.
                onPayload { payloads ->
                    val binding = getBindingOrNull<AdapterSceneVoiceItemBinding>() ?: return@onPayload
                    for (payloadObject in payloads) {
                        when (payloadObject) {
                            "playing_yes" -> binding.ivVoice.setImageResource(R.drawable.ic_scene_voice_playing_yes)
                            "playing_no" -> binding.ivVoice.setImageResource(R.drawable.ic_scene_voice_playing_no)
                        }
                    }
                }
            }
            .models = ConfigCache.sceneConfigFlow.value?.voice_options
    }

    fun playVoice(url: String, position: Int) {
        // A single player is created on the first preview tap and reused for every later one.
        if (voicePlayer == null) {
            voicePlayer = VoicePlayer(this)
        }
        voicePlayer?.playUrl(url, object : VoicePlayer.PlayListener {
            override fun onStart() {
                playingUrl = url
                mBinding.voiceRecycler.bindingAdapter.notifyItemChanged(position, "playing_yes")
            }

            override fun onComplete() {
                playingUrl = ""
                mBinding.voiceRecycler.bindingAdapter.notifyItemChanged(position, "playing_no")
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call covers the case where no preview was ever tapped and the player was never
        // created.
        voicePlayer?.release()
    }

    override fun onPause() {
        super.onPause()
        // Stopping on pause keeps audio from playing in the background, and the player object is
        // kept for reuse after the activity resumes.
        voicePlayer?.stopAndReset()
    }
}
