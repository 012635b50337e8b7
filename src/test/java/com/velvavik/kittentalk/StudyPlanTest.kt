package com.velvavik.kittentalk

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.velvavik.kittentalk.data.AwardData
import com.velvavik.kittentalk.data.PlanData
import com.velvavik.kittentalk.ui.MainActivity
import com.velvavik.kittentalk.ui.study.StudySearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The study plan on Main's Study tab: list, lock state, expand/collapse, plan info, filter, search, the award card at its head. */
class StudyPlanTest : JobTestBase() {

    private fun RecyclerView.planNames() = bindingAdapter.models.orEmpty().filterIsInstance<PlanData>().map { it.name }

    private fun RecyclerView.tapUnit(name: String) = click(row(R.id.tvUnitName, name).requireViewById(R.id.contentLayout))

    @Test
    fun studyTabShowsPlansThatExpandFilterSearchAndDetail() {
        agreed()
        grantNotifications()
        signIn("13900000901")
        val main = launch(MainActivity::class.java)
        val list = main.requireViewById<RecyclerView>(R.id.studyRecycler)
        // On the default screen the list shows its rows, the current plan among them.
        assertTrue((0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.tvPlanName)?.text == "Meet a friend" })
        assertEquals(listOf("Meet a friend", "Food and drink", "At the hotel", "On the road", "Meetings", "Email"), list.planNames())

        // Free plans are unlocked, VIP plans locked; the current plan (the first free one) is expanded with its study button.
        val hotel = list.row(R.id.tvPlanName, "At the hotel")
        assertEquals(R.drawable.ic_plan_current_lock, shadowOf(hotel.requireViewById<ImageView>(R.id.ivPlanStatus).drawable).createdFromResId)
        val meet = list.row(R.id.tvPlanName, "Meet a friend")
        assertEquals(R.drawable.ic_plan_current_yes_progress1, shadowOf(meet.requireViewById<ImageView>(R.id.ivPlanStatus).drawable).createdFromResId)
        assertTrue(meet.requireViewById<View>(R.id.tvStudy).visibility == View.VISIBLE)

        // A unit's header collapses its plans, and expands them again.
        val all = list.planNames()
        list.tapUnit("Hello there")
        assertEquals(all.drop(2), list.planNames())
        assertEquals(180f, list.row(R.id.tvUnitName, "Hello there").requireViewById<View>(R.id.ivUnitArrow).rotation)
        list.tapUnit("Hello there")
        assertEquals(all, list.planNames())

        // Another plan expands, the first collapses.
        click(list.row(R.id.tvPlanName, "Food and drink").requireViewById<View>(R.id.planInfoLayout))
        assertEquals(View.VISIBLE, list.row(R.id.tvPlanName, "Food and drink").requireViewById<View>(R.id.tvStudy).visibility)
        assertEquals(View.GONE, list.row(R.id.tvPlanName, "Meet a friend").requireViewById<View>(R.id.tvStudy).visibility)

        // The plan info popup shows its words, sentences and tasks.
        click(list.row(R.id.tvPlanName, "Food and drink").requireViewById<View>(R.id.ivDetail))
        val info = main.window.decorView.requireViewById<RecyclerView>(R.id.planRecycler)
        assertEquals("水", info.row(R.id.tvWords, "water").requireViewById<TextView>(R.id.tvWordsCn).text)
        assertEquals("我想要一些水。", info.row(R.id.tvSentences, "I want some water.").requireViewById<TextView>(R.id.tvSentencesCn).text)
        info.row(R.id.tvTask, "Use the word “water”")

        // The filter popup keeps one sub-category.
        click(main.requireViewById<View>(R.id.tvFilter))
        tap(main.window.decorView, "旅行")
        assertEquals(listOf("At the hotel", "On the road"), list.planNames())
        assertEquals("旅行", main.requireViewById<TextView>(R.id.tvFilter).text)

        // The search screen finds plans by the text typed.
        click(main.requireViewById<View>(R.id.ivSearch))
        val search = follow(StudySearchActivity::class.java)
        val found = search.requireViewById<RecyclerView>(R.id.studyRecycler)
        assertEquals(emptyList<String>(), found.planNames())
        search.requireViewById<EditText>(R.id.etSearch).setText("Me")
        settle()
        assertEquals(listOf("Meet a friend", "Meetings"), found.planNames())
    }

    @Test
    fun awardCardStaysAboveUnitOneWhicheverAnswerComesFirst() {
        agreed()
        grantNotifications()
        signIn("13900000902")
        for (late in listOf("user/study_schedule_v2", "marketing/new_user_award/entry_info")) {
            backend.answerDelays[late] = 300
            val list = launch(MainActivity::class.java).requireViewById<RecyclerView>(R.id.studyRecycler)
            backend.answerDelays.clear()
            assertTrue(list.bindingAdapter.models!!.first() is AwardData)
            assertEquals("Unit 1", list.row(R.id.tvUnitName, "Hello there").requireViewById<TextView>(R.id.tvUnitIndex).text.toString())
        }
    }
}
