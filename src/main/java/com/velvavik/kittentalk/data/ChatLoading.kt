/*
 * Holds a single mutable role string that callers may reassign after construction.
 */
package com.velvavik.kittentalk.data

data class ChatLoading(
    var role:String
)
