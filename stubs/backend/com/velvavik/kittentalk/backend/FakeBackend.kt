package com.velvavik.kittentalk.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MultipartReader
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.internal.ws.RealWebSocket
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.URLEncoder
import java.security.SecureRandom
import java.time.Clock
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.TreeSet
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * Stand-in for the app's own server (the HTTP API under /api/), which can't be had here.
 *
 * A small server on okhttp's MockWebServer, on a localhost port, that answers in the app's envelope
 * (`status_code`, `status_message`, `data`) from its own in-memory state: users and their tokens
 * (access and refresh, with expiry), the SMS codes it makes, the app's version and config fields,
 * and the metrics it is sent; each user's study schedules (from [Course]), streak, notes, chats,
 * free-talk scenes, invitations, points, orders and VIP time; coupons and home popups. Nothing is
 * canned: each answer is worked out from the request and that state. Voices and pictures are made in
 * code ([Media]) and served by this server under static/, the chat runs over a WebSocket at
 * /api/chat/start with a plain stand-in for the AI tutor. Point the app at it with the
 * `kittentalk.base.url` system property ([baseUrl]).
 *
 * Hooks for a test or run: [smsCode], [user], [expireAccessTokens], [clock], [nextRecognizedText]
 * (what the speech "engine" hears next), [markOrderPaid] (no order is ever paid otherwise),
 * [issueCoupon], [feedbacks], [requests], [answerDelays], [failing].
 */
class FakeBackend {

    class User(val id: String, val phone: String) {
        var name = "User${phone.takeLast(4)}"
        var avatar = ""
        var status = "init"
        var vipEnd = 0L
        var points = 0L
        var studyLevel: JsonElement = JsonNull.INSTANCE
        var studyPurpose = JsonArray()
        val createdAt = System.currentTimeMillis()
        var remainClassTime = 3
        var remainFreeTalkTime = 5
        val chatPreference = JsonObject().apply {
            listOf("teacher_chinese_default" to false, "show_voice_text_default" to true, "chinese_translate_default" to false,
                "user_reply_correction" to true, "user_task_tips_display" to true).forEach { (k, v) -> addProperty(k, v) }
        }
        var invitationCode = ""
        var invitedBy: String? = null
        var invitedCount = 0
        var awardClassTime = 0
        var continuousGoal = 0
        var goalSkipped = false
        var flameProtects = 1
        val studyDays = TreeSet<LocalDate>()
        val schedules = linkedMapOf<Long, Schedule>()
        val notes = mutableListOf<Note>()
        var notesSeenAt = 0L
        var vipRemindSkippedOn: LocalDate? = null
        val ackedPopups = mutableSetOf<String>()
    }

    class Schedule(val id: Long, val plan: Course.Plan) {
        var wordsFinished = false
        var sentencesFinished = false
        var chatFinished = false
        val finishedTasks = sortedSetOf<Int>()
        val questions = HashMap<String, List<Question>>()
        var awardPoints = 0
        val finished get() = wordsFinished && sentencesFinished && chatFinished
    }

    class Question(val id: Long, val schedule: Schedule, val type: String, val model: String, val text: String, val ch: String, val fill: List<List<Int>>)
    class Note(val id: String, val type: String, val content: String, val createdAt: Long)
    class Scene(val id: String, val creatorId: String, val creatorName: String, val name: String, val aiRole: String,
                val userRole: String, val voiceId: String, val avatar: String, val description: String)
    class Product(val id: String, val name: String, val cost: Long, val days: Int, val monthly: String, val tips: String)
    class Order(val id: String, val userId: String, val product: Product, val method: String) { var status = "WAIT_PAY" }

    private class Token(val userId: String, val expireAt: Long)

    private val gson = Gson()
    private val random = SecureRandom()
    private val server = MockWebServer()
    private val users = ConcurrentHashMap<String, User>()
    private val smsCodes = ConcurrentHashMap<String, Pair<String, Long>>()
    private val accessTokens = ConcurrentHashMap<String, Token>()
    private val refreshTokens = ConcurrentHashMap<String, Token>()

    /** Every request the server took, in order, for a run to read. */
    val requests = CopyOnWriteArrayList<RecordedRequest>()

    /** The metrics the app reported (system/metrics_report bodies). */
    val metrics = CopyOnWriteArrayList<JsonObject>()

    /** How long an access token lives; a run may shorten it so that 10002 happens. */
    var accessTokenTtlMs = 2 * 60 * 60 * 1000L
    var refreshTokenTtlMs = 30L * 24 * 60 * 60 * 1000L
    var smsCodeTtlMs = 5 * 60 * 1000L

    /** Today and now for the streak and the order times; a run may move it. */
    var clock: Clock = Clock.systemDefaultZone()

    /** The text the speech "engine" recognises in the next uploaded voice (taken once; none hears nothing). */
    @Volatile var nextRecognizedText: String? = null

    /** Endpoints (path under /api/) whose answers are held back by so many ms, so a run can choose which answer comes first. */
    val answerDelays = ConcurrentHashMap<String, Long>()

    /** Endpoints (path under /api/) that answer with a server error, as a service that is down does. */
    val failing: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Feedback the users sent, as (user id, content). */
    val feedbacks = CopyOnWriteArrayList<Pair<String, String>>()

    private val ids = AtomicLong(1000)
    private var lastTimestamp = 0L
    private val questions = ConcurrentHashMap<Long, Question>()
    private val voices = ConcurrentHashMap<String, Triple<String, Boolean, Boolean>>()
    private val voiceIds = ConcurrentHashMap<String, String>()
    private val files = ConcurrentHashMap<String, Pair<String, ByteArray>>()
    private val chats = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val sockets = ConcurrentHashMap<String, MutableSet<WebSocket>>()
    private val orders = ConcurrentHashMap<String, Order>()
    private val coupons = ConcurrentHashMap<String, Int>()
    private val usedCoupons = ConcurrentHashMap.newKeySet<String>()
    /**
     * The payment parameters are signed with this key, which is made at random for each server
     * instance and held by no payment service, so a real WeChat or Alipay client could not verify
     * them; only markOrderPaid moves an order past WAIT_PAY.
     */
    private val paySecret = ByteArray(32).also { random.nextBytes(it) }
    private val voiceNames = listOf("amy" to "female", "ben" to "male")
    private val scenes = CopyOnWriteArrayList(listOf(
        Scene("ft_scene_id_default", "system", "KittenTalk", "Free talk", "English tutor", "learner", "voice_amy", "", "Talk about anything you like."),
        Scene("scene_cafe", "system", "KittenTalk", "At the cafe", "waiter", "customer", "voice_ben", "", "Order food and drink at a cafe."),
        Scene("scene_interview", "system", "KittenTalk", "Job interview", "manager", "job seeker", "voice_amy", "", "Answer questions about your work."),
    ))
    private val vipProducts = listOf(
        Product("vip_month", "月度会员", 3000, 30, "30.00", ""),
        Product("vip_quarter", "季度会员", 7800, 90, "26.00", "省13%"),
        Product("vip_year", "年度会员", 19800, 365, "16.50", "省45%"),
    )
    private val pointProducts = listOf(Product("point_vip_7", "7天会员", 100, 7, "", ""), Product("point_vip_30", "30天会员", 400, 30, "", ""))
    val paymentMethods = mutableListOf("WECHAT_APP", "ALIPAY_APP")
    /** Home popups by event id: (title, content, button, h5 page). */
    val homePopups = linkedMapOf("welcome_vip" to listOf("欢迎来到 KittenTalk", "开通会员，解锁全部课程", "去看看", "vip"))
    var inviteAwardClassTime = 3

