/*
 * Runs through AndroidX App Startup with no dependencies and makes AutoSize ignore the system font
 * scale; the returned class name is only a result value.
 */
package com.velvavik.kittentalk.initializer

import android.content.Context

import androidx.startup.Initializer

import me.jessyan.autosize.AutoSizeConfig

class ApplicationInitializer : Initializer<String> {
    private val tag = this::class.java.simpleName

    override fun create(context: Context): String {
        AutoSizeConfig.getInstance().isExcludeFontScale = true

        return tag
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
