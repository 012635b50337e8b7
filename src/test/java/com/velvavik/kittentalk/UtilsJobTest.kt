package com.velvavik.kittentalk

import com.blankj.utilcode.util.Utils
import org.junit.Before
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric's runner, rewriting the WeChat SDK's classes too: the served SDK's classes are version 51 without
 * stack map frames, which the JVM's verifier refuses, and Robolectric's rewrite computes them.
 */
class WeChatSdkRunner(cls: Class<*>) : RobolectricTestRunner(cls) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).addInstrumentedPackage("com.tencent.mm.opensdk").build()
}

/** A job test whose first request may come before any screen: utilcode is started as the merged manifest's provider would. */
@RunWith(WeChatSdkRunner::class)
abstract class UtilsJobTest : JobTestBase() {
    @Before
    fun startUtils() = Utils.init(app)
}
