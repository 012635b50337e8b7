/*
 * Declares the backend's HTTP endpoints as a Retrofit interface: each suspend method becomes one
 * GET or POST, @Query arguments are URL-encoded into the query string, @Body arguments are
 * serialized by the converter the Retrofit instance is built with, and each reply is decoded into
 * ApiResponse with the method's type argument. Each path begins with "/", so Retrofit resolves it
 * against the host root of the base URL and drops any path part of the base URL. Two preference
 * methods put target=all or target=continuous_study_days into the path, so both POST to the same
 * endpoint. login, refreshAccessToken and checkClientVersion carry @NoAuth, and reportMetrics
 * carries @NoLog. All methods are suspend functions and must be called from a coroutine.
 */
package api

import app.network.NoAuth
import app.network.NoLog
import com.google.gson.JsonObject
import com.velvavik.kittentalk.data.ApiResponse
import com.velvavik.kittentalk.data.AppConfigData
import com.velvavik.kittentalk.data.AppVersion
import com.velvavik.kittentalk.data.AwardData
import com.velvavik.kittentalk.data.ChatInfo
import com.velvavik.kittentalk.data.ChatMessageRsp
import com.velvavik.kittentalk.data.ChatVoiceUploadRsp
import com.velvavik.kittentalk.data.ContinuousDaysData
import com.velvavik.kittentalk.data.FileData
import com.velvavik.kittentalk.data.H5ActivityData
import com.velvavik.kittentalk.data.HomePopupData
import com.velvavik.kittentalk.data.HomeTabRedDotData
import com.velvavik.kittentalk.data.InviteData
import com.velvavik.kittentalk.data.LoginRsp
import com.velvavik.kittentalk.data.MyMenuControl
import com.velvavik.kittentalk.data.NoteData
import com.velvavik.kittentalk.data.NoteVoiceData
import com.velvavik.kittentalk.data.OrderStatusData
import com.velvavik.kittentalk.data.PlanInfo
import com.velvavik.kittentalk.data.PointProductData
import com.velvavik.kittentalk.data.QuestionRsp
import com.velvavik.kittentalk.data.QuestionVoiceUrlRsp
import com.velvavik.kittentalk.data.RefreshTokenRsp
import com.velvavik.kittentalk.data.SceneConfigData
import com.velvavik.kittentalk.data.SceneItemData
import com.velvavik.kittentalk.data.ScheduleData
import com.velvavik.kittentalk.data.ScheduleResult
import com.velvavik.kittentalk.data.StartScheduleData
import com.velvavik.kittentalk.data.TranslateInfo
import com.velvavik.kittentalk.data.UserInfo
import com.velvavik.kittentalk.data.VipOrderRsp
import com.velvavik.kittentalk.data.VipPaymentsData
import com.velvavik.kittentalk.data.VipRemindData
import com.velvavik.kittentalk.data.WordsDictionary
import com.velvavik.kittentalk.data.request.ChatMessageReq
import com.velvavik.kittentalk.data.request.ChatVoiceUploadReq
import com.velvavik.kittentalk.data.request.CompleteQuestionReq
import com.velvavik.kittentalk.data.request.CreateSceneReq
import com.velvavik.kittentalk.data.request.EventReq
import com.velvavik.kittentalk.data.request.ExchangePointProductReq
import com.velvavik.kittentalk.data.request.FeedbackReq
import com.velvavik.kittentalk.data.request.HomePopupAckReq
import com.velvavik.kittentalk.data.request.LoginReq
import com.velvavik.kittentalk.data.request.NewUserSetupReq
import com.velvavik.kittentalk.data.request.NoteOperateReq
import com.velvavik.kittentalk.data.request.NoteReq
import com.velvavik.kittentalk.data.request.NoteVoiceUrlReq
import com.velvavik.kittentalk.data.request.RefreshTokenReq
import com.velvavik.kittentalk.data.request.SmsReq
import com.velvavik.kittentalk.data.request.TransReq
import com.velvavik.kittentalk.data.request.UpdateUserInfoReq
import com.velvavik.kittentalk.data.request.VipOrderReq
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Network API Service
 */
interface ApiService {

