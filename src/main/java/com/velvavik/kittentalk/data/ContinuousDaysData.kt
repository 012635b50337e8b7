/*
 * A setup option for a day count with its description text; isSelected starts false.
 */
package com.velvavik.kittentalk.data

data class ContinuousDaysData(
    val days: Int,
    val days_description: String,
    var isSelected: Boolean = false
) : NewUserSetupItem()
