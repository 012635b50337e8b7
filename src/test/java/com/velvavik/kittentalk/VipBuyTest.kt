/*
 * Drives the VIP purchase screen. Buying first needs the agreement check: without it a prompt
 * shows and no pay popup opens. With it, choosing Alipay and paying creates one buy_vip_product
 * order. An unset Alipay result ends in failure with no get_order_status poll. With "9000" the
 * screen polls the order every 2 s, and only after the backend marks it paid do vipEnd and
 * tvVipDesc change. With "8000" and the order never paid, polling stops after eight checks and
 * reports failure.
 */
package com.velvavik.kittentalk

import android.view.View
import android.widget.TextView
import com.alipay.sdk.app.PayTask
import com.velvavik.kittentalk.ui.MainActivity
import com.velvavik.kittentalk.ui.vip.VipBuyActivity
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Buying VIP from the Me tab; the billing stand-ins answer unpaid unless the test says otherwise. */
class VipBuyTest : JobTestBase() {

    /**
     * Taking mark as requests.size right before an action limits the match to that action's
     * requests; for example, with mark 12 and 15 requests, only the last three are checked.
     */
    private fun since(mark: Int, path: String): List<RecordedRequest> =
        backend.requests.drop(mark).filter { it.requestUrl!!.encodedPath == "/api/$path" }

    /**
     * Opens the pay popup, picks Alipay by its label text and confirms.
     */
    private fun payWithAlipay(screen: VipBuyActivity) {
        click(screen.findViewById<View>(R.id.tvVipBuy))
        tap(screen.window.decorView, "支付宝支付")
        click(screen.window.decorView.findViewById<View>(R.id.tvPay))
    }

    /** Lets the order polling's 2 s waits pass, one poll at a time. */
    private fun waitPolls(polls: Int) = repeat(polls) { pass(2000) }

    @Test
    fun buyingNeedsTheAgreementAndOnlyAPaidOrderMakesVip() {
        val user = signIn("13800000016")
        val main = launch(MainActivity::class.java)
        click(main.findViewById<View>(R.id.tabMeLayout))
        click(main.findViewById<View>(R.id.vipLayout))
        val screen = follow(VipBuyActivity::class.java)
        assertTrue(textsOnScreen().containsAll(listOf("月度会员", "季度会员", "年度会员")))

        // Marked before the first buy click, so the single order counted below comes from the paid
        // attempt, not from the refused one.
        var mark = backend.requests.size
        click(screen.findViewById<View>(R.id.tvVipBuy))
        assertTrue(textsOnScreen().contains("请确认会员服务与隐私政策"))
        assertNull(screen.window.decorView.findViewById<View>(R.id.tvPay))

        // Agreed, but the Alipay stand-in answers unpaid: an order is made and nothing is paid.
        click(screen.findViewById<View>(R.id.ivCheck))
        payWithAlipay(screen)
        assertEquals(1, since(mark, "shop/buy_vip_product").size)
        assertTrue(textsOnScreen().contains("支付失败"))
        assertTrue(since(mark, "shop/get_order_status").isEmpty())
        assertEquals(0L, user.vipEnd)
        assertEquals(app.getString(R.string.vip_desc), screen.findViewById<TextView>(R.id.tvVipDesc)!!.text.toString())

        // The test's own call: Alipay answers paid, and the service's notice marks the polled order paid.
        mark = backend.requests.size
        PayTask.setNextResultForTest("9000")
        payWithAlipay(screen)
        // The order id is read from the first poll's query, the only handle the test has on the
        // order; vipEnd is still 0 here, so polling alone grants nothing.
        val orderId = since(mark, "shop/get_order_status").first().requestUrl!!.queryParameter("order_id")!!
        assertEquals(0L, user.vipEnd)
        assertTrue(backend.markOrderPaid(orderId))
        // One more 2 s wait lets the next poll see the paid order.
        waitPolls(1)
        assertTrue(textsOnScreen().contains("支付成功"))
        assertTrue(user.vipEnd > System.currentTimeMillis())
        assertTrue(screen.findViewById<TextView>(R.id.tvVipDesc)!!.text.toString().startsWith("VIP expires on"))
    }

    @Test
    fun pollingAPendingOrderGivesUpAfterEightChecks() {
        val user = signIn("13800000026")
        val screen = launch(VipBuyActivity::class.java)
        click(screen.findViewById<View>(R.id.ivCheck))
        val mark = backend.requests.size
        PayTask.setNextResultForTest("8000")
        payWithAlipay(screen)
        // Eight waits give exactly eight polls, so the count below shows polling stops at eight
        // and never makes a ninth check.
        waitPolls(8)
        assertEquals(8, since(mark, "shop/get_order_status").size)
        assertTrue(textsOnScreen().contains("支付失败"))
        assertEquals(0L, user.vipEnd)
        assertFalse(screen.findViewById<TextView>(R.id.tvVipDesc)!!.text.toString().startsWith("VIP expires on"))
    }
}
