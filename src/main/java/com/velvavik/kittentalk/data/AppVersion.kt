/*
 * Carries the current version, upgrade and forced-upgrade flags, and the newest version details.
 */
package com.velvavik.kittentalk.data

data class AppVersion(
    val client_os: String,
    val current_version: String,
    val has_upgrade: Boolean,
    val must_upgrade: Boolean,
    val newest_version_detail: NewVersionDetail
)