    /**
     * The version string is sent as the version query parameter after Retrofit URL-encodes it. The
     * parameter is non-null, so it is always present, and the reply data is decoded as
     * WordsDictionary.
     */
    @GET("/api/practice/homophonic_dictionary")
    suspend fun getWordsDictionary(@Query("version") version: String): ApiResponse<WordsDictionary>

    /**
     * Both values go into the query string in parameter order, and the Long is written with
     * toString. Example: scheduleId 42 and questionType "x" give ?schedule_id=42&question_type=x.
     * getScheduleResult, beginChat and endChatPractice take the same schedule_id parameter.
     */
    @GET("/api/practice/question_list")
    suspend fun getQuestionList(
        @Query("schedule_id") scheduleId: Long,
        @Query("question_type") questionType: String
    ): ApiResponse<QuestionRsp>

    /**
     * 无授权校验登录
     */
    @NoAuth
    @POST("/api/user/login")
    suspend fun login(@Body req: LoginReq): ApiResponse<LoginRsp>

    /**
     * 刷新Token
     */
    @NoAuth
    @POST("/api/user/get_access_token")
    suspend fun refreshAccessToken(@Body req: RefreshTokenReq): ApiResponse<RefreshTokenRsp>

    /**
     * 发送短信
     */
    @POST("/api/user/send_sms")
    suspend fun sendSms(@Body req: SmsReq): ApiResponse<Any>

    /**
     * 完成当前题目集合的所有题目
     */
    @POST("/api/practice/question_list_complete")
    suspend fun completeQuestionList(@Body req: CompleteQuestionReq): ApiResponse<Any>

    /**
     * 对一次对话的语音进行文字识别
     */
    @POST("/api/chat/voice_recognition")
    suspend fun voiceRecognition(@Body req: ChatVoiceUploadReq): ApiResponse<ChatVoiceUploadRsp>

    /**
     * 记录各项事件日志上报服务器
     * 不需要打印日志
     */
    @NoLog
    @POST("/api/system/metrics_report")
    suspend fun reportMetrics(@Body req: EventReq?): ApiResponse<Any>

    /**
     * 退出登录
     */
    @GET("/api/user/logout")
    suspend fun logout(): ApiResponse<Any>

    /**
     * 用户信息相关接口
     */
    @GET("/api/user/info")
    suspend fun getUserInfo(): ApiResponse<UserInfo>

    /**
     * 更新用户信息
     */
    @POST("/api/user/update_info")
    suspend fun updateUserInfo(@Body req: UpdateUserInfoReq): ApiResponse<Any>

    /**
     * 反馈意见
     */
    @POST("/api/user/feedback")
    suspend fun sendFeedback(@Body req: FeedbackReq): ApiResponse<Any>

    /**
     * 学习计划列表页
     */
    @GET("/api/user/study_schedule_v2")
    suspend fun getScheduleList(): ApiResponse<ScheduleData>

    /**
     * 获取计划包含的小节和内容
     */
    @GET("/api/practice/plan_item_info")
    suspend fun getPlanItemInfo(@Query("plan_id") planId: String): ApiResponse<PlanInfo>

    /**
     * 开始计划练习
     */
    @GET("/api/practice/select_and_begin_v2")
    suspend fun selectAndBeginPractice(@Query("plan_id") planId: String): ApiResponse<StartScheduleData>

    /**
     * 获取当期计划的答题情况
     */
    @GET("/api/practice/schedule_statistic")
    suspend fun getScheduleResult(@Query("schedule_id") scheduleId: Long): ApiResponse<ScheduleResult>

    /**
     * 开始进入课程需要的接口
     */
    @GET("/api/practice/begin_chat")
    suspend fun beginChat(@Query("schedule_id") scheduleId: Long): ApiResponse<Any?>

    /**
     * 结束课程需要的接口
     */
    @GET("/api/chat/end_chat_practice")
    suspend fun endChatPractice(@Query("schedule_id") scheduleId: Long): ApiResponse<Any?>

    /**
     * Takes no arguments, and the reply data is decoded as VipRemindData. The matching
     * vip_remind_ack path is posted by ackVipRemind below.
     */
    @GET("/api/user/vip_remind")
    suspend fun getVipRemind(): ApiResponse<VipRemindData>

