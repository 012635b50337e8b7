/*
 * Bundles an untyped list with an integer type and multiple flag.
 */
package com.velvavik.kittentalk.data

data class NewUserSetupData(
    val isMultiple: Boolean,
    val list: List<Any>,
    val type: Int
)
