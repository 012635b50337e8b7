package com.velvavik.kittentalk.backend

import java.io.File

/**
 * The course catalogue of the backend stand-in (part of [FakeBackend]): units, their plans, the words
 * and sentences each plan teaches, and a small glossary of those words. Every word the lessons use is
 * checked against the app's own pronunciation dictionary (src/main/assets/cmudict-0.7b), which the
 * app matches spoken words against; a word it lacks is left out of the lesson.
 */
object Course {

    class Word(val text: String, val parts: List<Pair<String, List<String>>>) {
        val meaning get() = parts.first().second.first()
    }

    class Plan(
        val id: String, val unitId: String, val name: String, val subCategory: String, val free: Boolean,
        val words: List<Word>, val sentences: List<Pair<String, String>>,
    ) {
        val description get() = "Learn ${words.joinToString(", ") { it.text }} and say them in sentences."
        val prologue get() = "Let's talk! Try to use these words: ${words.joinToString(", ") { it.text }}."
    }

    class Unit(val id: String, val name: String, val subCategory: String, val plans: List<Plan>)

    /** ARPAbet pronunciations by upper-case word, first variant only. */
    val cmudict: Map<String, List<String>> by lazy {
        val file = File(System.getProperty("kittentalk.cmudict", "src/main/assets/cmudict-0.7b"))
        if (!file.exists()) emptyMap() else file.readLines(Charsets.ISO_8859_1)
            .filter { it.isNotBlank() && !it.startsWith(";;;") && !it.substringBefore(' ').endsWith(")") }
            .associate { line -> line.substringBefore(' ') to line.substringAfter(' ').trim().split(' ') }
    }

    fun inDictionary(word: String) = cmudict.containsKey(word.uppercase())

    /** Glossary: word to "part:meaning,meaning|part:meaning". */
    private val glossarySource = linkedMapOf(
        "hello" to "int.:你好,喂", "friend" to "n.:朋友", "name" to "n.:名字,名称|v.:命名", "meet" to "v.:见面,遇见",
        "food" to "n.:食物", "water" to "n.:水|v.:浇水", "cream" to "n.:奶油", "hot" to "adj.:热的,辣的",
        "hotel" to "n.:酒店,旅馆", "room" to "n.:房间,空间", "key" to "n.:钥匙,关键|adj.:关键的", "night" to "n.:夜晚",
        "car" to "n.:汽车", "road" to "n.:道路", "map" to "n.:地图", "city" to "n.:城市",
        "meeting" to "n.:会议", "team" to "n.:团队", "plan" to "n.:计划,方案|v.:计划", "project" to "n.:项目",
        "email" to "n.:电子邮件|v.:发邮件", "send" to "v.:发送", "reply" to "v.:回复|n.:答复", "message" to "n.:消息,信息",
    )

    val glossary: Map<String, Word> = glossarySource.filterKeys(::inDictionary).mapValues { (w, src) ->
        Word(w, src.split('|').map { p -> p.substringBefore(':') to p.substringAfter(':').split(',') })
    }

    private fun plan(id: String, unit: String, name: String, sub: String, free: Boolean, words: String, vararg sentences: Pair<String, String>) =
        Plan(id, unit, name, sub, free, words.split(' ').mapNotNull { glossary[it] },
            sentences.filter { (en, _) -> words(en).all(::inDictionary) })

    val units: List<Unit> = listOf(
        Unit("unit_1", "Hello there", "日常", listOf(
            plan("plan_1", "unit_1", "Meet a friend", "日常", true, "hello friend name meet",
                "Hello, my name is John." to "你好，我叫约翰。", "I want to meet your friend." to "我想见见你的朋友。"),
            plan("plan_2", "unit_1", "Food and drink", "日常", true, "food water cream hot",
                "I want some water." to "我想要一些水。", "The food is hot." to "食物很烫。"),
        )),
        Unit("unit_2", "Travel", "旅行", listOf(
            plan("plan_3", "unit_2", "At the hotel", "旅行", false, "hotel room key night",
                "I need a room for one night." to "我需要一个房间住一晚。", "Where is my key?" to "我的钥匙在哪里？"),
            plan("plan_4", "unit_2", "On the road", "旅行", false, "car road map city",
                "The car is on the road." to "车在路上。", "Can you show me the map?" to "你能给我看看地图吗？"),
        )),
        Unit("unit_3", "Work", "职场", listOf(
            plan("plan_5", "unit_3", "Meetings", "职场", false, "meeting team plan project",
                "Our team has a new project." to "我们团队有一个新项目。", "The meeting is today." to "会议在今天。"),
            plan("plan_6", "unit_3", "Email", "职场", false, "email send reply message",
                "Please send the email today." to "请今天发送这封邮件。", "I will reply to your message." to "我会回复你的消息。"),
        )),
    )

