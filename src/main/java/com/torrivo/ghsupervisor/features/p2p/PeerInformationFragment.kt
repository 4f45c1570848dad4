package com.torrivo.ghsupervisor.features.p2p

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.P2pEndPointManager
import com.torrivo.ghsupervisor.common.PeerStatusUpdatesCallback
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.common.hide
import com.torrivo.ghsupervisor.common.setDivider
import com.torrivo.ghsupervisor.common.show
import com.torrivo.ghsupervisor.databinding.FragmentPeerInformationBinding
import com.torrivo.ghsupervisor.features.base.BaseAbstractFragment
import com.torrivo.ghsupervisor.features.dashboard.DashboardActivity
import com.garvorio.rapidlogger.logger.RLog
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 * Shows the peers known to the dashboard's P2P endpoint manager and lets the user switch between
 * advertising and discovering. It registers itself as the peer status listener, and the view
 * model's list then drives the RecyclerView.
 */
class PeerInformationFragment : BaseAbstractFragment<PeerInformationViewModel, FragmentPeerInformationBinding>(R.layout.fragment_peer_information),PeerStatusUpdatesCallback{

    companion object{
        private val TAG = PeerInformationFragment::class.java.simpleName
    }

    /**
     * Created on first use in setupViews, so every later submitList call from the observer goes to
     * the same adapter instance.
     */
    private val mPeerListAdapter : PeerListAdapter by lazy {
        PeerListAdapter()
    }

    override fun setViewModel(): PeerInformationViewModel {
        // ViewModelProvider scoped to this fragment returns the existing instance when the
        // fragment is recreated, so the factory lambda runs only when no PeerInformationViewModel
        // exists yet.
        return ViewModelProvider(this, ViewModelFactory {
            PeerInformationViewModel(requireActivity().application)
        })[PeerInformationViewModel::class.java]
    }

    override fun setupViews(): FragmentPeerInformationBinding.() -> Unit {
        return {
            // Only ADVERTISING counts as receiver mode; any other state, including DISCOVERING,
            // leaves the toggle unchecked and shows the sender title.
            val isReceiverMode = (requireActivity() as DashboardActivity).p2pEndPointManager.connectionState == P2pEndPointManager.Companion.CONNECTION_MODE.ADVERTISING

            // The checked state is set before the listener below is attached, so restoring it here
            // does not call handlePeerModeSwitch or restart the manager.
            sP2pModeToggle.isChecked = isReceiverMode

            tvPeerModeSwitchTitle.text = if(isReceiverMode)
                requireActivity().resources.getString(R.string.become_receiver)
            else
                requireActivity().resources.getString(R.string.become_sender)

            sP2pModeToggle.setOnCheckedChangeListener { _, isReceiverRequested ->
                handlePeerModeSwitch(isReceiverRequested)
            }

            rvPeerList.layoutManager = LinearLayoutManager(requireContext())
            rvPeerList.setDivider(requireContext())
            rvPeerList.adapter = mPeerListAdapter

            ivClose.setOnClickListener {
                popCurrentFragment()
            }
        }
    }

    override fun setupObservers(): PeerInformationViewModel.() -> Unit {
        return {
            // Runs before the observer is attached: the view model first gets the aggregator's
            // current data, and later changes arrive through the callbacks below.
            listenForPeerToPeerUpdates()
            obsPeerInformationList.observe(viewLifecycleOwner, {
                RLog.e(javaClass,"Submitting list -> $it.")
                // Null and empty lists are handled alike: the empty message shows, and the list
                // and its title row hide. toMutableList hands submitList a fresh list instance
                // each time, never the observed one.
                if(!it.isNullOrEmpty()){
                    mBinding.tvNoPeersMessage.hide()
                    mBinding.rvPeerList.show()
                    mBinding.clPeerListTitles.show()
                    mPeerListAdapter.submitList(it.toMutableList())
                }else{
                    mBinding.tvNoPeersMessage.show()
                    mBinding.rvPeerList.hide()
                    mBinding.clPeerListTitles.hide()
                    mBinding.clPeerListTitles.hide()
                }
            })
        }
    }

    private fun listenForPeerToPeerUpdates() {
        (requireActivity() as DashboardActivity).apply {
            (mViewModel).initPeerData(p2pEndPointInfoAggregator.getAggregatedData())
            // Pairs with the removal in onDestroy.
            p2pEndPointManager.addPeerStatusUpdatesListener(this@PeerInformationFragment)
        }
    }

    // Checked means receiver mode (advertising), unchecked means sender mode (discovering).
    private fun handlePeerModeSwitch(isChecked: Boolean) {
        mBinding.tvPeerModeSwitchTitle.text = if(isChecked)
            requireActivity().resources.getString(R.string.become_receiver)
        else
            requireActivity().resources.getString(R.string.become_sender)

        // The manager's state is read and changed on ioScope, while the title text above was
        // already updated synchronously on the calling thread.
        ioScope.launch {
            val connectionState = (requireActivity() as DashboardActivity).p2pEndPointManager.connectionState

            // A restart happens only on a real mode change. Checked while DISCOVERING resets and
            // starts advertising; unchecked while ADVERTISING resets and starts discovering. Any
            // other case does nothing, for example being checked while already advertising. In
            // both branches reset is called before the new mode starts.
            if(isChecked && connectionState == P2pEndPointManager.Companion.CONNECTION_MODE.DISCOVERING){
                (requireActivity() as DashboardActivity).p2pEndPointManager.apply {
                    reset()
                    startAdvertising()
                }
            }else if(!isChecked && connectionState == P2pEndPointManager.Companion.CONNECTION_MODE.ADVERTISING){
                (requireActivity() as DashboardActivity).p2pEndPointManager.apply {
                    reset()
                    startDiscovering()
                }
            }
        }
    }

    /**
     * Each callback passes its arguments unchanged to the view model method of the same name.
     */
    override fun onPeerConnected(peerId: String, peerName: String) {
        (mViewModel).onPeerConnected(peerId, peerName)
    }

    override fun onExtraInfoReceived(peerId: String, extraInfo: HashMap<String, String>) {
        (mViewModel).onExtraInfoReceived(peerId, extraInfo)
    }

    override fun onReplicationChanged(peerId: String, peerName: String, replicationStatus: String, completedRC: Long, totalRC: Long) {
        (mViewModel).onReplicationChanged(peerId, peerName, replicationStatus, completedRC, totalRC)
    }

    override fun onPeerDisconnected(peerId: String) {
        (mViewModel).onPeerDisconnected(peerId)
    }

    override fun onDestroy() {
        super.onDestroy()
        (requireActivity() as DashboardActivity).p2pEndPointManager.removePeerStatusUpdatesListener(this)
    }

}
