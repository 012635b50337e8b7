package com.velvavik.kittentalk.util

import android.os.Looper
import com.velvavik.kittentalk.ui.study.StudyViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The scoring a lesson's spoken answers rest on: WordMatcher's word rule and the lesson's 75 % rule. */
@RunWith(RobolectricTestRunner::class)
class WordMatcherTest {

    @Test
    fun wordsMatchBySpellingWithinTheirLengthOrBySound() {
        WordMatcher.loadDictionary(RuntimeEnvironment.getApplication())
        assertTrue(WordMatcher.isMatch("hello", "hallo"))
        assertFalse(WordMatcher.isMatch("is", "it"))
        assertFalse(WordMatcher.isMatch("water", "cream"))
        // Spelled too far apart, but the dictionary says the same sounds.
        assertTrue(WordMatcher.isMatch("know", "no"))
        assertTrue("ice-cream" in WordMatcher.buildCompoundWords(WordMatcher.splitWords("Ice cream")))
    }

    private fun scored(vm: StudyViewModel, allNeeded: Boolean): Boolean {
        var result: Boolean? = null
        vm.getMatchResult(!allNeeded) { result = it }
        shadowOf(Looper.getMainLooper()).idle()
        return result!!
    }

    @Test
    fun threeQuartersOfTheWordsPassOnlyWhenNotAllAreNeeded() {
        val vm = StudyViewModel()
        vm.loadTargetWords("Where is my key")
        vm.match("where is my")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, vm.wordsMatchResultLiveData.value!!.first)
        // Ten quiet seconds after the last new word, three quarters end the answer as a success.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(1, vm.wordsMatchResultLiveData.value!!.first)
        assertTrue(scored(vm, allNeeded = false))
        assertFalse(scored(vm, allNeeded = true))

        vm.loadTargetWords("Where is my key")
        vm.match("where is")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(scored(vm, allNeeded = false))
    }
}
