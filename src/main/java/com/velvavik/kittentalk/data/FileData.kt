/*
 * Pairs a link with an oss_object value describing one file.
 */
package com.velvavik.kittentalk.data

data class FileData(
    val link: String,
    val oss_object: String
)
