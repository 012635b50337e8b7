package com.velvavik.kittentalk

import android.view.View
import com.velvavik.kittentalk.ui.vip.VipBuyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J17: an exchange code from the backend's own state is taken once; a used code is refused. */
class ExchangeCodeTest : JobTestBase() {

    private fun redeem(screen: VipBuyActivity, code: String): Pair<String, String> {
        click(screen.findViewById<View>(R.id.tvEnd))
        return submitCode(screen.window.decorView, code, R.id.tvExchange)
    }

    @Test
    fun aCodeIsRedeemedOnceAndThenRefused() {
        val user = signIn("13800000017")
        val screen = launch(VipBuyActivity::class.java)
        val code = backend.issueCoupon(7)

        assertEquals(app.getString(R.string.vip_exchange_success) to app.getString(R.string.vip_exchange_success_desc), redeem(screen, code))
        val end = user.vipEnd
        assertTrue(end > System.currentTimeMillis())

        assertEquals(app.getString(R.string.vip_exchange_fail) to "this exchange code was already used", redeem(screen, code))
        assertEquals(end, user.vipEnd)
    }
}
