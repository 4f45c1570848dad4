/*
 * Shows a searchable list of users. The view model loads the users once, and the fragment shows
 * them and keeps them in a local copy. Each change to the search text filters that copy by first
 * name, last name or username, ignoring case, and shows the result. Selecting a row opens a detail
 * fragment for that user's id.
 */
package com.torrivo.ghsupervisor.features.users

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.data.models.hogModels.CbUser
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.common.setNoResultAdapter
import com.torrivo.ghsupervisor.databinding.FragmentUsersBinding
import com.torrivo.ghsupervisor.features.base.BaseFragment
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.launch

class UsersFragment : BaseFragment(), UserSelectionListener {
	
	private val viewModel: UsersViewModel by lazy {
		ViewModelProvider(this, ViewModelFactory {
			UsersViewModel(requireActivity().application)
		}).get(UsersViewModel::class.java)
	}
	private val mAdapter: UsersAdapter by lazy { UsersAdapter(this) }
	/**
	 * Full list from getUsers that every search filters, so a new search never starts from an
	 * earlier, narrower result.
	 */
	private val originalList: MutableList<CbUser> = mutableListOf()
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		val binding = FragmentUsersBinding.inflate(inflater, container, false)
		binding.vm = viewModel
		binding.lifecycleOwner = this
		return binding.root
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		// The result is shown inside uiScope, and the copy used for searching is filled only after
		// the list is first displayed.
		viewModel.getUsers { items: List<CbUser>? -> uiScope.launch {
			setData(items)
			if (items != null) {
				originalList.addAll(items)
			}
		} }
		
		// Null or empty text shows the whole list; "an" matches first name "Ana" or username
		// "joan".
		viewModel.obsSearchText.observe(viewLifecycleOwner, { searchText ->
			val tempList = if (!searchText.isNullOrEmpty()) {
				originalList.filter {
					(it.firstName?.contains(searchText, true) == true) ||
						(it.lastName?.contains(searchText, true) == true) ||
						(it.username?.contains(searchText, true) == true)
				}
			} else originalList
			setData(tempList)
		})
		
	}
	
	override fun onUserSelection(user: CbUser) {
		// A user without an id, or a null fragment instance, opens nothing.
		user._id?.let {
			UserInfoFragment.getInstance(it)?.let {
				addFragmentToContainer(it)
			}
		}
	}
	
	/**
	 * A layout manager is set on each call; a null or empty list shows the no-users message
	 * instead of the adapter.
	 */
	private fun setData(items: List<CbUser>?) {
		val recyclerView: RecyclerView? = requireView().findViewById(R.id.rvUsers)
		if (recyclerView != null) {
			recyclerView.layoutManager = LinearLayoutManager(requireContext())
			if (items.isNullOrEmpty()) {
				recyclerView.setNoResultAdapter(getString(R.string.no_users_available))
			} else {
				recyclerView.adapter = mAdapter
				mAdapter.submitList(items)
			}
		}
	}
}
