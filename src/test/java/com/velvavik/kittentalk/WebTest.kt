/*
 * Checks that WebActivity and TitleH5WebActivity load their URLs with the session's access_token
 * appended. It also exercises the ActivityJsInterface registered on the WebView as "JSBridge". Its
 * buyVip call opens the VIP flow in the web screen's window. After WeChat Pay is chosen, an order
 * is made and a WXPayEntryActivity intent carrying an OK PayResp is delivered; once the backend
 * marks the polled order paid, the page gets paySuccess() and vipEnd moves forward.
 * launchMiniProgram starts a VIEW intent for a link that a resolver is registered for.
 */
package com.velvavik.kittentalk

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mm.opensdk.channel.a.b
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.velvavik.kittentalk.js.ActivityJsInterface
import com.velvavik.kittentalk.manager.SessionManager
import com.velvavik.kittentalk.ui.MainActivity
import com.velvavik.kittentalk.ui.challenge.HomeChallengeFragment
import com.velvavik.kittentalk.ui.web.TitleH5WebActivity
import com.velvavik.kittentalk.ui.web.WebActivity
import com.velvavik.kittentalk.wxapi.WXPayEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** H5 pages opened with the access token, and their JS bridge. */
class WebTest : JobTestBase() {

    /**
     * Builds the expected URL by appending access_token as the last query parameter, so the
     * comparison is an exact string match; it needs a signed-in session, since a null tokenInfo
     * throws.
     */
    private fun withToken(url: String) =
        Uri.parse(url).buildUpon().appendQueryParameter("access_token", SessionManager.tokenInfo!!.access_token).build().toString()

    /**
     * The WebView's shadow exposes the last loaded URL, the last evaluated script and the
     * registered JS interfaces.
     */
    private fun loaded(web: android.app.Activity) = shadowOf(web.findViewById<WebView>(R.id.webView)!!)

    @Test
    fun challengeListAndTitledPageOpenTheirPagesWithTheToken() {
        signIn("13800000023")
        val main = launch(MainActivity::class.java)
        // commitNow attaches the fragment at once, so settle can then run its list load.
        main.supportFragmentManager.beginTransaction().add(R.id.container, HomeChallengeFragment()).commitNow()
        settle()
        val list = main.findViewById<RecyclerView>(R.id.activityRecycler)!!
        assertEquals(2, list.adapter!!.itemCount)
        // The backend serves two challenge entries, and the last one's contentLayout opens the
        // invite page.
        click(list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.findViewById<View>(R.id.contentLayout))
        val web = follow(WebActivity::class.java)
        assertEquals(withToken("${backend.baseUrl}h5/invite"), loaded(web).lastLoadedUrl)

        val intent = Intent(app, TitleH5WebActivity::class.java).putExtra("extra_web_url", "${backend.baseUrl}h5/new_user_award")
            .putExtra("extra_web_title", "新人7天挑战")
        val titled = launch(TitleH5WebActivity::class.java, intent)
        assertTrue(textsOnScreen().contains("新人7天挑战"))
        assertEquals(withToken("${backend.baseUrl}h5/new_user_award"), loaded(titled).lastLoadedUrl)
    }

    @Test
    fun bridgeBuysVipThroughWeChatPayAndOpensMiniPrograms() {
        val user = signIn("13800000033")
        val web = launch(WebActivity::class.java, Intent(app, WebActivity::class.java).putExtra("extra_web_url", "${backend.baseUrl}h5/vip"))
        // The bridge is taken from the WebView by its JS name and called directly, as the page's
        // script would call it.
        val bridge = loaded(web).getJavascriptInterface("JSBridge") as ActivityJsInterface
        val decor = web.window.decorView

        bridge.buyVip()
        settle()
        click(decor.findViewById<View>(R.id.tvBeVip))
        assertTrue(textsOnScreen().contains("月度会员"))
        click(decor.findViewById<View>(R.id.ivCheck))
        click(decor.findViewById<View>(R.id.tvVipBuy))
        tap(decor, "微信支付")
        // Marked just before paying, so both the order count and the later poll lookup see only
        // this purchase.
        val mark = backend.requests.size
        click(decor.findViewById<View>(R.id.tvPay))
        assertEquals(1, backend.requests.drop(mark).count { it.requestUrl!!.encodedPath == "/api/shop/buy_vip_product" })
        assertEquals(0L, user.vipEnd)

        // The test's own call: WeChat answers paid, and the service's notice marks the polled order paid.
        val resp = PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK }
        // Same extras and checksum as the auth delivery in WeChatLoginTest, with the bundle built
        // from a PayResp instead.
        val payIntent = Intent(app, WXPayEntryActivity::class.java).putExtras(Bundle().also { resp.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_sdkVersion", 0x28000000)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", b.a(null, 0x28000000, "com.tencent.mm"))
        Robolectric.buildActivity(WXPayEntryActivity::class.java, payIntent).setup()
        settle()
        // The last poll after the pay response carries the order id to mark paid.
        val poll = backend.requests.drop(mark).last { it.requestUrl!!.encodedPath == "/api/shop/get_order_status" }
        assertTrue(backend.markOrderPaid(poll.requestUrl!!.queryParameter("order_id")!!))
        // One 2 s poll period lets the screen see the paid order.
        pass(2000)
        assertEquals("paySuccess()", loaded(web).lastEvaluatedJavascript)
        assertTrue(user.vipEnd > System.currentTimeMillis())

        val link = "weixin://dl/business/?t=kittentalk"
        // Without this resolver the VIEW intent for the link would have no handler registered.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.tencent.mm"; name = "com.tencent.mm.Launcher" } })
        bridge.launchMiniProgram(link)
        settle()
        // Drains every started intent and looks for one whose data is the link.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.any { it.data == Uri.parse(link) })
    }
}
