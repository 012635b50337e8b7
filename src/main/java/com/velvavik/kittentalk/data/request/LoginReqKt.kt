/*
 * Builds login extras from the device's JPush registration id and the current push manufacturer.
 */
@file:JvmName("LoginReqKt")

package com.velvavik.kittentalk.data.request

import android.content.Context

import cn.jpush.android.api.JPushInterface

import com.velvavik.kittentalk.App

fun createLoginExtra(context: Context):LoginExtra{
    val registrationID: String = JPushInterface.getRegistrationID(context)
    // Reads the flow's current value once, so later changes don't reach this request.
    val manufacturer = App.viewModel.pushManufacturerFlow.value
    val jpush =  JPushExtra(registrationID, push_channel = manufacturer)
    return LoginExtra(jpush)
}
