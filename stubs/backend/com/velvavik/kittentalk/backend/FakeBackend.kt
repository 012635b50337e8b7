package com.velvavik.kittentalk.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the app's own server (the HTTP API under /api/), which can't be had here.
 *
 * A small server on okhttp's MockWebServer, on a localhost port, that answers in the app's envelope
 * (`status_code`, `status_message`, `data`) from its own in-memory state: users and their tokens
 * (access and refresh, with expiry), the SMS codes it makes, the app's version and config fields,
 * and the metrics it is sent. Nothing is canned: each answer is worked out from the request and
 * that state. Point the app at it with the `kittentalk.base.url` system property ([baseUrl]).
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
    }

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
                }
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

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.encodedPath.removePrefix("/api/")
        val body = request.body.readUtf8()
        val json = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).let {
            if (it.isJsonObject) it.asJsonObject else JsonObject()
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
        return when (path) {
            "user/info" -> ok(userInfo(user))
            "user/logout" -> {
                accessTokens.values.removeIf { it.userId == user.id }
                refreshTokens.values.removeIf { it.userId == user.id }
                ok(null)
            }
            else -> reply(10404, "no such endpoint: $path", null)
        }
    }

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
            addProperty("access_token_expire_at", access.expireAt)
            addProperty("refresh_token", refreshToken)
            addProperty("refresh_token_expire_at", refresh.expireAt)
        }
    }

    fun userInfo(user: User): JsonObject = JsonObject().apply {
        val vip = user.vipEnd > System.currentTimeMillis()
        addProperty("user_id", user.id)
        addProperty("user_name", user.name)
        addProperty("user_avatar", user.avatar)
        addProperty("user_timecost", 0)
        addProperty("user_points", user.points)
        addProperty("remain_class_time", if (vip) 0 else 3)
        addProperty("remain_free_talk_time", if (vip) 0 else 5)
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
        add("chat_practice_preference", JsonObject().apply {
            addProperty("teacher_chinese_default", false)
            addProperty("show_voice_text_default", true)
            addProperty("chinese_translate_default", false)
            addProperty("user_reply_correction", true)
            addProperty("user_task_tips_display", true)
        })
        add("flame_detail", JsonNull.INSTANCE)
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
            listOf("amy" to "female", "ben" to "male").forEach { (name, sex) ->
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
