package com.velvavik.kittentalk.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.velvavik.kittentalk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// App is not in the build yet (README, "Not yet built"): a plain Application hosts the layout.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PopupNoteDeleteBindingTest {

    @Test
    fun inflatesItsLayoutAndFindsEveryView() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.App_Theme)
        val parent = FrameLayout(context)

        val binding = PopupNoteDeleteBinding.inflate(LayoutInflater.from(context), parent, true)

        assertSame(binding.root, binding.contentLayout)
        assertSame(parent, binding.root.parent)
        assertEquals(R.id.bgView, binding.bgView.id)
        assertEquals(R.id.ivDelete, binding.ivDelete.id)
        assertEquals(R.id.tvDelete, binding.tvDelete.id)
    }
}
