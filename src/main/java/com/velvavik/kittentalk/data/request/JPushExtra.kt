/*
 * Holds a push registration id, a device OS label and a push channel, with the OS label defaulted.
 */
package com.velvavik.kittentalk.data.request

data class JPushExtra(val registration_id: String,
                      val device_os:String = "Andriod",
                      val push_channel: String)
