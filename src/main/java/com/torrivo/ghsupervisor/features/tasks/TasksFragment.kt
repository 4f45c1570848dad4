/*
 * Shows tasks in a three-tab pager (by location, by operator, by equipment) and feeds each tab its
 * list. When the view is created it builds the pager, clears the search string and registers
 * observers. New tasks, or a non-null search string, call setDate, which passes the current tasks
 * and equipment states to TasksViewModel.setData. Each grouped list that setData posts goes to the
 * page fragment at a fixed pager position, so those positions must match getItem and getPageTitle.
 */
package com.torrivo.ghsupervisor.features.tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.databinding.FragmentTasksBinding
import com.torrivo.ghsupervisor.features.base.BaseFragment
import com.torrivo.ghsupervisor.features.base.DataViewModel

class TasksFragment: BaseFragment() {

	// Shared with the host activity
	private val dataViewModel: DataViewModel by lazy {
		// Reading this while the fragment is detached throws, because activity is null then.
		activity?.run { ViewModelProvider(this).get(DataViewModel::class.java) } ?: throw Exception("Not implemented properly")
	}
	private val tasksViewModel: TasksViewModel by lazy {
		// This ViewModel belongs to this fragment, so the search string and the grouped lists last
		// as long as the fragment does.
		ViewModelProvider(this, ViewModelFactory { TasksViewModel(requireActivity().application) }).get(TasksViewModel::class.java)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val binding = FragmentTasksBinding.inflate(inflater, container, false)
		binding.vm = tasksViewModel
		binding.lifecycleOwner = viewLifecycleOwner
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// With three pages, a limit of 3 keeps every page attached, so the observers below reach
		// live page fragments while other tabs are shown.
		requireView().findViewById<ViewPager>(R.id.vPager).offscreenPageLimit = 3
		requireView().findViewById<ViewPager>(R.id.vPager)?.apply {
			adapter = ViewPagerAdapter(requireActivity() as AppCompatActivity)
		}
		// Starts with no search; the search observer below skips null, so this alone does not
		// rebuild the lists.
		tasksViewModel.obsSearchString.postValue(null)
		requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById(R.id.vPager))

		tasksViewModel.obsSearchString.observe(viewLifecycleOwner){
			if(it != null)
				setDate()
		}
		// Each task update hides prbBar and rebuilds all three lists from the latest tasks and
		// equipment states.
		dataViewModel.obsTasks.observe(viewLifecycleOwner){
			prbBar.hide()
			setDate()
		}
		// instantiateItem returns the page fragment at that position; finishUpdate commits it so its view exists
		tasksViewModel.obsByLocation.observe(viewLifecycleOwner){
			val adapter = (requireView().findViewById<ViewPager>(R.id.vPager).adapter as ViewPagerAdapter)
			// The cast holds only because getItem returns TasksByLocationsFragment for position 0;
			// positions 1 and 2 below rely on the same pairing.
			val page = adapter.instantiateItem(requireView().findViewById(R.id.vPager),0) as TasksByLocationsFragment
			adapter.finishUpdate(requireView().findViewById<ViewPager>(R.id.vPager))
			page.populateRecycler(it, tasksViewModel.obaBlobsList.value)
		}
		tasksViewModel.obsByOperator.observe(viewLifecycleOwner){
			val adapter = (requireView().findViewById<ViewPager>(R.id.vPager).adapter as ViewPagerAdapter)
			val page = adapter.instantiateItem(requireView().findViewById(R.id.vPager),1) as TasksByOperatorFragment
			adapter.finishUpdate(requireView().findViewById<ViewPager>(R.id.vPager))
			page.populateRecycler(it, tasksViewModel.obaBlobsList.value)
		}
		tasksViewModel.obsByEquipment.observe(viewLifecycleOwner){
			val adapter = (requireView().findViewById<ViewPager>(R.id.vPager).adapter as ViewPagerAdapter)
			val page = adapter.instantiateItem(requireView().findViewById(R.id.vPager),2) as TasksByEquipmentFragment
			adapter.finishUpdate(requireView().findViewById<ViewPager>(R.id.vPager))
			page.populateRecycler(it, tasksViewModel.obaBlobsList.value)
		}
	}

	inner class ViewPagerAdapter(context: AppCompatActivity) : FragmentStatePagerAdapter(this@TasksFragment.childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
		/**
		 * Any position other than 1 or 2 gets the location page, which the observers expect at
		 * position 0.
		 */
		override fun getItem(position: Int): Fragment =
			when (position) {
				1 -> TasksByOperatorFragment()
				2 -> TasksByEquipmentFragment()
				else -> TasksByLocationsFragment()
			}

		override fun getPageTitle(position: Int): CharSequence? = when (position) {
			0 -> getString(R.string.tasks_by_location)
			1 -> getString(R.string.tasks_by_operator)
			else -> getString(R.string.tasks_by_equipment)
		}

		/**
		 * Must equal the number of positions that getItem and getPageTitle handle.
		 */
		override fun getCount(): Int = 3
	}

	private fun setDate(){
		// Either value may still be null; setData turns null into an empty list.
		tasksViewModel.setData(Pair(dataViewModel.obsTasks.value, dataViewModel.obsEquipStates.value))
	}
}
