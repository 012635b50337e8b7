package com.alipay.sdk.app

import android.app.Activity

/**
 * Billing stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android is served, but its
 * payV2 hands the order to the Alipay app or to Alipay's own server, neither of which may be
 * reached from here). payV2 answers unpaid: resultStatus "6001", the user cancelled.
 * Only a test's own call to setNextResultForTest can make the next payV2 answer otherwise.
 */
class PayTask(private val activity: Activity) {

    fun payV2(orderInfo: String, isShowPayLoading: Boolean): Map<String, String> {
        val status = nextResultStatus ?: RESULT_USER_CANCELLED
        nextResultStatus = null
        return mapOf("resultStatus" to status, "result" to "", "memo" to if (status == RESULT_USER_CANCELLED) "user cancelled" else "")
    }

    companion object {
        private const val RESULT_USER_CANCELLED = "6001"

        @Volatile
        private var nextResultStatus: String? = null

        /**
         * Test-only: the resultStatus the next payV2 answers with ("9000" paid, "8000" pending);
         * after that one call, and by default, payV2 answers "6001".
         */
        @JvmStatic
        fun setNextResultForTest(resultStatus: String?) {
            nextResultStatus = resultStatus
        }
    }
}
