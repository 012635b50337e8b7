package com.velvavik.kittentalk

import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.channel.a.b
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.velvavik.kittentalk.manager.SessionManager
import com.velvavik.kittentalk.ui.login.LoginActivity
import com.velvavik.kittentalk.ui.login.NewUserWelcomeActivity
import com.velvavik.kittentalk.wxapi.WXEntryActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric

/** WeChat delivers an auth code to WXEntryActivity and the login screen logs in with it. */
class WeChatLoginTest : JobTestBase() {

    @Test
    fun weChatAuthCodeLogsIn() {
        launch(LoginActivity::class.java)
        val resp = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code-6"; state = "login" }
        // As WeChat delivers it: the response's bundle, its token and a checksum made as the SDK checks it.
        val intent = Intent(app, WXEntryActivity::class.java).putExtras(Bundle().also { resp.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_sdkVersion", 0x28000000)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", b.a(null, 0x28000000, "com.tencent.mm"))
        Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()
        settle()
        assertNotNull(backend.user("wx:wx-code-6"))
        assertNotNull(SessionManager.tokenInfo)
        assertNotNull(started(NewUserWelcomeActivity::class.java))
    }
}
