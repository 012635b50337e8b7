/*
 * Holds a versioned string-to-string map; dict may be null, so readers must check it first.
 */
package com.velvavik.kittentalk.data

data class WordsDictionary(
    val version: String,
    val dict: Map<String, String>?
)
