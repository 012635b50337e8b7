package com.velvavik.kittentalk.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.velvavik.kittentalk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Every binding class inflates its layout and finds each view it binds: bind() throws
 * "Missing required view" for an id the layout lacks, and a cast fails for a view of another type.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflatesItsLayoutAndFindsItsViews() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.App_Theme)
        val inflater = LayoutInflater.from(context)
        val names = File("src/main/java/com/velvavik/kittentalk/databinding").list()!!
            .filter { it.endsWith("Binding.java") }
            .map { it.removeSuffix(".java") }
        assertTrue(names.size > 100)
        for (name in names) {
            val type = Class.forName("com.velvavik.kittentalk.databinding.$name")
            val parent = FrameLayout(context)
            // A <merge> layout's binding has only inflate(inflater, parent), or only bind(view) when
            // its custom view inflates the layout itself; its root is the parent.
            val isMerge = type.methods.none { it.name == "inflate" && it.parameterCount == 3 }
            val binding = try {
                if (type.methods.none { it.name == "inflate" }) {
                    val layout = name.removeSuffix("Binding").replace(Regex("(?<=.)([A-Z])"), "_$1").lowercase()
                    inflater.inflate(context.resources.getIdentifier(layout, "layout", context.packageName), parent, true)
                    type.getMethod("bind", android.view.View::class.java).invoke(null, parent) as ViewBinding
                } else if (isMerge) {
                    type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, parent) as ViewBinding
                } else {
                    type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        .invoke(null, inflater, parent, true) as ViewBinding
                }
            } catch (e: java.lang.reflect.InvocationTargetException) {
                throw AssertionError("$name: ${e.targetException}", e.targetException)
            }
            assertEquals(name, parent, if (isMerge) binding.root else binding.root.parent)
        }
    }
}