    /**
     * The map is the whole request body, so its keys and Boolean values become the body's fields.
     * With a JSON converter, a one-entry map of key k to true is sent as {"k":true}. The parameter
     * is typed MutableMap, so a read-only mapOf result must be converted before it can be passed.
     */
    @POST("/api/user/vip_remind_ack")
    suspend fun ackVipRemind(@Body req: MutableMap<String, Boolean>): ApiResponse<Any?>

    /**
     * Posts an acknowledgement body for the popup that getHomePopup fetches; both paths share the
     * homepage_popup prefix. The reply data is untyped (Any?).
     */
    @POST("/api/marketing/homepage_popup_ack")
    suspend fun acknowledgeHomePopup(@Body req: HomePopupAckReq): ApiResponse<Any?>
    /**
     * 聊天消息列表
     */
    @POST("/api/chat/history_message_list")
    suspend fun getChatHistoryMessageList(@Body req: ChatMessageReq): ApiResponse<ChatMessageRsp>

    /**
     * 笔记列表数据获取
     */
    @POST("/api/chat/list_practice_record")
    suspend fun getNoteList(@Body req: NoteReq): ApiResponse<List<NoteData>>

    /**
     * Although its name mentions notes, this method posts to the chat text_to_voice path. The
     * NoteVoiceUrlReq body is sent as it is, and the reply is decoded as NoteVoiceData.
     */
    @POST("/api/chat/text_to_voice")
    suspend fun getNoteVoiceUrl(@Body req: NoteVoiceUrlReq): ApiResponse<NoteVoiceData>

    /**
     * Works on the same practice records that getNoteList lists through list_practice_record. The
     * NoteOperateReq body alone carries what is changed, and the reply data is untyped.
     */
    @POST("/api/chat/operate_practice_record")
    suspend fun operatePracticeRecord(@Body req: NoteOperateReq): ApiResponse<Any?>

    /**
     * 获取对话提示的内容
     */
    @POST("/api/chat/reply_hint")
    suspend fun getReplyHint(@Body req: JsonObject): ApiResponse<ChatInfo>

    @Multipart
    @POST("/api/user/upload_image")
    suspend fun uploadImage(@Part image: MultipartBody.Part): ApiResponse<FileData?>?

    //空闲对话场景配置
    /**
     * 空闲聊天场景配置
     */
    @GET("/api/chat/free_talk_scene_configurable_fields_v2")
    suspend fun getSceneConfig(): ApiResponse<SceneConfigData>

    /**
     * 空闲聊天场景列表
     */
    @GET("/api/chat/free_talk_scene_list")
    suspend fun getSceneList(): ApiResponse<List<SceneItemData>>


    /**
     * 创建空闲场景
     */
    @POST("/api/chat/create_free_talk_scene")
    suspend fun createFreeTalkScene(@Body req: CreateSceneReq): ApiResponse<Any?>

    /**
     * 重置空闲场景
     */
    @GET("/api/chat/reset_free_talk_scene")
    suspend fun resetFreeTalkScene(@Query("scene_id") sceneId: String): ApiResponse<Any?>

    /**
     * 删除聊天场景
     */
    @GET("/api/chat/delete_free_talk_scene")
    suspend fun deleteFreeTalkScene(@Query("scene_id") sceneId: String): ApiResponse<Any?>


    //新用户首次使用配置相关
    /**
     * 获取配置的字段
     */
    @GET("/api/user/configurable_fields")
    suspend fun getUserConfigurableFields(): ApiResponse<AppConfigData>

    /**
     * 更新字段
     */
    @POST("/api/user/new_user_update_study_preference?target=all")
    suspend fun setNewUserStudyPreference(@Body req: NewUserSetupReq?): ApiResponse<Any?>

    /**
     * 更新连续学习天数字段
     */
    @POST("/api/user/new_user_update_study_preference?target=continuous_study_days")
    suspend fun updateContinuousStudyPreference(@Body req: JsonObject?): ApiResponse<Any?>

