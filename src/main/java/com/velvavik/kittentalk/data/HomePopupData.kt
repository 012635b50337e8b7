/*
 * Says whether the home screen needs a popup; popup_detail defaults to null.
 */
package com.velvavik.kittentalk.data

data class HomePopupData (
    val need_popup: Boolean,
    val popup_detail: PopupDetailData? = null,
)
