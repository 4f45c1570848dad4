package com.torrivo.ghsupervisor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.torrivo.couchbasecoremodels.CbModel
import com.torrivo.data.DatabaseManager
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.data_engine.sources.databases.DbQuery.WHERE
import com.torrivo.data_engine.sources.databases.couchbase.CbHelper
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery
import com.torrivo.ghsupervisor.features.capabilities.MenuAdapter
import com.torrivo.ghsupervisor.features.company.CompanyCodeActivity
import com.torrivo.ghsupervisor.features.dashboard.DashboardActivity
import com.torrivo.ghsupervisor.features.login.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServers
import java.io.File
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** Drives the app as a user does, from the launcher, against the stub servers. */
object AppDriver {
    /** The seed's tasks lie in the running shift (from 06:00 or 18:00 UTC): a class that would run into the next shift starts in it. */
    fun startServers() {
        val toNextShift = 12 * 3_600_000L - Math.floorMod(System.currentTimeMillis() - 6 * 3_600_000L, 12 * 3_600_000L)
        if (toNextShift < 300_000) Thread.sleep(toNextShift + 1_000)
        StubServers.start(StubServers.DEFAULT_PORT, File(StubServers.DEFAULT_SEED))
    }

    fun stopServers() = StubServers.stop()

    fun awaitThat(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            check(System.currentTimeMillis() < until) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Waits until [seen] gives [expected] (the screen or the database answers a moment later); else fails showing what it gives. */
    fun <T> awaitEquals(expected: T, seen: () -> T) {
        runCatching { awaitThat { seen() == expected } }
        org.junit.Assert.assertEquals(expected, seen())
    }

    /** Waits until [activity] starts another activity and returns that intent. */
    fun awaitStarted(activity: Activity, target: Class<out Activity>): Intent {
        awaitThat { shadowOf(activity).peekNextStartedActivity()?.component?.className == target.name }
        return shadowOf(activity).nextStartedActivity
    }

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    fun click(activity: Activity, id: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        tap(activity.findViewById(id))
    }

    /** Taps [view] as a user does: a view that is not shown, not enabled or not clickable can't be tapped. */
    fun tap(view: View) {
        check(view.isShown && view.isEnabled && view.isClickable) {
            "a user can't tap $view (shown ${view.isShown}, enabled ${view.isEnabled}, clickable ${view.isClickable})"
        }
        view.performClick()
    }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    /** Launcher → company code (on a device new to the company) → login → the dashboard, with the seed company and supervisor. */
    fun logIn(companyCode: String = "DEMO", user: String = "supervisor", password: String = "Super#2024"):
            ActivityController<DashboardActivity> {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "tablet-under-test")
        val joined = RepoSharedPreferences().getIsInitialSyncCompleted()
        val launcher = Robolectric.buildActivity(LoginActivity::class.java).setup()
        // A device that joined its company starts at the login screen.
        val login = if (joined) launcher else {
            val company = Robolectric.buildActivity(CompanyCodeActivity::class.java,
                next(launcher, CompanyCodeActivity::class.java)).setup()
            type(company.get(), R.id.appCompatEditText, companyCode)
            click(company.get(), R.id.btnNext)
            Robolectric.buildActivity(LoginActivity::class.java, next(company, LoginActivity::class.java)).setup()
        }
        type(login.get(), R.id.etUserName, user)
        type(login.get(), R.id.etPassword, password)
        click(login.get(), R.id.materialButton)
        return Robolectric.buildActivity(DashboardActivity::class.java, next(login, DashboardActivity::class.java)).setup()
    }

    /** The intent [from] starts; [from] is then taken down, as Android does with a finished activity. */
    private fun next(from: ActivityController<out Activity>, target: Class<out Activity>): Intent =
        awaitStarted(from.get(), target).also { if (from.get().isFinishing) from.pause().stop().destroy() }

