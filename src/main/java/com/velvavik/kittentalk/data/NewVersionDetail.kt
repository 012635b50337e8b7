/*
 * Describes an available version with download URL and upgrade instructions.
 */
package com.velvavik.kittentalk.data

data class NewVersionDetail(
        val version: String,
        val download_url: String,
        val upgrade_instructions: UpdateInstructions
)
