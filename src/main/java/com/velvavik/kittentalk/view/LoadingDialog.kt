package com.velvavik.kittentalk.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.databinding.DialogLoadingBinding

/**
 * The loading dialog shown by LoadingDialogManager: a spinner with the message below it.
 */
class LoadingDialog(context: Context, message: String) : Dialog(context, R.style.loadDialogStyle) {
    private val binding = DialogLoadingBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.tvMessage.text = message
    }
}