    /** Opens the side menu with the header's menu button. */
    fun showMenu(dashboard: DashboardActivity) = click(dashboard, R.id.ivMenu)

    /** Opens the side menu, taps its item [name] (MenuSelectionFragment's item names) and returns the screen it opens. */
    fun openMenu(dashboard: DashboardActivity, name: String): Fragment {
        showMenu(dashboard)
        val menu = dashboard.findViewById<RecyclerView>(R.id.rvMenu)
        awaitThat { (menu.adapter as? MenuAdapter)?.currentList?.any { it.itemName == name } == true }
        val position = (menu.adapter as MenuAdapter).currentList.indexOfFirst { it.itemName == name }
        menu.measure(0, 0); menu.layout(0, 0, 1000, 4000)
        val before = shown(dashboard)
        tap(menu.findViewHolderForAdapterPosition(position)!!.itemView)
        awaitThat { shown(dashboard) !== before }
        return shown(dashboard)
    }

    /**
     * The system stops the dashboard, ends the app's process and later makes the screen again from
     * its saved state: its screens and dialogs come back, with new view models.
     */
    fun restore(dashboard: ActivityController<DashboardActivity>): ActivityController<DashboardActivity> {
        val state = Bundle()
        dashboard.pause().stop().saveInstanceState(state).destroy()
        return Robolectric.buildActivity(DashboardActivity::class.java, dashboard.intent).setup(state)
    }

    /** The screen on top of the dashboard's container. */
    fun shown(dashboard: DashboardActivity): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        return dashboard.supportFragmentManager.findFragmentById(R.id.clContainer)!!
    }

    /** Waits up to 10 s for a callback-style call's result. */
    fun <T> await(call: ((T) -> Unit) -> Unit): T =
        CompletableFuture<T>().also { f -> call { f.complete(it) } }.get(10, TimeUnit.SECONDS)


    /** Saves [model] under [id] as the app's repos do; a refused save fails the test. */
    fun save(id: String, model: CbModel, helper: CbHelper = DatabaseManager.cbHelper) {
        model._id = id
        val saved = await<Any?> { done ->
            DeQuery.from(helper).save(Any::class.java, model, object : DeQuery.CbModelCallback<Any> {
                override fun onResponse(model: Any) = done(model)
                override fun onError(errorCode: Int, errorMessage: String) = done(AssertionError(errorMessage))
            })
        }
        if (saved is AssertionError) throw saved
    }

    /** The app database's documents of [type], where given only those whose [field] is [value]. */
    fun <T> docs(type: String, cls: Class<T>, field: String? = null, value: String? = null): List<T> {
        val query = DeQuery.from(DatabaseManager.cbHelper).where("type", WHERE.EQUALS, type)
        if (field != null) query.and(field, WHERE.EQUALS, value)
        val found = await<Any> { done ->
            query.run(cls, object : DeQuery.CbQueryCallback<T> {
                override fun onResponse(responseList: List<T>) = done(responseList)
                override fun onError(errorCode: Int, errorMessage: String) = done(AssertionError(errorMessage))
            })
        }
        if (found is AssertionError) throw found
        @Suppress("UNCHECKED_CAST") return found as List<T>
    }

    /**
     * Ends what the end of the app's process ends: the test's screens (their receivers, P2P and view
     * models), every replicator and the sync listeners, so nothing of this test writes into the next.
     */
    fun endProcess() {
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        monitor.getActivitiesInStage(Stage.RESUMED).forEach { instrumentation.callActivityOnPause(it) }
        Stage.values().filter { it != Stage.DESTROYED }.flatMap { monitor.getActivitiesInStage(it) }
            .forEach { instrumentation.callActivityOnDestroy(it) }
        shadowOf(Looper.getMainLooper()).idle()
        DatabaseManager.removeAllSyncListener()
        var stopped = false
        DatabaseManager.stopAllReplications { stopped = true }
        awaitThat { stopped }
        DatabaseManager.removeAllSyncListener()
    }
}
