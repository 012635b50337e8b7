/*
 * Subclasses the JPush common service as-is, adding no behavior of its own.
 */
package com.velvavik.kittentalk.push

import cn.jpush.android.service.JCommonService

class MyJCommonService : JCommonService()
