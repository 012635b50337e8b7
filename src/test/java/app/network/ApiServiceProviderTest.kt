package app.network

import com.blankj.utilcode.util.Utils
import com.velvavik.kittentalk.data.OrderStatusData
import com.velvavik.kittentalk.data.TokenInfo
import com.velvavik.kittentalk.manager.SessionManager
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApiServiceProviderTest {
    companion object {
        // One server for the run, since the provider reads the base URL once.
        private val server: MockWebServer by lazy {
            MockWebServer().apply {
                val setting = System.getProperty("kittentalk.base.url")
                if (setting == null) {
                    start()
                    System.setProperty("kittentalk.base.url", url("/").toString())
                } else {
                    start(setting.toHttpUrl().port)
                }
            }
        }
    }

    @Before
    fun startUtils() {
        // The app's merged manifest starts utilcode through its provider; Robolectric starts none.
        Utils.init(RuntimeEnvironment.getApplication())
    }

    private fun answer(body: String) = server.enqueue(MockResponse().setBody(body))

    @Test
    fun requestGetsItsDataClassBack() = runBlocking {
        answer("""{"status_code":0,"status_message":"","data":{"order_id":"o1","order_status":"paid"}}""")

        val response = ApiServiceProvider.apiService.getOrderStatus("o1")

        assertEquals(OrderStatusData("o1", "paid"), response.data)
        assertEquals("/api/shop/get_order_status?order_id=o1", server.takeRequest().path)
    }

    @Test
    fun refusedTokenIsRefreshedOnceAndTheRequestRetried() = runBlocking {
        val later = System.currentTimeMillis() / 1000 + 3600
        SessionManager.saveToken(TokenInfo("r1", later, "a1", later))
        answer("""{"status_code":10002,"status_message":"token expired","data":null}""")
        answer("""{"status_code":0,"status_message":"","data":{"access_token":"a2","access_token_expire_at":$later,"new_refresh_token":"r2","new_refresh_token_expire_at":$later}}""")
        answer("""{"status_code":0,"status_message":"","data":{"order_id":"o2","order_status":"paid"}}""")

        val response = ApiServiceProvider.apiService.getOrderStatus("o2")

        assertEquals("Bearer a1", server.takeRequest().getHeader("Authorization"))
        val refresh = server.takeRequest()
        assertEquals("/api/user/get_access_token", refresh.path)
        assertNull(refresh.getHeader("Authorization"))
        assertEquals("Bearer a2", server.takeRequest().getHeader("Authorization"))
        assertEquals(OrderStatusData("o2", "paid"), response.data)
    }
}
