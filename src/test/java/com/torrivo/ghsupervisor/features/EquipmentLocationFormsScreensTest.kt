/*
 * Walks real screens under Robolectric against the stub servers: each test logs in from the
 * launcher, opens a side-menu item and reads RecyclerView rows as joined text. The helpers force
 * layout so rows exist, run pending data bindings so row text is current, and poll with awaitThat
 * because data arrives asynchronously. Popups, dialogs and toasts are read through Robolectric
 * shadows. The servers start once per class, and endProcess after each test takes down screens and
 * replication so the next login starts clean.
 */
package com.torrivo.ghsupervisor.features

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.data.models.hogModels.CbUserDefinition
import com.torrivo.data.models.hogModels.CbUtilForms
import com.torrivo.ghsupervisor.AppDriver
import com.torrivo.ghsupervisor.AppDriver.awaitThat
import com.torrivo.ghsupervisor.AppDriver.tap
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.features.dashboard.DashboardActivity
import com.torrivo.ghsupervisor.features.additionalForms.SubmittedFormsFragment
import com.torrivo.ghsupervisor.features.equipment.eqState.EquipmentStateFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The equipment, locations and forms menus walked from the dashboard as a user does. */
@RunWith(RobolectricTestRunner::class)
class EquipmentLocationFormsScreensTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = AppDriver.startServers()
        @AfterClass @JvmStatic fun stop() = AppDriver.stopServers()
    }

    /**
     * Runs after each test, also a failed one, so screens, receivers and replicators of one test
     * stop before the next logs in.
     */
    @After fun endProcess() = AppDriver.endProcess()

    /**
     * Builds a view's text depth first: a TextView gives its text (an EditText's included), and a
     * group joins its children's non-blank texts with spaces, so a row reads like "LH-01 Operating
     * Operating" followed by the operator.
     */
    private fun texts(v: View): String = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).map { texts(v.getChildAt(it)) }.filter { it.isNotBlank() }.joinToString(" ")
        else -> ""
    }

    /**
     * An unspecified measure and a 2000 by 4000 layout make the RecyclerView create rows for what
     * fits, and executePendingBindings writes data-bound values into them now rather than on a
     * later frame. Rows beyond that height are not returned.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(0, 0); list.layout(0, 0, 2000, 4000)
        (0 until list.childCount).forEach { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it))?.executePendingBindings() }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun rowTexts(screen: Fragment, id: Int) = rows(screen.requireView().findViewById(id)).map { texts(it) }

    /**
     * awaitThat signals a timeout with IllegalStateException, which is turned into an
     * AssertionError listing the rows seen. The match is a substring, so "1040 North" also finds
     * the "1040 North Stope" row; the first such row is returned.
     */
    private fun awaitRow(screen: Fragment, id: Int, text: String): View {
        try { awaitThat { rowTexts(screen, id).any { text in it } } } catch (e: IllegalStateException) { throw AssertionError("no $text in ${rowTexts(screen, id)}") }
        return rows(screen.requireView().findViewById(id)).first { text in texts(it) }
    }

    private fun editTexts(v: View): List<EditText> = when (v) {
        is EditText -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { editTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the view itself followed by all its descendants, depth first.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Opens [spinner]'s popup and returns its item texts; taps [pick] among them if given, else closes it. */
    private fun spinner(spinner: View, pick: String? = null): List<String> {
        spinner.measure(0, 0); spinner.layout(0, 0, 600, 80)
        tap(spinner)
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records the popup that the tap showed; its content is a RecyclerView of the
        // options.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val items = rows(popup.contentView as RecyclerView)
        val names = items.map { texts(it) }
        // The title inside the matching item takes the tap rather than the row. The popup is
        // dismissed either way, so merely reading the options picks nothing.
        if (pick != null) tap(items.first { texts(it) == pick }.findViewById<View>(R.id.tvSpinnerTitle))
        popup.dismiss()
        return names
    }

    private fun tapDialogButton() {
        // Date and time picker dialogs are AlertDialogs, so the latest one's positive button
        // confirms it.
        tap(ShadowDialog.getLatestDialog().let { it as android.app.AlertDialog }.getButton(DialogInterface.BUTTON_POSITIVE))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The answers [form] shows (its checked options), after checking that none can be changed. */
    private fun readOnlyAnswers(form: ViewGroup): List<String> {
        // Fails unless the form has inputs and every one of them is disabled. Only checked options
        // are returned, in tree order, so text answers need their own check.
        val inputs = views(form).filter { it is CompoundButton || it is EditText }
        assertTrue(inputs.isNotEmpty() && inputs.none { it.isEnabled })
        return inputs.filterIsInstance<CompoundButton>().filter { it.isChecked }.map { it.text.toString() }
    }

    private fun next(dashboard: DashboardActivity, from: Fragment): Fragment {
        // Compared by identity, so it waits until another fragment replaces the one shown.
        awaitThat { AppDriver.shown(dashboard) !== from }
        return AppDriver.shown(dashboard)
    }

    @Test
    fun equipmentListShowsStateAndOperatorIsSearchedAndOpensInfoAndAnInspectionReadOnly() {
        val dashboard = AppDriver.logIn().get()
        val list = AppDriver.openMenu(dashboard, "equipment")
        // The operator name appears once rows are bound with operator data, and only then is the
        // order checked.
        awaitRow(list, R.id.rvEquipments, "Ben Okafor")
        // The first word of each row is the equipment id, and the rows are expected in this order.
        AppDriver.awaitEquals(listOf("CH-02", "DR-03", "LH-01", "TR-07")) { rowTexts(list, R.id.rvEquipments).map { it.substringBefore(" ") } }
        val rows = rowTexts(list, R.id.rvEquipments)
        // Row texts repeat the state in two views before the operator.
        assertTrue(rows[2], rows[2].startsWith("LH-01 Operating Operating Ben Okafor"))
        editTexts(list.requireView()).single().setText("truck")
        // The search narrows the list to the single TR-07 row; clearing it brings all rows back
        // before LH-01 is tapped.
        awaitThat { rowTexts(list, R.id.rvEquipments).size == 1 }
        assertTrue(rowTexts(list, R.id.rvEquipments).single().startsWith("TR-07 Standby Standby Cara Nguyen"))
        editTexts(list.requireView()).single().setText("")
        tap(awaitRow(list, R.id.rvEquipments, "LH-01"))
        val info = next(dashboard, list)
        awaitThat { rowTexts(info, R.id.rvInspections).any { "Ben Okafor" in it } }
        // The details are posted apart from the inspections, either first.
        awaitThat { texts(info.requireView()).contains("Last known operator Ben Okafor Last known location 1040 North Stope") }
        // The first inspection row opens its form, which must show three checked answers and no
        // editable input.
        tap(rows(info.requireView().findViewById(R.id.rvInspections)).first())
        val inspection = next(dashboard, info)
        val form = inspection.requireView().findViewById<ViewGroup>(R.id.rfLayout)
        awaitThat { form.childCount > 0 }
        assertTrue(texts(form).contains("Tyres and rims"))
        assertEquals(3, readOnlyAnswers(form).size)
    }

    @Test
    fun stateDialogOffersOnlyAvailabilityWithNoStateRefusesAFutureStartAndSaves() {
        val dashboard = AppDriver.logIn().get()
        val list = AppDriver.openMenu(dashboard, "equipment")
        // The update button on CH-02's row opens the state dialog as a child fragment of the list
        // screen.
        tap(awaitRow(list, R.id.rvEquipments, "CH-02").findViewById<View>(R.id.btnUpdate))
        awaitThat { list.childFragmentManager.fragments.any { it is EquipmentStateFragment && it.view != null } }
        val dialog = list.childFragmentManager.fragments.filterIsInstance<EquipmentStateFragment>().single().requireView()
        // Options load in the background, and each poll opens and dismisses the popup.
        awaitThat { spinner(dialog.findViewById(R.id.spState)).isNotEmpty() }
        // No current state: only the AVAILABILITY states are offered.
        assertEquals(listOf("Standby"), spinner(dialog.findViewById(R.id.spState)))
        val shownStart = dialog.findViewById<TextView>(R.id.btnDate).text.toString()
        // The date picker comes first; confirming it opens a time picker, which is set to 23:59
        // and confirmed.
        tap(dialog.findViewById<View>(R.id.btnDate))
        shadowOf(Looper.getMainLooper()).idle()
        tapDialogButton()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).updateTime(23, 59)
        tapDialogButton()
        // That start lies in the future, so a toast refuses it and the shown start stays
        // unchanged.
        assertEquals("Please select valid time", ShadowToast.getTextOfLatestToast())
        assertEquals(shownStart, dialog.findViewById<TextView>(R.id.btnDate).text.toString())

        // Reasons and subreasons appear only after the pick before them, hence the waits.
        spinner(dialog.findViewById(R.id.spState), "Standby")
        awaitThat { spinner(dialog.findViewById(R.id.spReason)).isNotEmpty() }
        spinner(dialog.findViewById(R.id.spReason), "Standby")
        awaitThat { spinner(dialog.findViewById(R.id.spSubReason)).isNotEmpty() }
        spinner(dialog.findViewById(R.id.spSubReason), "Crib break")
        tap(dialog.findViewById<View>(R.id.btnSave))
        // Saving closes the dialog, and the row then shows the new state.
        awaitThat { list.childFragmentManager.fragments.none { it is EquipmentStateFragment } }
        awaitThat { rowTexts(list, R.id.rvEquipments).any { it.startsWith("CH-02 Standby") } }
    }

    @Test
    fun locationsComePriorityFirstAreSearchedAndOpenInfoWithAWorkplaceInspectionReadOnly() {
        val dashboard = AppDriver.logIn().get()
        val list = AppDriver.openMenu(dashboard, "locations")
        // Waits until rows are bound, then checks the first two rows by the first three words of
        // their names.
        awaitRow(list, R.id.rvLocationList, "Orepass 3")
        AppDriver.awaitEquals(listOf("1040 North Stope", "1065 Decline Heading")) {
            rowTexts(list, R.id.rvLocationList).take(2).map { it.split(" ").take(3).joinToString(" ") } }
        // The lowercase search text is expected to match "Stope" in two names.
        editTexts(list.requireView()).single().setText("stope")
        awaitThat { rowTexts(list, R.id.rvLocationList).size == 2 }
        assertTrue(rowTexts(list, R.id.rvLocationList).all { "Stope" in it })
        tap(awaitRow(list, R.id.rvLocationList, "1040 North"))
        val info = next(dashboard, list)
        // The info screen shows the last activity and material, and its history list holds the
        // inspection row tapped next.
        awaitThat { texts(info.requireView()).contains("Last Known Activity MUCKING Last Known Material Ore") }
        awaitThat { rowTexts(info, R.id.rvWorkplaceInspectionHistoryList).any { "Ben" in it } }
        tap(rows(info.requireView().findViewById(R.id.rvWorkplaceInspectionHistoryList)).first())
        val inspection = next(dashboard, info)
        val form = inspection.requireView().findViewById<ViewGroup>(R.id.rfLayout)
        awaitThat { form.childCount > 0 }
        assertTrue(texts(form).contains("Back and walls scaled"))
        // The form must show three checked answers and nothing editable.
        assertEquals(3, readOnlyAnswers(form).size)
    }

    @Test
    fun submittedFormsShowReadOnlyAndANewFormIsPrefilledFilledAndSubmitted() {
        val dashboard = AppDriver.logIn().get()
        val submitted = AppDriver.openMenu(dashboard, "forms")
        awaitRow(submitted, R.id.rvSubmittedForms, "Shift handover")
        // The seed lists two submitted forms.
        AppDriver.awaitEquals(2) { rowTexts(submitted, R.id.rvSubmittedForms).size }
        tap(awaitRow(submitted, R.id.rvSubmittedForms, "Shift handover"))
        val shown = next(dashboard, submitted)
        val form = shown.requireView().findViewById<ViewGroup>(R.id.rfLayout)
        awaitThat { form.childCount > 0 }
        // The read-only handover shows four checked options in tree order and one text answer, and
        // its Submit button is hidden.
        assertEquals(listOf("1040 North Stope", "Ben Okafor", "Cara Nguyen", "Fair"), readOnlyAnswers(form))
        assertEquals("Loader LH-01 left at 1040 North, bucket teeth worn.", editTexts(form).single().text.toString())
        assertEquals(View.GONE, shown.requireView().findViewById<View>(R.id.btnSubmit).visibility)
        tap(shown.requireView().findViewById<View>(R.id.ivBack))
        val back = next(dashboard, shown)
        // Back on the list, the new-form button leads to form selection; the row's radio button
        // picks the form, and Continue opens it.
        tap(back.requireView().findViewById<View>(R.id.btnSubmitNew))
        val select = next(dashboard, back)
        tap(awaitRow(select, R.id.rvSelectForm, "Near miss report").findViewById<View>(R.id.rbFormName))
        tap(select.requireView().findViewById<View>(R.id.btnContinue))
        val fill = next(dashboard, select)
        val newForm = fill.requireView().findViewById<ViewGroup>(R.id.rfLayout)
        awaitThat { newForm.childCount > 0 }
        // Prefilled: the equipment to pick from and the time now; Submit waits for the required answers.
        assertTrue(texts(newForm).contains("Equipment involved CH-02 DR-03 LH-01 TR-07 Time"))
        // The first text input holds the prefilled time.
        assertTrue(editTexts(newForm).first().text.isNotEmpty())
        // Submit stays disabled until the required answers below are given.
        assertFalse(fill.requireView().findViewById<View>(R.id.btnSubmit).isEnabled)
        // Fills the last text input and picks TR-07, after which Submit can be tapped, since tap
        // checks that it is enabled.
        editTexts(newForm).last().setText("Bucket swung over the walkway.")
        tap(views(newForm).first { it is android.widget.RadioButton && it.text == "TR-07" })
        tap(fill.requireView().findViewById<View>(R.id.btnSubmit))
        // Submitting returns to the submitted list, which is expected to show two near-miss rows
        // once the new one is listed.
        awaitThat { AppDriver.shown(dashboard) is SubmittedFormsFragment }
        val after = AppDriver.shown(dashboard)
        awaitThat { rowTexts(after, R.id.rvSubmittedForms).count { "Near miss" in it } == 2 }
    }

    @Test
    fun theUsersOwnSubmittedFormAnInspectionAndTheStateDialogComeBackWhenTheSystemRestoresTheApp() {
        var controller = AppDriver.logIn()
        // Copies a seed form under a new id with another user as owner; the list still shows two
        // rows, so that copy is not listed.
        AppDriver.save("form_of_ben", AppDriver.docs("_gh_util_forms", CbUtilForms::class.java).single { it._id == "form_handover_prev" }
            .apply { owner = CbUserDefinition(id = "usr_op_ben", firstName = "Ben") })
        val submitted = AppDriver.openMenu(controller.get(), "forms")
        awaitRow(submitted, R.id.rvSubmittedForms, "Shift handover")
        assertEquals(2, rowTexts(submitted, R.id.rvSubmittedForms).size)
        tap(awaitRow(submitted, R.id.rvSubmittedForms, "Shift handover"))
        next(controller.get(), submitted)
        // After the restore, the same read-only form is shown again, rebuilt from saved state.
        controller = AppDriver.restore(controller)
        // A local function that captures the var, so it always reads the screen of the latest
        // restored controller.
        fun form(): ViewGroup = AppDriver.shown(controller.get()).requireView().findViewById(R.id.rfLayout)
        awaitThat { form().childCount > 0 }
        assertEquals(listOf("1040 North Stope", "Ben Okafor", "Cara Nguyen", "Fair"), readOnlyAnswers(form()))

        val list = AppDriver.openMenu(controller.get(), "equipment")
        tap(awaitRow(list, R.id.rvEquipments, "LH-01"))
        val info = next(controller.get(), list)
        awaitThat { rowTexts(info, R.id.rvInspections).any { "Ben Okafor" in it } }
        tap(rows(info.requireView().findViewById(R.id.rvInspections)).first())
        next(controller.get(), info)
        controller = AppDriver.restore(controller)
        awaitThat { form().childCount > 0 }
        assertTrue(texts(form()).contains("Tyres and rims"))

        // Two back presses leave the inspection and the equipment info, returning to the equipment
        // list.
        controller.get().onBackPressed()
        controller.get().onBackPressed()
        val equipment = AppDriver.shown(controller.get())
        tap(awaitRow(equipment, R.id.rvEquipments, "LH-01").findViewById<View>(R.id.btnUpdate))
        fun stateDialog(screen: Fragment) = screen.childFragmentManager.fragments.filterIsInstance<EquipmentStateFragment>().singleOrNull()?.view
        // The dialog's view exists only once it is shown, and the offered states are recorded so
        // they can be compared after the restore.
        awaitThat { stateDialog(equipment)?.let { spinner(it.findViewById(R.id.spState)).isNotEmpty() } == true }
        val offered = spinner(stateDialog(equipment)!!.findViewById(R.id.spState))
        controller = AppDriver.restore(controller)
        val restored = AppDriver.shown(controller.get())
        awaitThat { stateDialog(restored)?.let { spinner(it.findViewById(R.id.spState)).isNotEmpty() } == true }
        // The restored dialog must offer the same states, with LH-01's current state, Operating,
        // shown as selected.
        assertEquals(offered, spinner(stateDialog(restored)!!.findViewById(R.id.spState)))
        assertEquals("Operating", stateDialog(restored)!!.findViewById<TextView>(R.id.spState).text.toString())
    }
}
