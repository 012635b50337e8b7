/*
 * Inflates a screen's view binding by reflection, taking the binding class from a generic argument
 * of the activity's or fragment's superclass. createBinding finds that class and passes it to a
 * block that calls the class's static inflate method. For data bindings, the callers then set a
 * lifecycle owner so bound observables update.
 */
package app.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

fun inflateBinding(inflater: LayoutInflater, clazz: Class<*>): ViewBinding {
    // The receiver is null because inflate is static on generated binding classes.
    return clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
}

fun inflateBindingWithGroup(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
    clazz: Class<*>
): ViewBinding {
    return clazz.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.java
    ).invoke(null, inflater, parent, attachToParent) as ViewBinding
}

fun AppCompatActivity.inflateActivityBinding(layoutInflater: LayoutInflater): ViewBinding {
    val binding = createBinding(this) { clazz -> inflateBinding(layoutInflater, clazz) }
    if (binding is ViewDataBinding) {
        binding.lifecycleOwner = this
    }
    return binding
}

fun Fragment.inflateFragmentBinding(
    layoutInflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
): ViewBinding {
    val binding =
        createBinding(this) { clazz -> inflateBindingWithGroup(layoutInflater, parent, attachToParent, clazz) }
    if (binding is ViewDataBinding) {
        // Uses the view lifecycle, not the fragment's own, so observers stop when the fragment's
        // view is destroyed.
        binding.lifecycleOwner = this.viewLifecycleOwner
    }
    return binding
}

fun createBinding(obj: Any, block: (Class<*>) -> ViewBinding): ViewBinding {
    var type = obj.javaClass.genericSuperclass
    var clazz: Class<*>? = obj.javaClass.superclass
    // Walks up the class chain: for class Screen : Base<FooBinding>(), the first parameterized
    // supertype yields FooBinding.
    while (clazz != null) {
        if (type is ParameterizedType) {
            try {
                // A missing inflate method or a non-binding argument moves on to the next
                // superclass. An exception thrown inside inflate is rethrown as is.
                return block(type.actualTypeArguments[0] as Class<*>)
            } catch (e: NoSuchMethodException) {
            } catch (e: ClassCastException) {
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        }
        type = clazz.genericSuperclass
        clazz = clazz.superclass
    }
    throw IllegalArgumentException("There is no generic of ViewBinding.")
}