    /**
     * 连续学习天数信息
     */
    @GET("/api/user/next_continuous_study_days_options")
    suspend fun getContinuousDaysOptions(): ApiResponse<List<ContinuousDaysData>>

    /**
     * 积分商品列表
     */
    @GET("/api/shop/list_point_product")
    suspend fun getPointProductList(): ApiResponse<List<PointProductData>>

    /**
     * 积分商品兑换接口
     */
    @POST("/api/shop/buy_point_product")
    suspend fun buyPointProduct(@Body req: ExchangePointProductReq?): ApiResponse<Any?>

    /**
     * 使用兑换码接口
     */
    @POST("/api/shop/use_coupon")
    suspend fun useCoupon(@Body req: Map<String, String>?): ApiResponse<Any?>

    /**
     * VIP商品列表
     */
    @GET("/api/shop/available_payments")
    suspend fun getVipPayments(): ApiResponse<VipPaymentsData>

    /**
     * VIP商品兑换接口
     */
    @POST("/api/shop/buy_vip_product")
    suspend fun buyVipProduct(@Body req: VipOrderReq?): ApiResponse<VipOrderRsp>

    /**
     * VIP商品兑换结果查询接口
     */
    @GET("/api/shop/get_order_status")
    suspend fun getOrderStatus(@Query("order_id") orderId: String): ApiResponse<OrderStatusData>

    /**
     * 注销
     */
    @GET("/api/user/delete_user")
    suspend fun deleteUser(@Query("user_id") userId: String): ApiResponse<Any?>

    /**
     * 检查是否新版本
     */
    @NoAuth
    @GET("/api/system/check_client_version")
    suspend fun checkClientVersion(): ApiResponse<AppVersion>

    /**
     * The reply data is typed Any?, so no model is decoded from it. Callers can only inspect the
     * ApiResponse envelope or an untyped value.
     */
    @GET("/api/user/flame_protect")
    suspend fun getFlameProtect(): ApiResponse<Any?>

    /**
     * 注册成功请求接口
     */
    @GET("/api/marketing/new_user_award/entry_info")
    suspend fun getNewUserAward(): ApiResponse<AwardData>

    /**
     * 获取红点
     */
    @GET("/api/user/tab_reddot")
    suspend fun getHomeTabRedDot(): ApiResponse<List<HomeTabRedDotData>>

    /**
     * 我的tab状态数据
     */
    @GET("/api/system/me_page_entry_control")
    suspend fun getMyMenuControl(): ApiResponse<MyMenuControl>

    /**
     * H5活动数据
     */
    @GET("/api/marketing/available_activity_list")
    suspend fun getH5ActivityList(): ApiResponse<List<H5ActivityData>>

    /**
     * h5邀请信息接口
     */
    @GET("/api/user/invitation_info")
    suspend fun getInviteInfo(): ApiResponse<InviteData>

    /**
     * 关系校验接口
     */
    @POST("/api/user/upload_invitation_code")
    suspend fun uploadInvitationCode(@Body req: Map<String, String>?): ApiResponse<Any?>

    /**
     * 语音识别并纠错
     */
    @POST("/api/chat/voice_recognition_with_correction")
    suspend fun voiceRecognitionWithCorrection(@Body req: ChatVoiceUploadReq): ApiResponse<ChatVoiceUploadRsp>

    /**
     * 获取问答慢速语音url
     */
    @GET("/api/practice/question_voice_speed_change")
    suspend fun getQuestionVoiceSlowUrl(
        @Query("question_id") questionId: Long,
        @Query("with_url") withUrl: Boolean = true
    ): ApiResponse<QuestionVoiceUrlRsp>

    /**
     * 划词翻译
     */
    @POST("/api/chat/translate_dict")
    suspend fun translateDict(@Body req: TransReq): ApiResponse<TranslateInfo>

    /**
     * 首页弹窗
     */
    @GET("/api/marketing/homepage_popup")
    suspend fun getHomePopup(): ApiResponse<HomePopupData>

    /**
     * 进入对话窗口
     */
    @POST("/api/event/enter_chat_window")
    suspend fun enterChatWindow(@Body req:Map<String, String>): ApiResponse<Any?>
}
