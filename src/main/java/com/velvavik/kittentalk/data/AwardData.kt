package com.velvavik.kittentalk.data

/**
 * Entry and header visibility are separate flags, each paired with its own content.
 */
data class AwardData (
    // whether showing the entry
    val display_entry: Boolean,
    // the entry url
    val entry_url: String,
    // award status
    val new_user_award_info: AwardInfo,
    // whether showing the header
    val display_header: Boolean,
    // the header title
    val title: String
)
