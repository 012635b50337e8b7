/*
 * Persists the app config, the scene config and a words dictionary as JSON in the default MMKV
 * store and mirrors them in memory. On first access the object loads both configs into StateFlows,
 * so collectors see the cached value or null before any update arrives. The save methods write to
 * storage first and then publish the new value. The dictionary is not held in a flow: each read
 * parses storage again and reloads the WordMatcher translations.
 */
package com.velvavik.kittentalk.manager

import android.util.Log
import com.velvavik.kittentalk.data.AppConfigData
import com.velvavik.kittentalk.data.SceneConfigData
import com.velvavik.kittentalk.data.WordsDictionary
import com.velvavik.kittentalk.util.WordMatcher
import com.tencent.mmkv.MMKV
import app.util.toJson
import json.GsonHolder
import kotlinx.coroutines.flow.MutableStateFlow

object ConfigCache {
    val configFlow = MutableStateFlow<AppConfigData?>(null)

    val sceneConfigFlow = MutableStateFlow<SceneConfigData?>(null)

    init {
        configFlow.value = getCacheConfig()
        sceneConfigFlow.value = getSceneConfig()
    }

    /**
     * A missing or malformed entry is logged and yields null rather than throwing, which leaves
     * the flow empty.
     */
    private fun getCacheConfig(): AppConfigData? {
        val res = MMKV.defaultMMKV().decodeString("cache_app_config","")
        var config:AppConfigData? = null
        try {
            config = GsonHolder.singletonGson.fromJson(res, AppConfigData::class.java)
        } catch (e: Exception) {
            Log.e("fromJson:${AppConfigData::class.java}", e.message.toString())
        }
        return config
    }

    private fun getSceneConfig(): SceneConfigData? {
        val res = MMKV.defaultMMKV().decodeString("cache_scene_config","")
        var config:SceneConfigData? = null
        try {
            config = GsonHolder.singletonGson.fromJson(res, SceneConfigData::class.java)
        } catch (e: Exception) {
            Log.e("fromJson:${SceneConfigData::class.java}", e.message.toString())
        }
        return config
    }

    fun saveAppConfig(configData: AppConfigData) {
        MMKV.defaultMMKV().encode("cache_app_config", configData.toJson())
        // Assigning value notifies collectors only when the new config differs by equals from the
        // current one.
        configFlow.value = configData
    }

    fun saveSceneConfig(configData: SceneConfigData) {
        MMKV.defaultMMKV().encode("cache_scene_config", configData.toJson())
        sceneConfigFlow.value = configData
    }

    fun saveWordsDictionary(dictionary: WordsDictionary?){
        MMKV.defaultMMKV().encode("CACHE_WORDS_VERSION", dictionary.toJson())
        // A null dictionary passes null on to WordMatcher.
        WordMatcher.setTranslations(dictionary?.dict)
    }

    /**
     * Every read goes to MMKV and parses the JSON again, and also resets WordMatcher's
     * translations as a side effect.
     */
    val wordsDictionary: WordsDictionary? get() {
        val res = MMKV.defaultMMKV().decodeString("CACHE_WORDS_VERSION","")
        var dictionary: WordsDictionary? = null
        try {
            dictionary = GsonHolder.singletonGson.fromJson(res, WordsDictionary::class.java)
        } catch (e: Exception) {
            Log.e("fromJson:${WordsDictionary::class.java}", e.message.toString())
        }
        WordMatcher.setTranslations(dictionary?.dict)
        return dictionary
    }

}
