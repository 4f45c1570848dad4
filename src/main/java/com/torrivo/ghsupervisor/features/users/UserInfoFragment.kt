/*
 * Screen that lists one user's app session history. getInstance stores the user id in the fragment
 * arguments, and the view model is built with that id the first time it is used. onCreateView
 * binds the view model to the layout. onViewCreated requests the sessions, fills the list inside
 * uiScope and wires the back button to pop the fragment.
 */
package com.torrivo.ghsupervisor.features.users

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.common.setNoResultAdapter
import com.torrivo.ghsupervisor.databinding.FragmentUserInfoBinding
import com.torrivo.ghsupervisor.features.base.BaseFragment
import kotlinx.coroutines.launch

class UserInfoFragment : BaseFragment() {
    /**
     * Reads and writes the arguments bundle, creating it on first set, so the id is kept with the
     * fragment's arguments.
     */
    var mUserId: String
        get() = arguments?.getString("userId") ?: ""
        set(value) {
            (arguments ?: Bundle().also { arguments = it }).putString("userId", value)
        }

    /**
     * Built on first access in onCreateView, so mUserId must already be set when the factory runs.
     */
    private val viewModel by lazy {
        val vmf = ViewModelFactory { UserInfoViewModel(requireActivity().application, mUserId) }
        ViewModelProvider(this, vmf).get(UserInfoViewModel::class.java)
    }
    private val mAdapter by lazy {
        UserSessionAdapter()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentUserInfoBinding.inflate(inflater, container, false)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getAppSessionHistory { appSessions -> uiScope.launch {
            requireView().findViewById<RecyclerView>(R.id.rvUserSession)?.apply {
                layoutManager = LinearLayoutManager(requireContext())
                // A null list and an empty list both show the no-sessions message instead of the
                // adapter.
                if (appSessions.isNullOrEmpty()) {
                    setNoResultAdapter(getString(R.string.no_sessions_available))
                } else {
                    adapter = mAdapter
                    mAdapter.submitList(appSessions)
                }
            }
        } }
        requireView().findViewById<ImageView>(R.id.ivBack)?.setOnClickListener {
            popCurrentFragment()
        }
    }


    companion object {
        /**
         * Sets the id before the fragment is attached, so it is in place when onCreateView creates
         * the view model.
         */
        fun getInstance(userId: String) =
            UserInfoFragment().apply {
                mUserId = userId
            }
    }

}
