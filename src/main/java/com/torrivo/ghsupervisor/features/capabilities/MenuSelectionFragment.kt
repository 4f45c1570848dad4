/*
 * Shows the side menu as a list and turns a tapped entry into a section screen in the hosting
 * DashboardActivity. Entries come either from a list cached in MenuSelectionViewModel or from
 * capabilities fetched through the activity-scoped DataViewModel, then go to MenuAdapter, which
 * calls back onItemSelected. A selection is saved, mapped by item name to a fragment in
 * navigateTo, and remembered so a repeat tap does not reload the section. Logout asks for
 * confirmation before opening the exit screen.
 */
package com.torrivo.ghsupervisor.features.capabilities

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.common.setDivider
import com.torrivo.ghsupervisor.databinding.FragmentMenuSelectionBinding
import com.torrivo.ghsupervisor.features.additionalForms.SubmittedFormsFragment
import com.torrivo.ghsupervisor.features.base.AlertDialogOneButtonFragment
import com.torrivo.ghsupervisor.features.base.AlertDialogTwoButtonFragment
import com.torrivo.ghsupervisor.features.base.BaseAbstractFragment
import com.torrivo.ghsupervisor.features.base.BaseFragment
import com.torrivo.ghsupervisor.features.base.DataViewModel
import com.torrivo.ghsupervisor.features.base.OnAlertTwoButtonClickListener
import com.torrivo.ghsupervisor.features.dashboard.DashboardActivity
import com.torrivo.ghsupervisor.features.dashboard.DashboardFragment
import com.torrivo.ghsupervisor.features.equipment.list.EquipmentListFragment
import com.torrivo.ghsupervisor.features.exit.ExitFragment
import com.torrivo.ghsupervisor.features.files.fragment.FileListFragment
import com.torrivo.ghsupervisor.features.locations.locationList.LocationListFragment
import com.torrivo.ghsupervisor.features.profile.ProfilePictureFragment
import com.torrivo.ghsupervisor.features.scheduler.locationPicker.LocationPickerFragment
import com.torrivo.ghsupervisor.features.shiftLog.ShiftLogFragment
import com.torrivo.ghsupervisor.features.tasks.TasksFragment
import com.torrivo.ghsupervisor.features.users.UsersFragment

