/*
 * Collects a new scene's name, AI role name, user role name, optional detail, an AI voice and an
 * avatar image, then submits them through the screen's view model. The avatar starts as a random
 * pick from the cached scene config and can be replaced from a bottom popup. The voice comes back
 * from a separate selection screen through the app-wide view model's live data, not through an
 * activity result. Text watchers keep each character counter in step with the trimmed input. On
 * successful creation the result is republished app-wide, an event is reported and the screen
 * closes.
 */
package com.velvavik.kittentalk.ui.chat

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.util.ClickDebouncer.setDebounceClickListener
import app.util.ImageLoader
import app.util.ToastHelper
import app.util.hideKeyboard
import com.gyf.immersionbar.ImmersionBar
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.base.BaseActivity
import com.velvavik.kittentalk.data.VoiceOption
import com.velvavik.kittentalk.data.enums.Events
import com.velvavik.kittentalk.data.request.CreateSceneReq
import com.velvavik.kittentalk.databinding.ActivitySceneCreateBinding
import com.velvavik.kittentalk.manager.ConfigCache
import kotlin.reflect.KClass

class SceneCreateActivity(
    override val vmClass: KClass<SceneViewModel> = SceneViewModel::class
) : BaseActivity<ActivitySceneCreateBinding, SceneViewModel>() {

    /**
     * Stays null until the voice screen publishes a choice, and submitScene stops while it is
     * null; the current value is sent to that screen when it opens.
     */
    private var selectedVoice: VoiceOption? = null
    /**
     * Empty means no avatar chosen, and submitScene stops on empty; only showEmoji sets it.
     */
    private var emojiUrl = ""

    override fun getTitleBarView(): View {
        return mBinding.titleInclude.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(mBinding.titleInclude, true, getString(R.string.scene_create_title))
        // If the config has not loaded or has no avatar options, the safe calls skip this,
        // emojiUrl stays empty and the user must pick from the popup before submitting.
        ConfigCache.sceneConfigFlow.value?.avatar_options?.random()?.let {
            showEmoji(it.avatar_url)
        }
        App.viewModel.eventReport(Events.SCENE_CREATE_PAGE)
    }

    override fun initListener() {
        mBinding.tvSure.setDebounceClickListener {
            hideKeyboard()
            submitScene()
        }
        mBinding.aiVoiceLayout.setDebounceClickListener {
            hideKeyboard()
            val intent = Intent(this, AiVoiceSelectActivity::class.java)
            // The pick does not come back as an activity result; it arrives through
            // aiVoiceSelectLiveData, observed in createObserver.
            intent.putExtra("EXTRA_VOICE_OPTION", selectedVoice)
            startActivity(intent)
        }
        mBinding.emojiLayout.setDebounceClickListener {
            hideKeyboard()
            // The popup is built on the first tap and reused afterwards.
            emojiSelectPopup.show()
        }

        // Local reference captured by the four watchers below.
        val binding = mBinding
        binding.etSceneName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Counts the trimmed text, so surrounding spaces do not count: "  Cafe " shows 4.
                val length = binding.etSceneName.text.toString().trim().length
                binding.tvSceneNameCount.text =
                    getString(R.string.scene_limit_length, length)
            }
        })
        binding.etAiRoleName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val length = binding.etAiRoleName.text.toString().trim().length
                binding.tvAiRoleNameCount.text =
                    getString(R.string.scene_limit_length, length)
            }
        })
        binding.etMeRoleName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val length = binding.etMeRoleName.text.toString().trim().length
                binding.tvMeRoleNameCount.text =
                    getString(R.string.scene_limit_length, length)
            }
        })
        binding.etSceneDetail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Uses its own format string; the detail is the one text field submitScene lets
                // stay empty.
                val length = binding.etSceneDetail.text.toString().trim().length
                binding.tvSceneDetailCount.text =
                    getString(R.string.scene_detail_length, length)
            }
        })
    }

    /**
     * keyboardEnable makes the layout adjust for the soft keyboard; the navigation bar always
     * takes c_main_bg, whatever navigationBarColor is passed.
     */
    override fun immersionBar(darkFont: Boolean, titleBarView: View?, navigationBarColor: Int?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(darkFont)
            .navigationBarColor(R.color.c_main_bg)
            .titleBar(titleBarView)
            .keyboardEnable(true)
            .navigationBarDarkIcon(false)
            .init()
    }

    override fun createObserver() {
        // LiveData delivers a value it already holds as soon as observing starts, so an earlier
        // voice pick can fill the field on open.
        App.viewModel.aiVoiceSelectLiveData.observe(this) {
            selectedVoice = it
            refreshVoiceName()
        }
        mViewModel.createLiveData.observe(this) {
            // Other screens get the created scene through the shared view model before this one
            // finishes.
            App.viewModel.sceneCreateLiveData.value = it
            App.viewModel.eventReport(Events.SCENE_CREATE_SUCCESS)
            finish()
        }
    }

    /**
     * Checks name, AI role name, user role name, voice and avatar in that order; the first failure
     * shows its toast and returns, so each tap shows at most one message.
     */
    private fun submitScene() {
        val binding = mBinding
        val sceneName = binding.etSceneName.text.toString().trim()
        if (sceneName.isBlank()) {
            with(ToastHelper) { showToastOnActivity(getString(R.string.scene_name_empty)) }
            return
        }
        val aiRoleName = binding.etAiRoleName.text.toString().trim()
        if (aiRoleName.isBlank()) {
            with(ToastHelper) { showToastOnActivity(getString(R.string.scene_ai_role_name_empty)) }
            return
        }

        val meRoleName = binding.etMeRoleName.text.toString().trim()
        if (meRoleName.isBlank()) {
            with(ToastHelper) { showToastOnActivity(getString(R.string.scene_me_role_name_empty)) }
            return
        }
        if (selectedVoice == null) {
            with(ToastHelper) { showToastOnActivity(getString(R.string.scene_ai_voice_empty)) }
            return
        }
        if (emojiUrl.isEmpty()) {
            with(ToastHelper) { showToastOnActivity(getString(R.string.scene_emoji_empty)) }
            return
        }
        mViewModel.createScene(
            CreateSceneReq(
                sceneName,
                aiRoleName,
                meRoleName,
                selectedVoice?.voice_id,
                emojiUrl,
                binding.etSceneDetail.text.toString().trim()
            )
        )
    }

    /**
     * The one place that records and displays the avatar; both the random default in initView and
     * the popup callback go through it.
     */
    private fun showEmoji(url: String) {
        emojiUrl = url
        with(ImageLoader) { mBinding.ivSceneEmoji.loadImage(url) }
    }

    private fun refreshVoiceName() {
        val binding = mBinding
        val voice = selectedVoice
        // With no voice, the label is cleared.
        if (voice == null) {
            binding.tvAiVoice.text = ""
            return
        }
        binding.tvAiVoice.text = voice.voice_name
    }

    /**
     * Lazy, so the popup is built only on first use; a tapped option's URL goes through showEmoji.
     */
    private val emojiSelectPopup by lazy {
        SceneEmojiSelectPopup.show(this) {
            showEmoji(it)
        }
    }
}
