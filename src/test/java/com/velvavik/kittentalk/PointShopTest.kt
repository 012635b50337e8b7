/*
 * Drives the point shop against the backend: the balance is set on the user record and the screen
 * shows it. One exchange is refused on the client and another is bought. Afterwards both the
 * record and the label are checked.
 */
package com.velvavik.kittentalk

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvavik.kittentalk.ui.me.PointShopActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The point shop lists the products, refuses one the balance can't pay, buys one it can and shows the new balance. */
class PointShopTest : ReturningUserTestBase() {

    @Test
    fun aProductIsExchangedAndOneTooDearRefused() {
        signIn("13800000191").points = 150
        val user = signIn("13800000191")
        val screen = launch(PointShopActivity::class.java)
        val points = screen.mBinding.tvPoint
        assertEquals("150", points.text.toString())
        val list = screen.findViewById<RecyclerView>(R.id.productRecycler)!!
        // Clicks the named product's exchange button, then the confirm dialog's right button.
        val exchange = { name: String ->
            click(list.row(R.id.tvProductName, name).findViewById<View>(R.id.tvExchange))
            click(screen.window.decorView.findViewById<View>(R.id.tvRight))
        }

        exchange("30天会员")
        assertTrue(textsOnScreen().contains("积分余额不足"))
        // The refusal happens before any buy request goes out.
        assertFalse(paths().contains("/api/shop/buy_point_product"))
        exchange("7天会员")
        // The balance was 150 before and is 50 after, so this product cost 100 points.
        assertEquals(50L, user.points)
        assertTrue(user.vipEnd > System.currentTimeMillis())
        assertEquals("50", points.text.toString())
        assertTrue(textsOnScreen().contains(app.getString(R.string.exchange_success)))
    }
}
