/*
 * Renders the peer list posted by PeerInformationViewModel as RecyclerView rows, each bound
 * through ItemPeerInformationBinding. bind hands the whole PeerInformation to the layout, then
 * sets the sync-status text and colour from replicationStatus, adding a percentage from
 * getProgressMessage while the status is BUSY. DIFF_UTILS matches rows by peer id and treats their
 * contents as always changed.
 */
package com.torrivo.ghsupervisor.features.p2p

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.ghsupervisor.GHSupervisorApp
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.databinding.ItemPeerInformationBinding

class PeerListAdapter : ListAdapter<PeerInformation, PeerListAdapter.PeerViewHolder>(DIFF_UTILS) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeerViewHolder {
        val binding: ItemPeerInformationBinding = ItemPeerInformationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PeerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PeerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Multiplies before dividing, in Long, with integer truncation: 37 of 150 gives 3700 / 150 =
     * 24, so "24%". A zero total returns an empty string so there is no division by zero.
     */
    private fun getProgressMessage(completedChanges: Long, totalChanges: Long): String {
        if (totalChanges == 0L) {
            return ""
        }
        val progressPercentage: Int = ((completedChanges * 100) / totalChanges).toInt()
        return "$progressPercentage%"
    }

    private fun getColor(colorRsc: Int): Int {
        // Resolves the colour through the application context rather than the row view's context.
        return ContextCompat.getColor(GHSupervisorApp.appContext, colorRsc)
    }

    inner class PeerViewHolder(val item: ItemPeerInformationBinding) : RecyclerView.ViewHolder(item.root) {
        fun bind(data: PeerInformation) {
            item.data = data
            // Only BUSY, IDLE and CONNECTING get their own text; any other value is shown as a
            // failure in coral red.
            when (data.replicationStatus) {
                "BUSY" -> {
                    item.tvSyncStatus.text = "$MESSAGE_SYNCING ${getProgressMessage(data.completedRC, data.totalRC)}."
                    item.tvSyncStatus.setTextColor(getColor(R.color.white))
                }
                "IDLE" -> {
                    item.tvSyncStatus.text = MESSAGE_SUCCESS
                    item.tvSyncStatus.setTextColor(getColor(R.color.green_color))
                }
                "CONNECTING" -> {
                    item.tvSyncStatus.text = MESSAGE_CONNECTING
                    item.tvSyncStatus.setTextColor(getColor(R.color.white))
                }
                else -> {
                    item.tvSyncStatus.text = MESSAGE_ERROR
                    item.tvSyncStatus.setTextColor(getColor(R.color.coral_red))
                }
            }
        }
    }

    companion object {
        val TAG: String = PeerListAdapter::class.java.name

        private const val MESSAGE_SYNCING: String = "Syncing in progress"
        private const val MESSAGE_SUCCESS: String = "Sync successful"
        private const val MESSAGE_ERROR: String = "Sync failed"
        private const val MESSAGE_CONNECTING: String = "Connecting"

        val DIFF_UTILS = object : DiffUtil.ItemCallback<PeerInformation>() {
            override fun areItemsTheSame(oldItem: PeerInformation, newItem: PeerInformation): Boolean {
                // The same peer id counts as the same row, so status updates show as changes
                // rather than as a removal plus an insertion.
                return oldItem.peerId == newItem.peerId
            }

            override fun areContentsTheSame(oldItem: PeerInformation, newItem: PeerInformation): Boolean {
                // Always false, so every row present in both the old and new lists is rebound on
                // each submitted list.
                return false
            }
        }
    }
}
