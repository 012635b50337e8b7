package com.velvavik.kittentalk

import android.view.View
import android.widget.TextView
import com.velvavik.kittentalk.ui.vip.VipBuyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat

/** An exchange code from the backend's own state is taken once, and the screen shows the new VIP time; a used code is refused. */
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
        // The screen reloads the user: it shows the VIP end date and offers a renewal.
        assertEquals(app.getString(R.string.vip_time_express, SimpleDateFormat("yyyy-MM-dd").format(end)), screen.findViewById<TextView>(R.id.tvVipDesc)!!.text.toString())
        assertEquals(app.getString(R.string.vip_buy_again), screen.findViewById<TextView>(R.id.tvVipBuy)!!.text.toString())

        assertEquals(app.getString(R.string.vip_exchange_fail) to "this exchange code was already used", redeem(screen, code))
        assertEquals(end, user.vipEnd)
    }
}
