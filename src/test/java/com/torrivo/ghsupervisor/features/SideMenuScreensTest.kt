/*
 * Taps through the dashboard's side menu under Robolectric against the stub servers, then reads
 * what the screens show. A lazily logged-in dashboard serves most tests; the two that restore the
 * app log in themselves to keep the ActivityController. The helpers read view trees as text: texts
 * walks a view tree, and rows lays out a RecyclerView and binds its rows so each can be read. find
 * searches nested fragment managers, and tapRow taps the clickable view inside the row that shows
 * a text. AppDriver.endProcess runs after each test, so screens and replicators don't carry into
 * the next one.
 */
package com.torrivo.ghsupervisor.features

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.textfield.TextInputEditText
import com.tortalix.ghrffwrapper.rffViews.images.ImagePickDialogFragment
import com.torrivo.data.DatabaseManager
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.ghsupervisor.AppDriver
import com.torrivo.ghsupervisor.AppDriver.awaitEquals
import com.torrivo.ghsupervisor.AppDriver.awaitThat
import com.torrivo.ghsupervisor.AppDriver.tap
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.PinchZoomImageView
import com.torrivo.ghsupervisor.features.base.AlertDialogTwoButtonFragment
import com.torrivo.ghsupervisor.features.capabilities.MenuAdapter
import com.torrivo.ghsupervisor.features.dashboard.DashboardActivity
import com.torrivo.ghsupervisor.features.files.fragment.FileFilterFragment
import com.torrivo.ghsupervisor.features.files.fragment.FileListFragment
import com.torrivo.ghsupervisor.features.files.fragment.FilePreviewFragment
import com.torrivo.ghsupervisor.features.login.LoginActivity
import com.torrivo.ghsupervisor.features.users.UserInfoFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The side menu's users, profile, files, shift log and logout, tapped through from the dashboard. */
@RunWith(RobolectricTestRunner::class)
class SideMenuScreensTest {
    /**
     * The servers start once per class, not once per test.
     */
    companion object {
        @BeforeClass @JvmStatic fun start() = AppDriver.startServers()
        @AfterClass @JvmStatic fun stop() = AppDriver.stopServers()
    }

    /**
     * Ends what the test started, so the next test starts fresh.
     */
    @After fun endProcess() = AppDriver.endProcess()

    /**
     * The login happens on first use, so tests that log in through their own controller never log
     * in twice.
     */
    private val dashboard: DashboardActivity by lazy { AppDriver.logIn().get() }

