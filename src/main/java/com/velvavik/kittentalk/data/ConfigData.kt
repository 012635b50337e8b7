/*
 * A setup option shown through display_text and icon and identified by value.
 */
package com.velvavik.kittentalk.data

data class ConfigData(
    val display_text: String,
    val value: String,
    val icon: String,
    var isSelected: Boolean = false
) : NewUserSetupItem()
{
    // Equality is by value only
    override fun equals(other: Any?): Boolean {
        // Ignores isSelected, so toggling the selection never changes equality or the hash.
        return other is ConfigData && other.value == this.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
