/*
 * Fuzzy-matches a recognized word against an expected word. isMatch tries exact text, then a
 * length-scaled edit distance, then shared pronunciations from the phoneme map, which
 * loadDictionary must fill first. Last, it tries the words of an optional translation entry set
 * through setTranslations, recursing once into them. The phoneme map and translations are shared
 * object state with no locking. The other helpers tokenize text with character offsets, split and
 * normalize words, and build joined word pairs.
 */
package com.velvavik.kittentalk.util

import android.content.Context
import app.util.StringLogger.logDebug
import com.velvavik.kittentalk.data.WordWithIndex
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale

object WordMatcher {

    private val phonemes = HashMap<String, MutableList<String>>()

    private fun anyWordMatches(word: List<String>, inputWords: List<String>): Boolean {
        for (w in word) {
            for (inputWord in inputWords) {
                if (editDistance(w, inputWord) == 0) {
                    return true
                }
            }
        }
        return false
    }



    /**
     * Skipping characters of b costs nothing at any column, so the result counts the characters of
     * a that cannot be lined up, in order, with characters of b. A result of 0 means a is a
     * subsequence of b. Example: cat vs coat gives 0, and cat vs cut gives 1.
     */
    private fun editDistance(a: String, b: String): Int {
        val m = a.length
        val n = b.length
        val dp = Array(m + 1) { IntArray(n + 1) }

        for (i in 1..m) dp[i][0] = i
        for (j in 1..n) dp[0][j] = 0 // b 允许是大句子的一部分

        for (i in 1..m) {
            for (j in 1..n) {
                val cost = if (a[i - 1] == b[j - 1]) 0 else 1
                dp[i][j] = minOf(
                    dp[i - 1][j] + 1, // 删除
                    dp[i][j - 1],     // 插入 b 的字符（等同于对齐）
                    dp[i - 1][j - 1] + cost // 替换
                )
            }
        }

        // 允许不对齐 b 的末尾
        return dp[m][n]
    }

    fun buildCompoundWords(inputWords: List<String>): Set<String> {
        val result = mutableSetOf<String>()
        result.addAll(inputWords)
        // For [ice, cream] this yields ice, cream, icecream and ice-cream. An empty or single-word
        // list gets no joined entries.
        for (i in 0 until inputWords.size - 1) {
            val combined = inputWords[i] + inputWords[i + 1]
            result.add(combined)
            result.add(inputWords[i]+"-"+inputWords[i + 1])
        }
        return result
    }

    fun tokenizeWithIndex(original: String): List<WordWithIndex> {
        val result = mutableListOf<WordWithIndex>()
        val regex = Regex("\\S+\\s*") // 匹配非空字符块，后跟空格（包括多空格）

        for (match in regex.findAll(original)) {
            val wordOnly = match.value.trimEnd() // 去掉末尾的空格或多个空格
            val start = match.range.first
            // end is exclusive and excludes trailing whitespace: for "hi  there" the tokens are hi
            // 0..2 and there 4..9.
            val end = start + wordOnly.length
            if (wordOnly.isNotEmpty()) {
                result.add(WordWithIndex(wordOnly, start, end))
            }
        }
        return result
    }
    fun loadDictionary(context: Context) {

        val inputStream = context.assets.open("cmudict-0.7b")
        val reader = BufferedReader(InputStreamReader(inputStream))
        while (true) {
            val line = reader.readLine() ?: break
            if (!line.startsWith(";;;")) {
                // A double space separates the word from its phonemes. limit 2 keeps the phoneme
                // part whole, and lines without that separator are skipped.
                val parts = line.split(Regex("  "), limit = 2)
                if (parts.size == 2) {
                    val rawWord = parts[0]
                    // Strips a trailing alternate marker such as (1), so every pronunciation of a
                    // word is stored under one key.
                    val word = rawWord.replace(Regex("\\(\\d+\\)$"), "").uppercase(Locale.getDefault())
                    // .trim() 不是用来去掉单词末尾的前导或后缀的，而是去掉发音现在分隔符的空格。
                    // 这样可以保存单词的多种发音，防止丢了某种。
                    val phoneme = parts[1].trim { it <= ' ' }
                    if (phonemes.containsKey(word)) {
                        phonemes[word]?.add(phoneme)
                    } else {
                        phonemes[word] = mutableListOf(phoneme)
                    }
                }
            }
        }
        reader.close()
    }

    fun splitWords(text:String):List<String>{
        return  text.trim().replace("-", " ").lowercase()
            .split("\\s+".toRegex()).filter { it.isNotEmpty() }
    }

    private var  translations: Map<String, String>? = null

    fun setTranslations(trans: Map<String, String>?) {
        translations = trans
    }

    fun getPhonemes(word: String): List<String> {
        return phonemes[word.uppercase(Locale.getDefault())] ?: ArrayList()
    }

    fun normalizeWords(word: String):List<String>{
        return word.replace("'", " ").replace("-", " ").split(Regex("\\s+"))
            .map { it.replace(Regex("[^a-zA-Z]"), "") }.filter{ it.isNotEmpty()}
    }

    // removeWeakWords = true 防止再装个translations。
    fun isMatch(subword: String, inputWord: String, removeWeakWords: Boolean = true): Boolean {
        var w = subword.lowercase().replace(Regex("[^a-zA-Z]"), "")
        if (inputWord == w) return true
        val dist = editDistance(w, inputWord)
        if (dist == 0 ) return true
        val len = w.length
        // Three-letter words tolerate one miss, and longer words one per three letters: length 6
        // allows distance 2.
        if (len > 2 && len <= 3 && dist <= 1) return true
        if (len > 3 && dist * 3 <= len )
            return true
        // Passes when some pronunciation of w lines up fully, per editDistance, inside some
        // pronunciation of inputWord. An unknown word yields an empty list and no match.
        if (anyWordMatches(getPhonemes(w), getPhonemes(inputWord))) return true
        if (removeWeakWords  ) {
            val lib = translations?.get(inputWord)
            if (!lib.isNullOrBlank()) {
                val libWords =  splitWords(lib)
                for (libW in  libWords) {
                    // Passing false stops translation words from being expanded again, so
                    // recursion goes only one level deep.
                    if (isMatch(subword, libW, false)) {
                        ("单词映射成功："+subword+"-"+inputWord+"--"+libW).logDebug()
                        return true
                    }
                }
            }
        }

        return false
    }

}