    /**
     * Collects texts depth-first in child order. An edit field is a TextView too, so typed text is
     * included. Views that are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Each row of [list] as its texts joined by spaces. */
    private fun rows(list: RecyclerView): List<String> {
        // Without a layout pass the RecyclerView has no child views to read. The 2000 by 8000
        // pixel layout lets every row that fits in that height be created.
        list.measure(0, 0); list.layout(0, 0, 2000, 8000)
        (0 until list.childCount).forEach { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it))?.executePendingBindings() }
        // Empty texts are dropped before joining, so a row reads like "Safety procedure Safety"
        // with no double spaces.
        return (0 until list.childCount).map { texts(list.getChildAt(it)).filter(String::isNotEmpty).joinToString(" ") }
    }

    private fun rowsOf(fragment: Fragment, id: Int) = rows(fragment.requireView().findViewById(id))

    /**
     * Depth-first: a manager's own fragments are checked before each one's children. Class.cast of
     * null gives null, so a fragment of another type falls through to its child manager.
     */
    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? =
        fm.fragments.firstNotNullOfOrNull { type.cast(it.takeIf(type::isInstance)) ?: find(it.childFragmentManager, type) }

    /**
     * Waits until the fragment exists somewhere under the dashboard and has a view.
     */
    private fun <T : Fragment> await(type: Class<T>): T {
        awaitThat { find(dashboard.supportFragmentManager, type)?.view != null }
        return find(dashboard.supportFragmentManager, type)!!
    }

    /** Taps the row of [list] showing [text], on the view inside it that takes taps. */
    private fun tapRow(list: RecyclerView, text: String) {
        // Lays out and binds the list first so the rows exist.
        rows(list)
        // Exactly one row may contain the text; single throws if none or several do.
        val row = (0 until list.childCount).map(list::getChildAt).single { texts(it).any { t -> t.contains(text) } }
        // Returns the first view, the row itself first, that has a click listener, searching
        // children depth-first.
        fun tappable(v: View): View? = if (v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tappable(g.getChildAt(it)) } }
        tap(tappable(row)!!)
    }

    /** Restores the app while a [type] dialog shows: made again without its listener, the dialog must close. */
    private fun <T : Fragment> restoreClosing(controller: ActivityController<DashboardActivity>, type: Class<T>): DashboardActivity {
        // Waits for the dialog and restores the activity through AppDriver. It then idles the main
        // looper so any pending dismissal runs before the dialog must be gone.
        awaitThat { find(controller.get().supportFragmentManager, type)?.view != null }
        val restored = AppDriver.restore(controller).get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, find(restored.supportFragmentManager, type))
        return restored
    }

    /**
     * Taps the positive button of the two-button question currently shown.
     */
    private fun confirm() = tap(await(AlertDialogTwoButtonFragment::class.java).requireView().findViewById<View>(R.id.btnPositive))

    /**
     * Reads the raw stored document, so the checks see what was saved, not what a screen shows.
     */
    private fun doc(id: String) = DatabaseManager.cbHelper.database.getDocument(id)

    /** An opaque root that takes the taps landing on it: nothing of the screen below shows or can be tapped. */
    private fun covers(root: View) = root.background?.opacity == PixelFormat.OPAQUE && root.isClickable

    @Test
    fun theMenuAndEachScreenItOpensHideTheScreenBelow() {
        AppDriver.showMenu(dashboard)
        assertTrue(covers(dashboard.findViewById(R.id.llMenu)))
        val menu = dashboard.findViewById<RecyclerView>(R.id.rvMenu)
        awaitThat { (menu.adapter as? MenuAdapter)?.currentList?.isNotEmpty() == true }
        // Every item in the menu must open a screen whose root covers the dashboard.
        for (item in (menu.adapter as MenuAdapter).currentList.map { it.itemName }) {
            assertTrue(item, covers(AppDriver.openMenu(dashboard, item).requireView()))
        }
    }

    /**
     * A 1000dp-tall screen leaves room between the last item and the Logout button for the tap
     * point.
     */
    @Test @Config(qualifiers = "h1000dp")
    fun aTapOnTheMenuBelowItsItemsClosesIt() {
        AppDriver.showMenu(dashboard)
        val menu = dashboard.findViewById<RecyclerView>(R.id.rvMenu)
        // Waits until every item has a view, so the last child is the last item.
        awaitThat { menu.childCount > 0 && (menu.adapter as MenuAdapter).currentList.size == menu.childCount }
        fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        val last = menu.getChildAt(menu.childCount - 1)
        // Halfway between the last item and the Logout button.
        val x = IntArray(2).also { last.getLocationInWindow(it) }[0] + last.width / 2f
        // For example, last item top 600, height 80, Logout top 900: y = (600 + 80 + 900) / 2 =
        // 790.
        val y = (top(last) + last.height + top(dashboard.findViewById(R.id.btnLogout))) / 2f
        val now = SystemClock.uptimeMillis()
        // A down and an up at the same point and time go to the decor view, so the touch goes
        // through the window's real hit testing.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            dashboard.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        awaitThat { !dashboard.findViewById<View>(R.id.flMenu).isShown }
    }

    @Test
    fun usersAreSearchedByFirstLastOrUserNameAndOneOpensWithItsSessions() {
        val users = AppDriver.openMenu(dashboard, "users")
        val list = users.requireView().findViewById<RecyclerView>(R.id.rvUsers)
        // The stub data has four users; each row's first word is a first name.
        awaitThat { rows(list).size == 4 }
        assertEquals(listOf("Anna", "Ben", "Cara", "Dev"), rows(list).map { it.substringBefore(" ") })
        val search = users.requireView().touchables.filterIsInstance<TextInputEditText>().single()
        // Sets the search text, then waits until the listed first names match exactly.
        fun search(text: String, vararg found: String) { search.setText(text); awaitEquals(found.toList()) { rows(list).map { it.substringBefore(" ") } } }
        // Each query finds one user through a different field, and upper-case OKAF still matches,
        // so case is ignored. An empty query brings all four back.
        search("OKAF", "Ben")
        search("operator2", "Cara")
        search("de", "Dev")
        search("", "Anna", "Ben", "Cara", "Dev")
        tapRow(list, "Cara")
        val info = await(UserInfoFragment::class.java)
        // The user info screen shows the full name and one session row.
        awaitThat { texts(info.requireView()).contains("Cara Nguyen") && rowsOf(info, R.id.rvUserSession).size == 1 }
    }

    @Test
    fun aCameraPictureBecomesTheProfilePictureUntilRemovedAfterAConfirm() {
        val profile = AppDriver.openMenu(dashboard, "profile")
        tap(profile.requireView().findViewById<View>(R.id.fabChangePicture))
        val picker = await(ImagePickDialogFragment::class.java)
        tap(picker.requireView().findViewById<View>(com.tortalix.ghrffwrapper.R.id.btPickCamera))
        // The camera button starts an activity for a result; answering it with a "data" bitmap
        // stands in for a camera thumbnail.
        val request = shadowOf(dashboard).nextStartedActivityForResult
        val photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)
        shadowOf(dashboard).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))
        val prefs = RepoSharedPreferences()
        // The user document gains a userProfilePic map whose "image" names an image document of
        // category USER_PROFILE.
        awaitThat { doc(prefs.getUserId()!!)?.getValue("userProfilePic") != null }
        val imageId = doc(prefs.getUserId()!!)!!.getValue("userProfilePic").let { (it as Map<*, *>)["image"] as String }
        assertEquals("USER_PROFILE", doc(imageId)?.getString("category"))
        val picture = profile.requireView().findViewById<android.widget.ImageView>(R.id.ivProfilePicture)
        awaitThat { picture.drawable is BitmapDrawable }

        // Removal asks first. After the confirm, both the field and the image document are gone.
        tap(profile.requireView().findViewById<View>(R.id.ivRemove))
        confirm()
        awaitThat { doc(prefs.getUserId()!!)?.getValue("userProfilePic") == null }
        assertEquals(null, doc(imageId))
    }

    @Test
    fun aPicturePickerMadeAgainByTheSystemClosesAndTheNextOneWorks() {
        // Logs in through its own controller, which the restore needs.
        val controller = AppDriver.logIn()
        val profile = AppDriver.openMenu(controller.get(), "profile")
        tap(profile.requireView().findViewById<View>(R.id.fabChangePicture))
        // The picker restored by the system must close; a picker opened again from the restored
        // screen must complete the camera flow.
        val restored = restoreClosing(controller, ImagePickDialogFragment::class.java)
        tap(AppDriver.shown(restored).requireView().findViewById<View>(R.id.fabChangePicture))
        awaitThat { find(restored.supportFragmentManager, ImagePickDialogFragment::class.java)?.view != null }
        tap(find(restored.supportFragmentManager, ImagePickDialogFragment::class.java)!!.requireView().findViewById<View>(com.tortalix.ghrffwrapper.R.id.btPickCamera))
        val request = shadowOf(restored).nextStartedActivityForResult
        shadowOf(restored).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)))
        awaitThat { doc(RepoSharedPreferences().getUserId()!!)?.getValue("userProfilePic") != null }
    }

    @Test
    fun filesAreFilteredByTagAndOpenAsImageOrPdf() {
        // Kept as this instance so the identity checks below prove the same list screen comes
        // back.
        val files = AppDriver.openMenu(dashboard, "files") as FileListFragment
        awaitThat { rowsOf(files, R.id.rvFiles).size == 2 }
        // The two files' rows, then the filter chips row, which reads "All" when no tag is chosen.
        val all = listOf("1040 North stope layout Layouts 1040 Level", "Safety procedure Safety")
        awaitEquals(all + "All") { rowsOf(files, R.id.rvFiles) + rowsOf(files, R.id.rvFilterItems) }
        tap(files.requireView().findViewById<View>(R.id.btnFilter))
        val filter = await(FileFilterFragment::class.java)
        // The filter lists every tag once, in name order.
        awaitEquals(listOf("1040 Level", "Layouts", "Safety")) { rowsOf(filter, R.id.rvFilter) }
        // Choosing Safety and Done returns to the same list, now showing only the Safety file and
        // its chip.
        tapRow(filter.requireView().findViewById(R.id.rvFilter), "Safety")
        tap(filter.requireView().findViewById<View>(R.id.btnDone))
        awaitThat { AppDriver.shown(dashboard) === files }
        awaitEquals(listOf("Safety procedure Safety", "Safety")) { rowsOf(files, R.id.rvFiles) + rowsOf(files, R.id.rvFilterItems) }
        tap(files.requireView().findViewById<View>(R.id.btnFilter))
        val again = await(FileFilterFragment::class.java)
        // Clear removes the chosen tag, so the list returns to every file and the "All" chip.
        tap(again.requireView().findViewById<View>(R.id.btnClear))
        tap(again.requireView().findViewById<View>(R.id.btnDone))
        awaitThat { AppDriver.shown(dashboard) === files }
        awaitEquals(all + "All") { rowsOf(files, R.id.rvFiles) + rowsOf(files, R.id.rvFilterItems) }

        // An image file opens a zoomable preview; back returns to the list; the PDF file shows a
        // PDF view.
        tapRow(files.requireView().findViewById(R.id.rvFiles), "stope layout")
        val image = await(FilePreviewFragment::class.java)
        awaitThat { image.requireView().findViewById<PinchZoomImageView>(R.id.ivZoomImage).drawable != null }
        dashboard.onBackPressedDispatcher.onBackPressed()
        awaitThat { AppDriver.shown(dashboard) === files }
        tapRow(files.requireView().findViewById(R.id.rvFiles), "Safety")
        val pdf = AppDriver.shown(dashboard)
        awaitThat { pdf.requireView().findViewById<PDFView>(R.id.pdfView).visibility == View.VISIBLE }
    }

    @Test
    fun shiftLogCardsAreSearchedByOperationEquipmentOrLocation() {
        val log = AppDriver.openMenu(dashboard, "shiftlog")
        // The stub shift log has six cards, and the first is an equipment card.
        awaitThat { rowsOf(log, R.id.rvShiftTasks).size == 6 }
        assertTrue(rowsOf(log, R.id.rvShiftTasks)[0].startsWith("Equipment DR-03 Start date and time"))
        fun search(text: String): List<String> {
            log.requireView().findViewById<TextInputEditText>(R.id.etSearch).setText(text)
            // Waits until every row contains the text, ignoring case.
            awaitThat { rowsOf(log, R.id.rvShiftTasks).all { it.contains(text, true) } }
            // The lazy +? stops the location at the first following Expected or Count. For
            // example, "Task MUCKING ... Location 1040 South Stope Expected ..." reads as "MUCKING
            // 1040 South Stope".
            return rowsOf(log, R.id.rvShiftTasks).map { Regex("Task (\\w+).*Location ([\\w ]+?) (Expected|Count)").find(it)!!.destructured.let { (t, l) -> "$t $l" } }
        }
        // By equipment, operation or location; grouped by status (REJECTED before START).
        assertEquals(listOf("MUCKING 1040 South Stope", "MUCKING 1040 North Stope"), search("lh-01"))
        assertEquals(listOf("DRILLING 1065 Decline Heading"), search("drill"))
        assertEquals(listOf("HAULING Orepass 3"), search("OREPASS"))
    }

    @Test
    fun shiftLogCardsShowWhenTheOperationsConfigurationIsMissing() {
        val db = DatabaseManager.cbHelper.database
        // Waits for the dashboard's menu button before purging.
        awaitThat { dashboard.findViewById<View>(R.id.ivMenu) != null }
        // Purge removes the operations configuration documents from the local database; the cards
        // must still all show without it.
        db.documents.filter { it.getString("type") == "_gh_operations" }.forEach { db.purge(it.id) }
        val log = AppDriver.openMenu(dashboard, "shiftlog")
        awaitThat { rowsOf(log, R.id.rvShiftTasks).size == 6 }
    }

    @Test
    fun theFileFilterAndTheLogoutQuestionAreRightWhenTheSystemRestoresTheApp() {
        // A var, because each restore hands back a new controller.
        var controller = AppDriver.logIn()
        val files = AppDriver.openMenu(controller.get(), "files")
        awaitThat { rowsOf(files, R.id.rvFiles).size == 2 }
        tap(files.requireView().findViewById<View>(R.id.btnFilter))
        awaitThat { AppDriver.shown(controller.get()) is FileFilterFragment }
        // Restored while the filter shows, the filter still lists the tags and still applies the
        // choice.
        controller = AppDriver.restore(controller)
        val filter = AppDriver.shown(controller.get())
        awaitEquals(listOf("1040 Level", "Layouts", "Safety")) { rowsOf(filter, R.id.rvFilter) }
        tapRow(filter.requireView().findViewById(R.id.rvFilter), "Safety")
        tap(filter.requireView().findViewById<View>(R.id.btnDone))
        awaitThat { AppDriver.shown(controller.get()) is FileListFragment }
        val list = AppDriver.shown(controller.get())
        awaitEquals(listOf("Safety procedure Safety", "Safety")) { rowsOf(list, R.id.rvFiles) + rowsOf(list, R.id.rvFilterItems) }
        // The logout question, made again, can't log out any more: it closes, and Logout asks again.
        AppDriver.showMenu(controller.get())
        tap(controller.get().findViewById<View>(R.id.btnLogout))
        // The restored logout question must close instead of staying without its listener.
        val restored = restoreClosing(controller, AlertDialogTwoButtonFragment::class.java)
        AppDriver.showMenu(restored)
        tap(restored.findViewById<View>(R.id.btnLogout))
        awaitThat { find(restored.supportFragmentManager, AlertDialogTwoButtonFragment::class.java)?.view != null }
        tap(find(restored.supportFragmentManager, AlertDialogTwoButtonFragment::class.java)!!.requireView().findViewById<View>(R.id.btnPositive))
        AppDriver.awaitStarted(restored, LoginActivity::class.java)
    }

    @Test
    fun logoutEndsTheSessionAndReturnsToLogin() {
        val prefs = RepoSharedPreferences()
        awaitThat { dashboard.findViewById<View>(R.id.btnLogout) != null }
        // Read before logout; the session document is checked after the user is gone.
        val session = prefs.getUserSessionId()!!
        AppDriver.showMenu(dashboard)
        tap(dashboard.findViewById<View>(R.id.btnLogout))
        confirm()
        AppDriver.awaitStarted(dashboard, LoginActivity::class.java)
        // The session is stored as LOGOUT, the saved user id is cleared, and the dashboard
        // finishes.
        awaitThat { doc(session)?.getString("status") == "LOGOUT" }
        assertEquals(null, prefs.getUserId())
        assertTrue(dashboard.isFinishing)
    }
}
