package com.torrivo.ghsupervisor.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.torrivo.ghsupervisor.BR
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.features.capabilities.MenuItem
import com.torrivo.ghsupervisor.features.tasks.taskDetails.TaskHistoryData
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /** Every layout whose binding is in the build, with a value for each variable it declares. */
    private val layouts: Map<Int, Map<Int, Any?>> = mapOf(
        R.layout.dialog_data_picker to mapOf(),
        R.layout.item_filter to mapOf(BR.name to "Drilling", BR.selected to true),
        R.layout.item_menu to mapOf(BR.data to MenuItem("Tasks", enable = true, visible = true)),
        R.layout.item_reference_pdf to mapOf(),
        R.layout.item_selected_filter to mapOf(BR.name to "Drilling", BR.selected to false),
        R.layout.item_task_details to mapOf(BR.vm to TaskHistoryData("t1", "Task started", "08:00", "Sam Reed")),
        R.layout.partial_equipment_info to mapOf(),
        R.layout.uti_item_image to mapOf(),
        R.layout.uti_partial_header to mapOf(BR.data to null),
    )

    @Test
    fun everyLayoutInflatesAndBindsItsVariables() {
        for ((layout, variables) in layouts) {
            val name = context.resources.getResourceEntryName(layout)
            val root = LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)
            // The constructor the app's mapper calls; the mapper joins the build once every binding
            // class compiles.
            val implName = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            val binding = Class.forName("${javaClass.`package`!!.name}.$implName")
                .getConstructor(DataBindingComponent::class.java, View::class.java)
                .newInstance(null, root) as ViewDataBinding
            variables.forEach { (id, value) -> assertTrue("$name takes variable $id", binding.setVariable(id, value)) }
            binding.executePendingBindings()
            assertFalse(name, binding.hasPendingBindings())
        }
    }
}
