/*
 * Declares an empty class carrying no data or methods.
 */
package com.velvavik.kittentalk.data

class SceneCreateData