    val plans: List<Plan> get() = units.flatMap { it.plans }

    fun plan(id: String?) = plans.firstOrNull { it.id == id }

    fun sentenceCh(text: String) = plans.flatMap { it.sentences }.firstOrNull { it.first.equals(text.trim(), true) }?.second

    /** The words of a text, lower case, punctuation dropped. */
    fun words(text: String) = text.lowercase().split(Regex("[^a-z'-]+")).filter { it.isNotEmpty() }

    /** Inflected forms of a word that the dictionary holds, by their Chinese label. */
    fun exchange(word: Word): Map<String, List<String>> {
        val w = word.text
        val parts = word.parts.map { it.first }
        val forms = linkedMapOf<String, List<String>>()
        fun put(label: String, vararg candidates: String) {
            candidates.filter { it != w && inDictionary(it) }.takeIf { it.isNotEmpty() }?.let { forms[label] = it }
        }
        if ("n." in parts) put("复数", w + "s", w + "es", w.removeSuffix("y") + "ies")
        if ("v." in parts) {
            put("第三人称单数", w + "s", w + "es")
            put("过去式", w + "ed", w.removeSuffix("e") + "ed")
            put("现在分词", w + "ing", w.removeSuffix("e") + "ing")
        }
        return forms
    }

    private val ipa = mapOf(
        "AA" to "ɑ", "AE" to "æ", "AH" to "ʌ", "AO" to "ɔ", "AW" to "aʊ", "AY" to "aɪ", "B" to "b", "CH" to "tʃ", "D" to "d",
        "DH" to "ð", "EH" to "ɛ", "ER" to "ɝ", "EY" to "eɪ", "F" to "f", "G" to "ɡ", "HH" to "h", "IH" to "ɪ", "IY" to "i",
        "JH" to "dʒ", "K" to "k", "L" to "l", "M" to "m", "N" to "n", "NG" to "ŋ", "OW" to "oʊ", "OY" to "ɔɪ", "P" to "p",
        "R" to "r", "S" to "s", "SH" to "ʃ", "T" to "t", "TH" to "θ", "UH" to "ʊ", "UW" to "u", "V" to "v", "W" to "w",
        "Y" to "j", "Z" to "z", "ZH" to "ʒ",
    )
    private val british = mapOf("oʊ" to "əʊ", "ɝ" to "ɜː", "i" to "iː", "u" to "uː", "ɑ" to "ɑː", "ɔ" to "ɔː")

    /** The word's pronunciation in IPA, American or British, from the dictionary ("" when it lacks the word). */
    fun phonetic(word: String, british: Boolean): String {
        val phones = cmudict[word.uppercase()] ?: return ""
        val out = mutableListOf<String>()
        phones.forEach { p ->
            var sym = if (p == "AH0") "ə" else if (p == "ER0") "ər" else ipa[p.trimEnd('0', '1', '2')] ?: ""
            if (british) sym = this.british[sym] ?: sym
            if (p.endsWith("1")) {
                // The stress mark opens the syllable: before the whole first cluster, else before the consonant ahead of the vowel.
                val consonants = out.takeLastWhile { it.lastOrNull()?.isVowelSymbol() != true }.size
                out.add(if (consonants == out.size) 0 else out.size - minOf(consonants, 1), "ˈ")
            }
            out.add(sym)
        }
        return out.joinToString("")
    }

    private fun Char.isVowelSymbol() = this in "aeiouæɑɔəɛɝɪʊʌː"
}
