/*
 * Keeps the loading dialog in a lazily created, process-wide singleton. Each show call first
 * dismisses the previous dialog, then builds a new LoadingDialog. Both the dialog and its context
 * are held only through weak references, so dismiss may find the dialog already collected; in that
 * case it just clears both references.
 */
package com.velvavik.kittentalk.util

import android.app.Dialog
import android.content.Context
import com.velvavik.kittentalk.view.LoadingDialog
import java.lang.ref.WeakReference

/**
 * Loading窗口管理类
 * 使用单例模式，确保全局只有一个实例
 * 使用WeakReference防止内存泄漏
 */
class LoadingDialogManager private constructor() {
    
    private var dialogRef: WeakReference<Dialog>? = null
    private var contextRef: WeakReference<Context>? = null
    
    companion object {
        @Volatile
        private var INSTANCE: LoadingDialogManager? = null
        
        fun getInstance(): LoadingDialogManager {
            // Double-checked locking: the volatile field lets later calls skip the lock, and the
            // second null check inside synchronized stops two threads from each creating an
            // instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: LoadingDialogManager().also { INSTANCE = it }
            }
        }
    }
    
    /**
     * 显示Loading对话框
     * @param context 上下文，用于创建对话框
     * @param message 显示消息，默认为空字符串
     */
    fun show(context: Context, message: String = "") {
        dismiss()
        
        contextRef = WeakReference(context)
        
        val dialog = createDialog(context, message)
        dialogRef = WeakReference(dialog)
        dialog.show()
    }
    

    /**
     * 关闭Loading对话框
     */
    fun dismiss() {
        dialogRef?.get()?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        dialogRef = null
        contextRef = null
    }
    
    /**
     * 创建Loading对话框
     * @param context 上下文
     * @param message 显示消息
     * @return 创建的对话框
     */
    private fun createDialog(context: Context, message: String): Dialog {
        // 使用自定义Dialog
        return  LoadingDialog(context, message)
    }
}