    /** The newest client version and the oldest that may still run. */
    var newestVersion = "1.0.0"
    var oldestSupportedVersion = "1.0.0"
    var dictionaryVersion = "1"
    val dictionary = linkedMapOf("gonna" to "going to", "wanna" to "want to", "gotta" to "got to")

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                return try {
                    handle(request)
                } catch (e: Exception) {
                    reply(10500, e.toString(), null)
                }.apply { answerDelays[request.requestUrl!!.encodedPath.removePrefix("/api/")]?.let { setHeadersDelay(it, TimeUnit.MILLISECONDS) } }
            }
        }
    }

    /** Starts the server on a free localhost port and returns its base URL. */
    fun start(): String {
        server.start()
        return baseUrl
    }

    fun shutdown() = server.shutdown()

    val baseUrl: String get() = server.url("/").toString()

    /** The last SMS code sent to [phone], as the phone would receive it. */
    fun smsCode(phone: String): String? = smsCodes[phone]?.first

    fun user(phone: String): User? = users.values.firstOrNull { it.phone == phone }

    /** Ends every access token now, as time passing would. */
    fun expireAccessTokens() {
        accessTokens.replaceAll { _, t -> Token(t.userId, 0) }
    }

    /** Marks a VIP order paid, as the payment service's notice would; the user's VIP end moves forward once. */
    fun markOrderPaid(orderId: String): Boolean = synchronized(this) {
        val order = orders[orderId]?.takeIf { it.status == "WAIT_PAY" } ?: return false
        order.status = "SUCCEED"
        users[order.userId]?.let { addVip(it, order.product.days) }
        true
    }

    /** Makes a new coupon (exchange code) worth [days] of VIP, usable once. */
    fun issueCoupon(days: Int = 7): String = randomCode(10).also { coupons[it] = days }

    private fun randomCode(length: Int) = (1..length).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"[random.nextInt(32)] }.joinToString("")

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        if (request.method == "GET" && !url.encodedPath.startsWith("/api/")) return serveFile(url.encodedPath.removePrefix("/"))
        // HEAD (a downloader's length check): the headers alone, else the body is read as the connection's next answer.
        if (request.method == "HEAD") return serveFile(url.encodedPath.removePrefix("/")).run { val n = getBody()?.size ?: 0; setBody(Buffer()).setHeader("Content-Length", n) }
        val path = url.encodedPath.removePrefix("/api/")
        if (path in failing) return reply(10500, "service unavailable", null)
        val bytes = request.body.readByteArray()
        val json = try {
            JsonParser.parseString(String(bytes, Charsets.UTF_8)).takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        } catch (e: Exception) {
            JsonObject()
        }
        when (path) {
            "system/check_client_version" -> return checkVersion(request.getHeader("X-CLIENT-VERSION"))
            "user/configurable_fields" -> return ok(appConfig())
            "chat/free_talk_scene_configurable_fields_v2" -> return ok(sceneConfig())
            "practice/homophonic_dictionary" -> return ok(JsonObject().apply {
                addProperty("version", dictionaryVersion)
                // A client that already holds this version gets no dictionary back.
                add("dict", if (url.queryParameter("version") == dictionaryVersion) JsonNull.INSTANCE else gson.toJsonTree(dictionary))
            })
            "system/metrics_report" -> {
                metrics.add(json)
                return ok(null)
            }
            "user/send_sms" -> return sendSms(json)
            "user/login" -> return login(json)
            "user/get_access_token" -> return refresh(json)
        }
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ")
        val access = token?.let { accessTokens[it] } ?: return reply(10001, "not logged in", null)
        if (access.expireAt < System.currentTimeMillis()) return reply(10002, "access token expired", null)
        val user = users[access.userId] ?: return reply(10003, "user gone", null)
        if (path == "chat/start") return MockResponse().withWebSocketUpgrade(ChatSocket(user, url))
        val query = { name: String -> url.queryParameter(name) }
        return synchronized(this) {
            study(path, user, json, query) ?: notes(path, user, json) ?: account(path, user, json, query, request, bytes)
                ?: shop(path, user, json, query) ?: chat(path, user, json, query) ?: reply(10404, "no such endpoint: $path", null)
        }
    }

    // ---- study: preference, schedule, lessons, streak ----

    private fun study(path: String, user: User, json: JsonObject, query: (String) -> String?): MockResponse? {
        return when (path) {
            "user/new_user_update_study_preference" -> if (query("target") == "continuous_study_days") {
                val value = json.get("value")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
                if (json.get("skip")?.asBoolean == true) user.goalSkipped = true
                else if (value <= 0) return reply(10100, "no day count", null)
                else { user.continuousGoal = value; user.goalSkipped = false }
                ok(flame(user))
            } else {
                val level = json.getAsJsonObject("study_level")?.get("value")?.asString
                val purposes = json.getAsJsonObject("study_purpose")?.getAsJsonArray("values")?.map { it.asString }.orEmpty()
                val config = appConfig()
                val levelItem = config.getAsJsonArray("study_level").firstOrNull { it.asJsonObject.get("value").asString == level }
                val purposeItems = purposes.map { v -> config.getAsJsonArray("study_purpose").firstOrNull { it.asJsonObject.get("value").asString == v } }
                if ((level != null && levelItem == null) || purposeItems.any { it == null }) return reply(10100, "unknown level or purpose", null)
                levelItem?.let { user.studyLevel = it }
                if (purposeItems.isNotEmpty()) user.studyPurpose = JsonArray().apply { purposeItems.forEach { add(it) } }
                user.status = "normal"
                ok(userInfo(user))
            }
            "user/study_schedule_v2" -> ok(obj(
                "current_unit_plan" to currentPlan(user).let { p ->
                    obj("plan_id" to p.id, "unit_id" to p.unitId, "name" to p.name, "plan_statistic" to planStatistic(p))
                },
                "unit_plan_list" to Course.units.map { unit ->
                    obj("unit_id" to unit.id, "unit_name" to unit.name, "unit_avatar" to "${baseUrl}static/image/${unit.id}.png",
                        "unit_statistic" to obj("plan_count" to unit.plans.size, "finished_plan_count" to unit.plans.count { p -> user.schedules.values.any { it.plan === p && it.finished } }),
                        "sub_category" to unit.subCategory, "plan_list" to unit.plans.map { planData(user, it) })
                },
                "sub_category_sort" to Course.units.map { it.subCategory }.distinct(),
            ))
            "practice/plan_item_info" -> Course.plan(query("plan_id"))?.let { p ->
                ok(obj("plan_id" to p.id, "name" to p.name, "practice_detail" to obj(
                    "words" to p.words.map { obj("answer" to it.text, "answer_ch" to it.meaning) },
                    "sentences" to p.sentences.map { obj("sentence" to it.first, "sentence_ch" to it.second) },
                    "chat_tasks" to tasks(p))))
            } ?: reply(10404, "no such plan", null)
            "practice/select_and_begin_v2" -> {
                val plan = Course.plan(query("plan_id")) ?: return reply(10404, "no such plan", null)
                val running = user.schedules.values.lastOrNull { it.plan === plan && !it.finished }
                val vip = isVip(user)
                fun block(reason: String, text: String) = ok(obj("need_block" to true, "schedule_id" to 0, "block_reason" to reason, "vip_block_detail" to obj("text" to text)))
                when {
                    !plan.free && !vip -> block("vip_block", "《${plan.name}》是会员课程，开通会员即可学习")
                    running != null -> ok(obj("need_block" to false, "schedule_id" to running.id, "block_reason" to "", "vip_block_detail" to obj("text" to "")))
                    !vip && user.remainClassTime <= 0 -> block("class_time_block", "免费课时已用完，开通会员或邀请好友获得课时")
                    else -> {
                        if (!vip) user.remainClassTime--
                        val schedule = Schedule(ids.incrementAndGet(), plan)
                        user.schedules[schedule.id] = schedule
                        ok(obj("need_block" to false, "schedule_id" to schedule.id, "block_reason" to "", "vip_block_detail" to obj("text" to "")))
                    }
                }
            }
            "practice/question_list" -> {
                val schedule = user.schedules[query("schedule_id")?.toLongOrNull()] ?: return reply(10404, "no such schedule", null)
                val type = query("question_type")
                if (type != "words" && type != "sentences") return reply(10100, "unknown question type", null)
                val list = schedule.questions.getOrPut(type) { buildQuestions(schedule, type) }
                ok(obj("question_list" to list.map { questionJson(user, it) }))
            }
            "practice/question_voice_speed_change" -> {
                val q = query("question_id")?.toLongOrNull()?.let { questions[it] }?.takeIf { user.schedules[it.schedule.id] === it.schedule }
                    ?: return reply(10404, "no such question", null)
                ok(obj("voice_url" to voiceUrl(q.text, slow = true), "text" to q.text))
            }
            "practice/question_list_complete" -> {
                val schedule = user.schedules[json.get("schedule_id")?.asLong] ?: return reply(10404, "no such schedule", null)
                val type = json.get("question_type")?.asString
                val own = schedule.questions[type]?.map { it.id }?.toSet() ?: return reply(10100, "no questions of that type were given", null)
                val answers = json.getAsJsonObject("answer_statistics")?.getAsJsonArray("question_answer_list")?.map { it.asJsonObject }.orEmpty()
                val firstTime = if (type == "words") !schedule.wordsFinished else !schedule.sentencesFinished
                if (type == "words") schedule.wordsFinished = true else schedule.sentencesFinished = true
                if (firstTime) award(user, schedule, answers.count { it.get("question_id")?.asLong in own && it.get("correct")?.asBoolean == true })
                user.studyDays.add(today())
                ok(progress(schedule))
            }
            "practice/schedule_statistic" -> {
                val schedule = user.schedules[query("schedule_id")?.toLongOrNull()] ?: return reply(10404, "no such schedule", null)
                val flame = flame(user)
                ok(obj(
                    "marketing" to obj("raise_flag_finished" to (user.continuousGoal > 0 && flame.get("finish_continuous_study_days").asBoolean),
                        "raise_flag_all_finished" to false, "new_user_award_finished" to false),
                    "new_flame" to flame,
                    "plan_statistic" to planStatistic(schedule.plan),
                    "user_statistic" to obj("user_send_msg_count" to chat(chatKey(user, "schedule", schedule.id.toString())).count { sender(it) == "user" },
                        "award_points" to schedule.awardPoints.toString()),
                ))
            }
            "user/next_continuous_study_days_options" -> {
                val studied = flame(user).get("studied_days").asInt
                ok(listOf(7, 14, 21, 30, 60, 100).filter { it > studied }.take(3).map { obj("days" to it, "days_description" to "${it}天") }.toJsonArray())
            }
            "user/flame_protect" -> {
                if (!flame(user).get("can_protect").asBoolean) return reply(10420, "no streak to protect", null)
                user.studyDays.add(today().minusDays(1))
                user.flameProtects--
                ok(flame(user))
            }
            else -> null
        }
    }

    private fun today() = LocalDate.now(clock)
    private fun isVip(user: User) = user.vipEnd > clock.millis()

    private fun addVip(user: User, days: Int) {
        user.vipEnd = maxOf(user.vipEnd, clock.millis()) + days * 24L * 60 * 60 * 1000
    }

    private fun award(user: User, schedule: Schedule, points: Int) {
        schedule.awardPoints += points
        user.points += points
    }

    /** The plan of the lesson under way, else the first one not yet finished that the user may take. */
    private fun currentPlan(user: User) = user.schedules.values.lastOrNull { !it.finished }?.plan
        ?: Course.plans.firstOrNull { p -> (p.free || isVip(user)) && user.schedules.values.none { it.plan === p && it.finished } }
        ?: Course.plans.first()

    private fun planStatistic(p: Course.Plan) = obj("words_count" to p.words.size, "sentences_count" to p.sentences.size,
        "chat_task_count" to p.words.size, "chat_practice_prologue" to p.prologue)

    private fun progress(s: Schedule?) = obj("words_finished" to (s?.wordsFinished == true),
        "sentences_finished" to (s?.sentencesFinished == true), "chat_finished" to (s?.chatFinished == true))

    private fun planData(user: User, p: Course.Plan): JsonObject {
        val s = user.schedules.values.lastOrNull { it.plan === p }
        return obj("plan_id" to p.id, "name" to p.name, "plan_sub_category" to p.subCategory, "description" to p.description,
            "schedule_id" to (s?.id ?: 0), "group_id" to p.unitId,
            "status" to when { s == null -> "INIT"; s.finished -> "FINISHED"; else -> "PROCESSING" },
            "lock_status" to if (p.free) "UNLOCK" else "LOCK", "plan_statistic" to planStatistic(p), "schedule_progress" to progress(s))
    }

    /** One chat task for each word of the plan: use it in the chat. */
    private fun tasks(p: Course.Plan) = p.words.mapIndexed { i, w ->
        val tip = p.sentences.firstOrNull { w.text in Course.words(it.first) } ?: ("I can say “${w.text}”." to "我会说“${w.meaning}”。")
        obj("description" to "Use the word “${w.text}”", "sub_description" to "在对话中说出“${w.meaning}”", "task_id" to i + 1,
            "tips" to listOf(obj("tip" to tip.first, "tip_ch" to tip.second)))
    }

    private fun buildQuestions(s: Schedule, type: String): List<Question> = if (type == "words") {
        s.plan.words.map { Question(ids.incrementAndGet(), s, type, "picture_recognition", it.text, it.meaning, emptyList()) }
    } else {
        s.plan.sentences.mapIndexed { i, (en, ch) ->
            val blank = s.plan.words.firstNotNullOfOrNull { Regex("\\b${it.text}\\b", RegexOption.IGNORE_CASE).find(en) }
            if (i % 2 == 1 && blank != null) Question(ids.incrementAndGet(), s, type, "sentence_completion", en, ch, listOf(listOf(blank.range.first, blank.range.last)))
            else Question(ids.incrementAndGet(), s, type, "follow_speak", en, ch, emptyList())
        }
    }.onEach { questions[it.id] = it }

    private fun questionJson(user: User, q: Question): JsonObject {
        val inNote = user.notes.any { it.type == q.type && it.content.equals(q.text, true) }
        val voice = voiceUrl(q.text)
        val (key, part) = when (q.model) {
            "picture_recognition" -> "pic_recognition" to obj("question_description" to "看图说出单词", "image_url" to "${baseUrl}static/image/word_${q.text}.png",
                "answer" to q.text, "answer_ch" to q.ch, "answer_voice_url" to voice, "already_in_practice_record" to inNote)
            "follow_speak" -> "follow_speak" to obj("question_description" to "跟读句子", "sentence" to q.text, "sentence_voice_url" to voice,
                "sentence_ch" to q.ch, "already_in_practice_record" to inNote)
            else -> "sentence_completion" to obj("question_description" to "说出完整的句子", "sentence" to q.text, "sentence_ch" to q.ch,
                "sentence_voice_url" to voice, "fill_position" to q.fill, "already_in_practice_record" to inNote)
        }
        return obj("question_id" to q.id, "question_model" to q.model, key to part, "correct" to false, "user_answer" to "", "answer_count" to 0)
    }

    /** The streak: days studied in a row up to today or yesterday; one missed day may be protected. */
    private fun flame(user: User): JsonObject {
        val last = user.studyDays.lastOrNull()
        val gap = if (last == null) 0 else maxOf(0, ChronoUnit.DAYS.between(last, today()).toInt() - 1)
        val run = if (last == null) 0 else generateSequence(last) { it.minusDays(1) }.takeWhile { it in user.studyDays }.count()
        val canProtect = gap == 1 && user.flameProtects > 0
        val studied = if (gap == 0 || canProtect) run else 0
        return obj("studied_days" to studied, "already_studied_today" to (last == today()), "unstudied_days" to gap, "can_protect" to canProtect,
            "finish_continuous_study_days" to (!user.goalSkipped && last == today() && studied >= user.continuousGoal))
    }

    // ---- translate and notes ----

    private fun notes(path: String, user: User, json: JsonObject): MockResponse? {
        return when (path) {
            "chat/translate_dict" -> json.get("content")?.asString?.trim()?.takeIf { it.isNotEmpty() }?.let { ok(translate(user, it)) }
                ?: reply(10100, "nothing to translate", null)
            "chat/text_to_voice" -> json.get("content")?.asString?.takeIf { it.isNotBlank() }?.let {
                ok(obj("voice_url" to voiceUrl(it, british = json.get("phonetic")?.asString == "ph_en")))
            } ?: reply(10100, "no text", null)
            "chat/operate_practice_record" -> {
                val content = json.get("content")?.asString?.trim().orEmpty()
                val type = json.get("practice_type")?.asString
                if (content.isEmpty() || (type != "words" && type != "sentences")) return reply(10100, "bad note", null)
                val existing = user.notes.filter { it.type == type && it.content.equals(content, true) }
                when (json.get("operation")?.asString) {
                    "add" -> if (existing.isEmpty()) user.notes.add(Note(ids.incrementAndGet().toString(), type, content, clock.millis()))
                    "del" -> if (!user.notes.removeAll(existing)) return reply(10404, "not in the notes", null)
                    else -> return reply(10100, "unknown operation", null)
                }
                ok(null)
            }
            "chat/list_practice_record" -> {
                val types = json.getAsJsonArray("practice_type")?.map { it.asString }
                val page = json.get("page_num")?.asInt ?: 1
                val size = json.get("page_size")?.asInt ?: 20
                if (page == 1) user.notesSeenAt = clock.millis()
                ok(user.notes.filter { types.isNullOrEmpty() || it.type in types }.reversed().drop((page - 1) * size).take(size).map {
                    obj("practice_id" to it.id, "practice_type" to it.type, "type" to if (it.type == "words") 1 else 2,
                        "word_info" to obj("text" to it.content, "translate_info" to translate(user, it.content)))
                }.toJsonArray())
            }
            else -> null
        }
    }

    /** A word: its pronunciations, glossary meanings and inflected forms; a sentence: its translation, or a word-by-word gloss. */
    private fun translate(user: User, content: String): JsonObject {
        val words = Course.words(content)
        val word = if (words.size == 1 && !content.contains(' ')) words[0] else null
        val entry = word?.let { Course.glossary[it] }
        val translation = when {
            word != null -> entry?.parts?.joinToString("；") { it.second.joinToString("，") } ?: content
            else -> Course.sentenceCh(content) ?: words.joinToString(" ") { Course.glossary[it]?.meaning ?: it }
        }
        return obj("content" to translation,
            "phonetic_symbol" to obj("ph_am" to (word?.let { Course.phonetic(it, false) } ?: ""),
                "ph_en" to (word?.let { Course.phonetic(it, true) } ?: ""), "ph_other" to ""),
            "parts" to entry?.parts?.map { obj("part" to it.first, "means" to it.second) }.orEmpty(),
            "exchange" to (entry?.let { Course.exchange(it) } ?: emptyMap()),
            "already_in_practice_record" to user.notes.any { it.content.equals(content, true) })
    }

    // ---- user, settings, invitations, points ----

    private fun account(path: String, user: User, json: JsonObject, query: (String) -> String?, request: RecordedRequest, bytes: ByteArray): MockResponse? {
        return when (path) {
            "user/info" -> ok(userInfo(user))
            "user/logout" -> {
                accessTokens.values.removeIf { it.userId == user.id }
                refreshTokens.values.removeIf { it.userId == user.id }
                ok(null)
            }
            "user/update_info" -> {
                val name = json.get("user_name")?.asString
                if (name != null && name.isBlank()) return reply(10100, "empty name", null)
                name?.let { user.name = it.trim() }
                json.get("user_avatar")?.asString?.let { user.avatar = it }
                json.getAsJsonObject("study_preference")?.let { pref ->
                    val config = appConfig()
                    pref.get("study_level")?.asString?.let { v ->
                        user.studyLevel = config.getAsJsonArray("study_level").firstOrNull { it.asJsonObject.get("value").asString == v }
                            ?: return reply(10100, "unknown level", null)
                    }
                    pref.getAsJsonArray("study_purpose")?.let { values ->
                        user.studyPurpose = JsonArray().apply {
                            values.forEach { v -> add(config.getAsJsonArray("study_purpose").firstOrNull { it.asJsonObject.get("value").asString == v.asString }
                                ?: return reply(10100, "unknown purpose", null)) }
                        }
                    }
                }
                json.getAsJsonObject("chat_practice_preference")?.entrySet()?.forEach { (k, v) ->
                    if (user.chatPreference.has(k) && !v.isJsonNull) user.chatPreference.addProperty(k, v.asBoolean)
                }
                ok(userInfo(user))
            }
            "user/upload_image" -> {
                val boundary = request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
                if (boundary.isNullOrEmpty()) return reply(10100, "not a multipart upload", null)
                var stored: String? = null
                MultipartReader(Buffer().write(bytes), boundary).use { reader ->
                    while (true) {
                        val part = reader.nextPart() ?: break
                        if (part.headers["Content-Disposition"]?.contains("name=\"file\"") != true) continue
                        val data = part.body.readByteArray()
                        if (data.isEmpty()) break
                        val type = part.headers["Content-Type"] ?: "application/octet-stream"
                        stored = "${UUID.randomUUID().toString().take(12)}.${type.substringAfter('/').substringBefore(';')}"
                        files[stored!!] = type to data
                    }
                }
                stored?.let { ok(obj("link" to "${baseUrl}static/upload/$it", "oss_object" to "upload/$it")) } ?: reply(10100, "no file", null)
            }
            "user/feedback" -> json.get("content")?.asString?.trim()?.takeIf { it.isNotEmpty() }?.let {
                feedbacks.add(user.id to it)
                ok(obj("feedback_count" to feedbacks.count { f -> f.first == user.id }))
            } ?: reply(10100, "feedback is empty", null)
            "user/delete_user" -> if (query("user_id") != user.id) reply(10403, "not this user", null) else {
                users.remove(user.id)
                accessTokens.values.removeIf { it.userId == user.id }
                refreshTokens.values.removeIf { it.userId == user.id }
                ok(null)
            }
            "system/me_page_entry_control" -> ok(obj("show_invitation_info" to true, "show_write_invitation_code" to (user.invitedBy == null)))
            "user/invitation_info" -> ok(obj("invitation_code" to user.invitationCode, "invited_user_count" to user.invitedCount, "award_class_time" to user.awardClassTime))
            "user/upload_invitation_code" -> {
                val code = json.get("invitation_code")?.asString?.trim()?.uppercase()
                val inviter = users.values.firstOrNull { it.invitationCode == code }
                when {
                    inviter == null -> reply(10430, "unknown invitation code", null)
                    inviter === user -> reply(10431, "this is your own invitation code", null)
                    user.invitedBy != null -> reply(10432, "an invitation code was already entered", null)
                    else -> {
                        user.invitedBy = inviter.id
                        inviter.invitedCount++
                        listOf(user, inviter).forEach { it.remainClassTime += inviteAwardClassTime; it.awardClassTime += inviteAwardClassTime }
                        ok(obj("award_class_time" to inviteAwardClassTime))
                    }
                }
            }
            "shop/list_point_product" -> ok(pointProducts.map {
                obj("product_id" to it.id, "product_name" to it.name, "point_cost" to it.cost, "vip_duration_benefits" to it.days)
            }.toJsonArray())
            "shop/buy_point_product" -> {
                val product = pointProducts.firstOrNull { it.id == json.get("product_id")?.asString } ?: return reply(10404, "no such product", null)
                if (user.points < product.cost) return reply(10440, "not enough points", null)
                user.points -= product.cost
                addVip(user, product.days)
                ok(userInfo(user))
            }
            "user/tab_reddot" -> ok(user.notes.count { it.createdAt > user.notesSeenAt }.takeIf { it > 0 }?.let {
                listOf(obj("target_tab" to "note", "reddot_type" to "number", "reddot_detail" to obj("text" to "$it", "number" to it)))
            }.orEmpty().toJsonArray())
            else -> null
        }
    }

    // ---- VIP, orders, coupons, marketing ----

    private fun shop(path: String, user: User, json: JsonObject, query: (String) -> String?): MockResponse? {
        return when (path) {
            "user/vip_remind" -> ok(obj("show_homepage_vip_remind" to (!isVip(user) && user.vipRemindSkippedOn != today())))
            "user/vip_remind_ack" -> {
                if (json.get("skip_homepage_vip_remind")?.asBoolean == true) user.vipRemindSkippedOn = today()
                ok(null)
            }
            "marketing/homepage_popup" -> homePopups.entries.firstOrNull { it.key !in user.ackedPopups }.let { popup ->
                ok(obj("need_popup" to (popup != null), "popup_detail" to popup?.let { (id, t) ->
                    fun detail(text: String) = obj("text" to text, "backgroud_image" to "${baseUrl}static/image/popup_$id.png", "jump_url" to "${baseUrl}h5/${t[3]}")
                    obj("event_id" to id, "title_detail" to detail(t[0]), "content_detail" to detail(t[1]), "button_detail" to detail(t[2]))
                }))
            }
            "marketing/homepage_popup_ack" -> json.get("event_id")?.asString?.takeIf { it in homePopups }?.let {
                user.ackedPopups.add(it)
                ok(null)
            } ?: reply(10404, "no such popup", null)
            "shop/available_payments" -> ok(obj("available_payment_method" to paymentMethods, "available_product" to vipProducts.mapIndexed { i, p ->
                obj("product_type" to "vip", "product_id" to p.id, "select_default" to (i == 0), "cost" to p.cost, "vip_duration_benefits" to p.days,
                    "product_display" to obj("name" to p.name, "cost_display" to "¥%.2f".format(p.cost / 100.0), "cost_display_monthly" to "¥${p.monthly}/月", "discount_tips" to p.tips))
            }))
            "shop/buy_vip_product" -> {
                val method = json.get("payment_method")?.asString
                val product = vipProducts.firstOrNull { it.id == json.get("product_id")?.asString } ?: return reply(10404, "no such product", null)
                if (method !in paymentMethods) return reply(10450, "payment method not available", null)
                val order = Order("KT" + ids.incrementAndGet() + randomCode(6), user.id, product, method!!)
                orders[order.id] = order
                ok(obj("order_id" to order.id, "order_status" to order.status, "payment_method" to method,
                    "wechat_app_payment_param" to wechatParam(order), "alipay_app_payment_param" to obj("order_str" to alipayOrder(order))))
            }
            "shop/get_order_status" -> query("order_id")?.let { orders[it] }?.takeIf { it.userId == user.id }?.let {
                ok(obj("order_id" to it.id, "order_status" to it.status))
            } ?: reply(10404, "no such order", null)
            "shop/use_coupon" -> {
                val code = json.get("cd_key")?.asString?.trim()?.uppercase().orEmpty()
                val days = coupons[code]
                when {
                    days == null -> reply(10460, "invalid exchange code", null)
                    !usedCoupons.add(code) -> reply(10461, "this exchange code was already used", null)
                    else -> { addVip(user, days); ok(userInfo(user)) }
                }
            }
            "marketing/new_user_award/entry_info" -> {
                val end = user.createdAt + 7L * 24 * 60 * 60 * 1000
                val days = user.studyDays.count { it.toEpochDay() * 86_400_000L >= user.createdAt - 86_400_000L }.coerceAtMost(7)
                val ended = clock.millis() > end
                val open = !ended && !isVip(user)
                ok(obj("display_entry" to open, "entry_url" to "${baseUrl}h5/new_user_award", "display_header" to open, "title" to "新人7天挑战",
                    "new_user_award_info" to obj("status" to if (days >= 7) "finished" else if (ended) "ended" else "processing",
                        "activity_end_timestamp" to end,
                        "detail" to obj("award_amount" to "7.00", "available_amount" to "%.2f".format(days.toDouble()), "already_withdraw_amount" to "0.00",
                            "all_finished" to (days >= 7), "finished_days" to days, "challenge_ended" to ended))))
            }
            "marketing/available_activity_list" -> {
                val end = user.createdAt + 7L * 24 * 60 * 60 * 1000
                ok(listOfNotNull(
                    obj("name" to "新人7天挑战", "entry_image" to "${baseUrl}static/image/new_user_award.png", "entry_url" to "${baseUrl}h5/new_user_award",
                        "activity_end_timestamp" to end, "activity_end_display" to java.text.SimpleDateFormat("MM-dd").format(end)).takeIf { clock.millis() < end },
                    obj("name" to "邀请好友得课时", "entry_image" to "${baseUrl}static/image/invite.png", "entry_url" to "${baseUrl}h5/invite",
                        "activity_end_timestamp" to null, "activity_end_display" to null),
                ).toJsonArray())
            }
            else -> null
        }
    }

    private fun sign(text: String) = Mac.getInstance("HmacSHA256").run {
        init(SecretKeySpec(paySecret, "HmacSHA256"))
        doFinal(text.toByteArray()).joinToString("") { "%02X".format(it) }
    }

    private fun wechatParam(order: Order): JsonObject {
        val fields = sortedMapOf("appid" to "wx_kittentalk_local", "partnerid" to "kittentalk-local", "prepayid" to "wx" + order.id,
            "package" to "Sign=WXPay", "noncestr" to randomCode(16), "timestamp" to (clock.millis() / 1000).toString())
        val sign = sign(fields.entries.joinToString("&") { "${it.key}=${it.value}" })
        return obj("app_id" to fields["appid"], "partner_id" to fields["partnerid"], "prepay_id" to fields["prepayid"], "package" to fields["package"],
            "nonce_str" to fields["noncestr"], "timestamp" to fields["timestamp"], "sign" to sign)
    }

    private fun alipayOrder(order: Order): String {
        val fields = sortedMapOf("app_id" to "kittentalk-local", "method" to "alipay.trade.app.pay", "charset" to "utf-8", "sign_type" to "HMAC-SHA256",
            "timestamp" to java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(clock.millis()),
            "biz_content" to gson.toJson(obj("out_trade_no" to order.id, "total_amount" to "%.2f".format(order.product.cost / 100.0), "subject" to order.product.name)))
        val text = fields.entries.joinToString("&") { "${it.key}=${it.value}" }
        return (fields + ("sign" to sign(text))).entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
    }

    // ---- chat: scenes, history, voice, hints, and the WebSocket tutor ----

    private fun chat(path: String, user: User, json: JsonObject, query: (String) -> String?): MockResponse? {
        return when (path) {
            "chat/free_talk_scene_list" -> ok(scenes.filter { it.creatorId == "system" && it.id != "ft_scene_id_default" || it.creatorId == user.id }.map(::sceneJson).toJsonArray())
            "chat/create_free_talk_scene" -> {
                val field = { k: String -> json.get(k)?.takeIf { !it.isJsonNull }?.asString?.trim().orEmpty() }
                val voice = field("voice_id").ifEmpty { "voice_${voiceNames[0].first}" }
                if (listOf("scene_name", "ai_role", "user_role").any { field(it).isEmpty() }) return reply(10100, "scene name and roles are needed", null)
                if (voiceNames.none { "voice_${it.first}" == voice }) return reply(10100, "unknown voice", null)
                val scene = Scene("scene_" + ids.incrementAndGet(), user.id, user.name, field("scene_name"), field("ai_role"), field("user_role"),
                    voice, field("avatar_url"), field("scene_description"))
                scenes.add(scene)
                ok(sceneJson(scene))
            }
            "chat/reset_free_talk_scene", "chat/delete_free_talk_scene" -> {
                val scene = scenes.firstOrNull { it.id == query("scene_id") && (it.creatorId == "system" || it.creatorId == user.id) }
                    ?: return reply(10404, "no such scene", null)
                if (path.endsWith("delete_free_talk_scene")) {
                    if (scene.creatorId != user.id) return reply(10403, "only scenes you created can be deleted", null)
                    scenes.remove(scene)
                }
                chats.remove(chatKey(user, "scene", scene.id))
                if (path.endsWith("reset_free_talk_scene")) {
                    // The reset is told on the user's sockets, then the tutor opens the scene again as on a first visit.
                    val reset = message("system", "user", "", scene.id, 0, "")
                    reset.addProperty("message_type", "reset_free_talk_scene")
                    reset.add("reset_free_talk_scene", obj("message_id" to reset.get("message_id").asString, "scene_id" to scene.id))
                    sockets[user.id].orEmpty().forEach { it.send(gson.toJson(reset)) }
                    openScene(user, scene, asChat = true)
                }
                ok(null)
            }
            "event/enter_chat_window" -> scenes.firstOrNull { it.id == json.get("free_talk_scene_id")?.asString && (it.creatorId == "system" || it.creatorId == user.id) }?.let {
                openScene(user, it)
                ok(null)
            } ?: reply(10404, "no such scene", null)
            "practice/begin_chat" -> user.schedules[query("schedule_id")?.toLongOrNull()]?.let {
                openChat(user, chatKey(user, "schedule", it.id.toString()), npcFor(null, it.plan), it.plan.unitId, "", it.id, it.plan.prologue)
                ok(null)
            } ?: reply(10404, "no such schedule", null)
            "chat/end_chat_practice" -> user.schedules[query("schedule_id")?.toLongOrNull()]?.let { ok(progress(it)) } ?: reply(10404, "no such schedule", null)
            "chat/history_message_list" -> {
                val scheduleId = json.get("schedule_id")?.takeIf { !it.isJsonNull }?.asLong ?: 0
                val planId = json.get("plan_id")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
                val sceneId = json.get("free_talk_scene_id")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
                val schedules = when {
                    scheduleId > 0 -> listOfNotNull(user.schedules[scheduleId] ?: return reply(10404, "no such schedule", null))
                    planId.isNotEmpty() -> user.schedules.values.filter { it.plan.id == planId }
                    else -> emptyList()
                }
                val scene = if (schedules.isEmpty() && scheduleId == 0L && planId.isEmpty()) scenes.firstOrNull { it.id == sceneId } ?: return reply(10404, "no such scene", null) else null
                val keys = if (scene != null) listOf(chatKey(user, "scene", scene.id)) else schedules.map { chatKey(user, "schedule", it.id.toString()) }
                var newestFirst = keys.flatMap { chat(it) }.sortedByDescending { it.get("timestamp").asLong }
                json.get("oldest_message_id")?.takeIf { !it.isJsonNull }?.asString?.let { oldest ->
                    newestFirst = newestFirst.dropWhile { it.get("message_id").asString != oldest }.drop(1)
                }
                val size = json.get("size")?.asInt ?: 10
                val last = schedules.lastOrNull()
                val plan = last?.plan ?: Course.plan(planId)
                ok(obj("has_more" to (newestFirst.size > size), "message_list" to newestFirst.take(size),
                    "chat_practice_info" to obj("npc_detail" to npcFor(scene, plan), "task_list" to (plan?.let { tasks(it) } ?: emptyList()),
                        "finished_task_id_list" to (last?.finishedTasks?.toList() ?: emptyList()))))
            }
            "chat/reply_hint" -> {
                val schedule = user.schedules[json.get("plan_schedule_id")?.asLong]
                val scene = scenes.firstOrNull { it.id == json.get("free_talk_scene_id")?.asString }
                val hint = when {
                    schedule != null -> tasks(schedule.plan).firstOrNull { it.get("task_id").asInt !in schedule.finishedTasks }
                        ?.getAsJsonArray("tips")?.get(0)?.asJsonObject?.let { it.get("tip").asString to it.get("tip_ch").asString }
                        ?: ("Thank you, that was fun!" to "谢谢，很有趣！")
                    scene != null -> "As the ${scene.userRole}, I'd like to talk about “${scene.name}”." to "作为${scene.userRole}，我想聊聊“${scene.name}”。"
                    else -> return reply(10404, "no such chat", null)
                }
                ok(obj("type" to "voice", "voice_data" to voiceData(hint.first, hint.second), "text_data" to obj("text" to hint.first)))
            }
            "chat/voice_recognition", "chat/voice_recognition_with_correction" -> {
                val audio = try { Base64.getDecoder().decode(json.get("base64_voice_data")?.asString.orEmpty()) } catch (e: IllegalArgumentException) { ByteArray(0) }
                if (audio.isEmpty()) return reply(10100, "no voice data", null)
                val format = json.get("media_format")?.asString ?: "wav"
                val name = "${UUID.randomUUID().toString().take(12)}.$format"
                files[name] = "audio/$format" to audio
                // The uploaded audio is stored and served back but never examined. Unlike a speech
                // recognizer, the text comes only from nextRecognizedText and is cleared after one
                // use, so a second upload, or one sent while it is null, is recognized as an empty
                // string.
                val text = nextRecognizedText.orEmpty().also { nextRecognizedText = null }
                val corrected = if (path.endsWith("correction")) correct(text) else text
                ok(obj("text" to text, "voice_url" to "${baseUrl}static/upload/$name", "need_correction" to (corrected != text),
                    "correction_text" to corrected, "correction_comment" to if (corrected != text) "更正确的说法是：$corrected" else ""))
            }
            else -> null
        }
    }

    /** Spoken short forms written out (from the homophonic dictionary), "i" as "I", the first letter capital. */
    private fun correct(text: String): String {
        var out = text.trim()
        dictionary.forEach { (short, full) -> out = out.replace(Regex("\\b$short\\b", RegexOption.IGNORE_CASE), full) }
        out = out.replace(Regex("\\bi\\b"), "I")
        return out.replaceFirstChar { it.uppercase() }
    }

    private fun sceneJson(s: Scene) = obj("scene_id" to s.id, "creator_id" to s.creatorId, "creator_name" to s.creatorName, "scene_name" to s.name,
        "ai_role" to s.aiRole, "user_role" to s.userRole, "voice_id" to s.voiceId, "voice_avatar" to sceneAvatar(s), "scene_description" to s.description)

    private fun sceneAvatar(s: Scene) = s.avatar.ifEmpty { "${baseUrl}static/${s.voiceId.removePrefix("voice_")}.png" }

    private fun npcFor(scene: Scene?, plan: Course.Plan?) = if (scene != null) obj("npc_id" to "npc_${scene.id}", "npc_name" to scene.aiRole, "npc_avatar" to sceneAvatar(scene))
        else obj("npc_id" to "npc_${plan?.id}", "npc_name" to "Kitty", "npc_avatar" to "${baseUrl}static/image/npc_kitty.png")

    private fun chatKey(user: User, kind: String, id: String) = "${user.id}:$kind:$id"
    private fun chat(key: String) = chats.getOrPut(key) { CopyOnWriteArrayList() }
    private fun sender(message: JsonObject) = message.getAsJsonObject("chat_data").get("send_from").asString

    private fun voiceData(text: String, translation: String) = obj("text" to text, "translate_text" to translation, "voice_url" to voiceUrl(text),
        "already_in_practice_record" to false, "need_correction" to false, "correction_text" to "", "correction_comment" to "")

    private fun message(from: String, to: String, group: String, sceneId: String, scheduleId: Long, text: String): JsonObject {
        val id = "m" + ids.incrementAndGet()
        // The app tells messages apart by their timestamp, so no two share one.
        lastTimestamp = maxOf(clock.millis(), lastTimestamp + 1)
        return obj("seq_id" to "", "message_id" to id, "message_type" to "chat", "timestamp" to lastTimestamp, "chat_data" to obj(
            "message_id" to id, "free_talk_scene_id" to sceneId, "plan_schedule_id" to scheduleId, "group_id" to group, "chat_type" to "group",
            "send_from" to from, "reply_to" to to, "chat_info_list" to listOf(obj("type" to "voice", "voice_data" to voiceData(text, Course.sentenceCh(text) ?: "")))))
    }

    private fun openScene(user: User, scene: Scene, asChat: Boolean = false) =
        openChat(user, chatKey(user, "scene", scene.id), npcFor(scene, null), "", scene.id, 0, "Hi! I'm your ${scene.aiRole}. ${scene.description}".trim(), asChat)

    /**
     * The tutor opens an empty chat with its first line, sent to the user's open sockets: as a receive_message frame, or
     * [asChat] as a chat message on its own (message_type "chat"), as after a scene reset.
     */
    private fun openChat(user: User, key: String, npc: JsonObject, group: String, sceneId: String, scheduleId: Long, text: String, asChat: Boolean = false) {
        if (chat(key).isNotEmpty()) return
        val opening = message(npc.get("npc_id").asString, "user", group, sceneId, scheduleId, text)
        chat(key).add(opening)
        sockets[user.id].orEmpty().forEach {
            if (asChat) it.send(gson.toJson(opening)) else push(it, "receive_message", opening)
            push(it, "end_message", JsonObject())
        }
    }

    /** A frame as ChatActivity reads it: {type, data} with data a JSON text; remain_time_change also names itself in message_type, which the socket client reads. */
    private fun push(socket: WebSocket, type: String, data: JsonElement) {
        val frame = obj("type" to type, "data" to gson.toJson(data))
        if (type == "remain_time_change") frame.addProperty("message_type", type)
        socket.send(gson.toJson(frame))
    }

    /** One chat message from the user: ack, then the tutor's answer worked out from the user's words and the tasks. */
    private fun onChat(user: User, socket: WebSocket, frame: JsonObject) {
        val data = frame.getAsJsonObject("chat_data") ?: return
        val str = { k: String -> data.get(k)?.takeIf { !it.isJsonNull }?.asString.orEmpty() }
        val schedule = user.schedules[(data.get("plan_schedule_id") ?: data.get("schedule_id"))?.takeIf { !it.isJsonNull }?.asLong]
        val scene = if (schedule == null) scenes.firstOrNull { it.id == str("free_talk_scene_id") } else null
        if (schedule == null && scene == null) return
        val text = data.getAsJsonArray("chat_info_list")?.firstOrNull()?.asJsonObject?.getAsJsonObject("voice_data")?.get("text")?.asString.orEmpty()
        val key = if (schedule != null) chatKey(user, "schedule", schedule.id.toString()) else chatKey(user, "scene", scene!!.id)
        val toTeacher = str("reply_to").ifEmpty { str("npc_id") } == "teacher"
        val group = schedule?.plan?.unitId.orEmpty()
        val sceneId = scene?.id.orEmpty()
        val mine = message("user", if (toTeacher) "teacher" else npcFor(scene, schedule?.plan).get("npc_id").asString, group, sceneId, schedule?.id ?: 0, text)
        mine.getAsJsonObject("chat_data").add("chat_info_list", data.get("chat_info_list"))
        mine.addProperty("seq_id", frame.get("seq_id")?.asString.orEmpty())
        chat(key).add(mine)
        push(socket, "chat_ack", obj("seq_id" to mine.get("seq_id").asString, "user_id" to user.id, "message_id" to mine.get("message_id").asString))
        if (scene != null && !isVip(user)) {
            if (user.remainFreeTalkTime <= 0) {
                val blocked = message("system", "user", group, sceneId, 0, "")
                blocked.addProperty("message_type", "chat_block")
                blocked.add("chat_block", obj("block_reason" to "vip_block", "vip_block_detail" to obj("text" to "免费对话次数已用完，开通会员继续聊天")))
                socket.send(gson.toJson(blocked))
                push(socket, "end_message", JsonObject())
                return
            }
            user.remainFreeTalkTime--
            push(socket, "remain_time_change", obj("remain_free_talk_time" to user.remainFreeTalkTime))
        }
        val words = Course.words(text)
        val newlyDone = schedule?.takeIf { !toTeacher }?.let { s -> s.plan.words.withIndex().filter { (i, w) -> w.text in words && i + 1 !in s.finishedTasks }.map { it.index + 1 } }.orEmpty()
        val answer = when {
            toTeacher -> words.mapNotNull { Course.glossary[it] }.distinct().joinToString(" ") { "“${it.text}” means “${it.meaning}”." }
                .ifEmpty { "You can say: “${correct(text)}”" }
            schedule != null -> {
                schedule.finishedTasks.addAll(newlyDone)
                val next = schedule.plan.words.withIndex().firstOrNull { it.index + 1 !in schedule.finishedTasks }?.value
                val praise = if (newlyDone.isEmpty()) "You said “$text”." else "Nice, you used “${newlyDone.joinToString("”, “") { schedule.plan.words[it - 1].text }}”!"
                if (next == null) "$praise You finished every task of “${schedule.plan.name}”. Well done!" else "$praise Can you say something with “${next.text}”?"
            }
            else -> "You said “$text”. As your ${scene!!.aiRole}, I'd like to know: why “${words.maxByOrNull { it.length } ?: text}”?"
        }
        val reply = message(if (toTeacher) "teacher" else npcFor(scene, schedule?.plan).get("npc_id").asString, "user", group, sceneId, schedule?.id ?: 0, answer)
        chat(key).add(reply)
        push(socket, "receive_message", reply)
        if (schedule != null && newlyDone.isNotEmpty()) {
            push(socket, "complete_task", gson.toJsonTree(schedule.finishedTasks.toList()))
            award(user, schedule, 2 * newlyDone.size)
            if (schedule.finishedTasks.size == schedule.plan.words.size) {
                schedule.chatFinished = true
                user.studyDays.add(today())
            }
        }
        push(socket, "end_message", JsonObject())
    }

    /** When set, the next chat message from the app is lost on its way, as on a bad network: no ack, no answer. */
    @Volatile var loseNextChatMessage = false

    /** When the server took each "ping" on a chat socket (ms). */
    val pings = CopyOnWriteArrayList<Long>()

    /** Drops the user's open chat sockets as a lost connection does (TCP closed, no handshake), or closes them with [code]. */
    fun dropSockets(user: User, code: Int? = null) = sockets[user.id].orEmpty().forEach {
        if (code != null) it.close(code, "going away") else (RealWebSocket::class.java.getDeclaredField("streams").apply { isAccessible = true }.get(it) as RealWebSocket.Streams).source.close()
    }

    private inner class ChatSocket(val user: User, val url: okhttp3.HttpUrl) : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            sockets.getOrPut(user.id) { ConcurrentHashMap.newKeySet() }.add(webSocket)
            // A reconnect names the chat and the last message it holds: send what came after it.
            val latest = url.queryParameter("latest_message_id") ?: return
            val key = url.queryParameter("schedule_id")?.let { chatKey(user, "schedule", it) }
                ?: url.queryParameter("free_talk_scene_id")?.let { chatKey(user, "scene", it) } ?: return
            synchronized(this@FakeBackend) {
                chat(key).dropWhile { latest.isNotEmpty() && it.get("message_id").asString != latest }.drop(if (latest.isEmpty()) 0 else 1)
                    .filter { sender(it) != "user" }.forEach { push(webSocket, "receive_message", it) }
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (text == "ping") {
                pings.add(System.currentTimeMillis())
                webSocket.send("pong")
                return
            }
            val frame = try { JsonParser.parseString(text).asJsonObject } catch (e: Exception) { return }
            if (frame.get("message_type")?.asString != "chat") return
            if (loseNextChatMessage) loseNextChatMessage = false else synchronized(this@FakeBackend) { onChat(user, webSocket, frame) }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            sockets[user.id]?.remove(webSocket)
            webSocket.close(1000, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            sockets[user.id]?.remove(webSocket)
        }
    }

    // ---- files served under static/ and h5/ ----

    private fun voiceUrl(text: String, slow: Boolean = false, british: Boolean = false): String {
        val id = voiceIds.getOrPut("$slow|$british|$text") { UUID.randomUUID().toString().take(12).also { voices[it] = Triple(text, slow, british) } }
        return "${baseUrl}static/voice/$id.wav"
    }

    private fun serveFile(path: String): MockResponse {
        val name = path.substringAfterLast('/')
        val (type, bytes) = when {
            path.startsWith("static/upload/") -> files[name] ?: return MockResponse().setResponseCode(404)
            path.startsWith("static/voice/") -> voices[name.removeSuffix(".wav")]?.let { (t, slow, british) -> "audio/wav" to Media.wav(t, slow, british) }
                ?: return MockResponse().setResponseCode(404)
            path.startsWith("static/") && name.endsWith(".wav") -> "audio/wav" to Media.wav(name.removeSuffix(".wav"))
            path.startsWith("static/") && name.endsWith(".png") -> "image/png" to Media.png(name)
            path.startsWith("h5/") -> "text/html; charset=utf-8" to "<html><body><h1>KittenTalk</h1><p>$name</p></body></html>".toByteArray()
            // This package is a zip with a single version.txt entry and no manifest or code, so,
            // unlike a real release package, Android's installer cannot install it.
            path == "download/kittentalk-$newestVersion.apk" -> "application/vnd.android.package-archive" to apk(newestVersion)
            else -> return MockResponse().setResponseCode(404)
        }
        return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes))
    }

    /** The newest client's package: a small archive whose one entry names its version. */
    private fun apk(version: String) = java.io.ByteArrayOutputStream().also { out ->
        java.util.zip.ZipOutputStream(out).use { it.putNextEntry(java.util.zip.ZipEntry("version.txt")); it.write(version.toByteArray()) }
    }.toByteArray()

    private fun tree(value: Any?): JsonElement = if (value == null) JsonNull.INSTANCE else value as? JsonElement ?: gson.toJsonTree(value)
    private fun obj(vararg fields: Pair<String, Any?>) = JsonObject().apply { fields.forEach { (k, v) -> add(k, tree(v)) } }
    private fun List<JsonElement>.toJsonArray() = JsonArray().also { a -> forEach(a::add) }

    private fun checkVersion(client: String?): MockResponse {
        val current = client ?: "0"
        return ok(JsonObject().apply {
            addProperty("client_os", "Android")
            addProperty("current_version", current)
            addProperty("has_upgrade", compareVersions(current, newestVersion) < 0)
            addProperty("must_upgrade", compareVersions(current, oldestSupportedVersion) < 0)
            add("newest_version_detail", JsonObject().apply {
                addProperty("version", newestVersion)
                addProperty("download_url", "${baseUrl}download/kittentalk-$newestVersion.apk")
                add("upgrade_instructions", JsonObject().apply {
                    addProperty("title", "KittenTalk $newestVersion")
                    add("function_description_list", JsonArray())
                    addProperty("content", "Version $newestVersion is out.")
                })
            })
        })
    }

    private fun sendSms(json: JsonObject): MockResponse {
        val phone = json.get("phone_number")?.asString.orEmpty()
        if (!phone.matches(Regex("1\\d{10}"))) return reply(10100, "invalid phone number", null)
        // The code is only stored with its expiry and no text message leaves the server, so a run
        // can learn it only through smsCode.
        val code = (100000 + random.nextInt(900000)).toString()
        smsCodes[phone] = code to System.currentTimeMillis() + smsCodeTtlMs
        return ok(null)
    }

    private fun login(json: JsonObject): MockResponse {
        val user = when (json.get("login_source")?.asString) {
            "phone_sms" -> {
                val sms = json.getAsJsonObject("phone_sms") ?: return reply(10100, "no phone", null)
                val phone = sms.get("phone_number").asString
                val sent = smsCodes[phone]
                if (sent == null || sent.second < System.currentTimeMillis()) return reply(10102, "code expired", null)
                if (sent.first != sms.get("sms_code")?.asString) return reply(10101, "wrong code", null)
                smsCodes.remove(phone)
                user(phone) ?: newUser(phone)
            }
            "wechat_auth" -> {
                // Unlike WeChat sign-in, the code is never exchanged with WeChat and is not
                // limited to one use. Any non-blank code logs in, and repeating the same code
                // reaches the same "wx:"-prefixed user each time.
                val code = json.getAsJsonObject("wechat_auth")?.get("code")?.asString
                if (code.isNullOrBlank()) return reply(10103, "no auth code", null)
                user("wx:$code") ?: newUser("wx:$code")
            }
            // A one-click token can only come from the carrier's service, which answers nobody here.
            "one_click" -> return reply(10104, "one-click login is not available", null)
            else -> return reply(10100, "unknown login source", null)
        }
        return ok(JsonObject().apply {
            add("token_info", issueTokens(user.id))
            add("user_info", userInfo(user))
        })
    }

    private fun refresh(json: JsonObject): MockResponse {
        val old = json.get("refresh_token")?.asString
        val token = old?.let { refreshTokens.remove(it) }
        if (token == null || token.expireAt < System.currentTimeMillis()) return reply(10003, "refresh token invalid", null)
        val issued = issueTokens(token.userId)
        return ok(JsonObject().apply {
            add("access_token", issued.get("access_token"))
            add("access_token_expire_at", issued.get("access_token_expire_at"))
            add("new_refresh_token", issued.get("refresh_token"))
            add("new_refresh_token_expire_at", issued.get("refresh_token_expire_at"))
        })
    }

    private fun newUser(phone: String): User {
        val user = User(UUID.randomUUID().toString().take(8), phone)
        user.invitationCode = randomCode(6)
        users[user.id] = user
        return user
    }

    private fun issueTokens(userId: String): JsonObject {
        val now = System.currentTimeMillis()
        val access = Token(userId, now + accessTokenTtlMs)
        val refresh = Token(userId, now + refreshTokenTtlMs)
        val accessToken = UUID.randomUUID().toString()
        val refreshToken = UUID.randomUUID().toString()
        accessTokens[accessToken] = access
        refreshTokens[refreshToken] = refresh
        return JsonObject().apply {
            addProperty("access_token", accessToken)
            addProperty("access_token_expire_at", access.expireAt / 1000)
            addProperty("refresh_token", refreshToken)
            addProperty("refresh_token_expire_at", refresh.expireAt / 1000)
        }
    }

    fun userInfo(user: User): JsonObject = JsonObject().apply {
        val vip = isVip(user)
        addProperty("user_id", user.id)
        addProperty("user_name", user.name)
        addProperty("user_avatar", user.avatar)
        addProperty("user_timecost", 0)
        addProperty("user_points", user.points)
        addProperty("remain_class_time", user.remainClassTime)
        addProperty("remain_free_talk_time", user.remainFreeTalkTime)
        addProperty("vip_active", vip)
        addProperty("vip_endtime", if (vip) java.text.SimpleDateFormat("yyyy-MM-dd").format(user.vipEnd) else "")
        addProperty("longtime_vip", false)
        addProperty("user_status", user.status)
        add("study_preference", JsonObject().apply {
            add("study_level", if (user.studyLevel.isJsonNull) configItem("Beginner", "beginner") else user.studyLevel)
            add("study_purpose", user.studyPurpose)
        })
        add("tutorial_progress", JsonObject().apply {
            addProperty("tutorial_1", user.status != "init")
            addProperty("tutorial_2", user.status != "init")
        })
        add("chat_practice_preference", user.chatPreference.deepCopy())
        add("flame_detail", flame(user))
    }

    private fun appConfig() = JsonObject().apply {
        add("study_level", JsonArray().apply {
            add(configItem("Beginner", "beginner"))
            add(configItem("Intermediate", "intermediate"))
            add(configItem("Advanced", "advanced"))
        })
        add("study_purpose", JsonArray().apply {
            add(configItem("Travel", "travel"))
            add(configItem("Work", "work"))
            add(configItem("Exams", "exam"))
        })
        add("continuous_study_days_options", JsonArray().apply {
            listOf(7, 14, 30).forEach { days ->
                add(JsonObject().apply {
                    addProperty("days", days)
                    addProperty("days_description", "$days days")
                })
            }
        })
    }

    private fun sceneConfig() = JsonObject().apply {
        add("voice_options", JsonArray().apply {
            voiceNames.forEach { (name, sex) ->
                add(JsonObject().apply {
                    addProperty("voice_id", "voice_$name")
                    addProperty("voice_avatar", "${baseUrl}static/$name.png")
                    addProperty("voice_name", name.replaceFirstChar { it.uppercase() })
                    addProperty("sex", sex)
                    addProperty("age_group", "adult")
                    addProperty("personality", "friendly")
                    addProperty("voice_data_url", "${baseUrl}static/$name.wav")
                })
            }
        })
        add("avatar_options", JsonArray().apply {
            listOf("cat", "dog").forEach { add(JsonObject().apply { addProperty("avatar_url", "${baseUrl}static/$it.png") }) }
        })
    }

    private fun configItem(text: String, value: String) = JsonObject().apply {
        addProperty("display_text", text)
        addProperty("value", value)
        addProperty("icon", "")
    }

    private fun ok(data: JsonElement?) = reply(0, "ok", data)

    private fun reply(code: Int, message: String, data: JsonElement?): MockResponse {
        val envelope = JsonObject().apply {
            addProperty("status_code", code)
            addProperty("status_message", message)
            add("data", data ?: JsonNull.INSTANCE)
        }
        return MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(envelope))
    }

    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }
}
