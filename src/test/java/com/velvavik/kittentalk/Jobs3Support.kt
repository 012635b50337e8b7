package com.velvavik.kittentalk

import com.blankj.utilcode.util.Utils
import org.junit.Before

/** JobTestBase with utilcode set up as its UtilsFileProvider does on a device (Robolectric creates no library provider here). */
abstract class Jobs3Base : JobTestBase() {
    @Before
    fun utilcode() {
        Utils.init(app)
        agreed()
        grantNotifications()
    }
}
