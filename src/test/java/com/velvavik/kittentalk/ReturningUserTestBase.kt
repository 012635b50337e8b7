package com.velvavik.kittentalk

import org.junit.Before

/** JobTestBase with the protocol agreed and notifications granted, as a returning user has them. */
abstract class ReturningUserTestBase : JobTestBase() {
    @Before
    fun returningUser() {
        agreed()
        grantNotifications()
    }
}