class MenuSelectionFragment :
    BaseAbstractFragment<MenuSelectionViewModel, FragmentMenuSelectionBinding>(R.layout.fragment_menu_selection),
    ItemSelected {
    /**
     * Passes this fragment as the ItemSelected callback, so taps on rows arrive in onItemSelected.
     */
    private val mMenuAdapter: MenuAdapter by lazy { MenuAdapter(this) }
    /**
     * Scoped to the activity rather than this fragment, so it is shared with other screens hosted
     * by the same activity.
     */
    private val mDataViewModel by lazy {
        ViewModelProvider(requireActivity())[DataViewModel::class.java]
    }

    companion object {
        val TAG = MenuSelectionFragment::class.java.simpleName
        /**
         * These strings are matched against MenuItem.itemName in navigateTo; an item name not
         * listed there falls through to clearing the root container instead of opening a section.
         */
        const val DASHBOARD = "dashboard"
        const val TASKS = "tasks"
        const val SCHEDULER = "scheduler"
        const val EQUIPMENT = "equipment"
        private const val EXIT = "exit"
        const val LOCATIONS = "locations"
        const val FORM = "forms"
        const val USERS = "users"
        const val PROFILE = "profile"
        const val FILES = "files"
        const val SHIFT_LOG = "shiftlog"

    }

    /**
     * Name of the section last opened from the menu; null until the first selection, so the first
     * tap on any item always navigates.
     */
    private var currentMenuItemName: String? = null

    override fun setViewModel(): MenuSelectionViewModel = ViewModelProvider(
        this,
        ViewModelFactory {
            MenuSelectionViewModel(
                this.requireActivity().application
            )
        }
    )[MenuSelectionViewModel::class.java]

    override fun setupViews(): FragmentMenuSelectionBinding.() -> Unit {
        return {
            rvMenu.apply {
                layoutManager = LinearLayoutManager(requireContext())
                this.setDivider(requireContext())
                adapter = mMenuAdapter
            }
            btnLogout.setOnClickListener { showLogoutPopUp() }
            // Tapping the menu's background area closes the menu; this cast assumes the host is
            // DashboardActivity.
            llMenu.setOnClickListener {
                (requireActivity() as DashboardActivity).hideMenu()
            }
            inflateMenu()
        }
    }

    override fun setupObservers(): MenuSelectionViewModel.() -> Unit {
        return {

        }
    }

    // Uses the cached menu items, otherwise builds them from the company capabilities.
    fun inflateMenu() {
        // Shared by both branches below; it hands the adapter a new mutable copy of the list and
        // hides the progress indicator.
        val res: (List<MenuItem>) -> Unit = {
            mMenuAdapter.submitList(it.toMutableList())
            prbBar.hide()
        }
        val menuItemsList = mViewModel.menuItemsList
        if (menuItemsList != null) {
            res(menuItemsList)
        } else {
            // If the callback delivers null, nothing is submitted and the progress indicator stays
            // visible.
            mDataViewModel.getMenuCapabilities {
                if (it != null) {
                    res(mViewModel.bakeMenuItems(it))
                }
            }
        }
    }

    override fun onItemSelected(value: MenuItem) {
        // The menu is closed on every tap, even when the same item is chosen again.
        if (requireActivity() is DashboardActivity)
            (requireActivity() as DashboardActivity).hideMenu()
        // Example: tapping tasks twice saves and opens TasksFragment once; the second tap only
        // closes the menu.
        if (currentMenuItemName == value.itemName) {
            return
        }
        // The selection is stored before navigating, and the current name is updated only after
        // navigation returns.
        mViewModel.saveSelectedMenuItem(value.itemName)
        navigateTo(value.itemName)
        currentMenuItemName = value.itemName
    }

    private fun navigateTo(navTo: String) {
        // Each section closes the menu and asks the activity to delete its back stack before
        // adding the new fragment, which requires the host to be DashboardActivity.
        val showSection: (BaseFragment) -> Unit = {
            (requireActivity() as DashboardActivity).apply {
                hideMenu()
                deleteAllBackStack()
            }
            this.addFragmentToContainer(it)
        }
        when (navTo) {
            DASHBOARD -> showSection(DashboardFragment())
            TASKS -> showSection(TasksFragment())
            LOCATIONS -> showSection(LocationListFragment())
            SCHEDULER -> showSection(LocationPickerFragment())
            SHIFT_LOG -> showSection(ShiftLogFragment())
            EQUIPMENT -> showSection(EquipmentListFragment())
            FORM -> showSection(SubmittedFormsFragment())
            USERS -> showSection(UsersFragment())
            PROFILE -> showSection(ProfilePictureFragment())
            FILES -> showSection(FileListFragment())
            EXIT -> showSection(ExitFragment())
            else -> {
                // Any name without a branch above ends here instead of opening a section.
                clearRootContainer()

            }
        }

    }

    fun showLogoutPopUp() {
        AlertDialogTwoButtonFragment.getInstance(
            getString(R.string.dialogHeading),
            getString(R.string.logout_text),
            getString(R.string.yes),
            getString(R.string.no),
            object : OnAlertTwoButtonClickListener {
                override fun onPositiveClick() {

                    // Confirming logout opens ExitFragment through the same back-stack-clearing
                    // path as menu sections; currentMenuItemName is not changed here.
                    navigateTo(EXIT)
                }

                // Declining takes no action here.
                override fun onNegativeClick() {
                }
            }
        ).show(childFragmentManager, AlertDialogOneButtonFragment::class.java.simpleName)
    }

    private fun clearRootContainer() {
        // Unlike navigateTo, this checks the host type first and does nothing if the activity is
        // not a DashboardActivity.
        if (requireActivity() is DashboardActivity) (requireActivity() as DashboardActivity).clearFragmentInRootContainer()
    }
}
