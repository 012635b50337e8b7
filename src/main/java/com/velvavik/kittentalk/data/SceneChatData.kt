/*
 * Declares an empty class with no properties or behaviour.
 */
package com.velvavik.kittentalk.data

class SceneChatData
