/*
 * Shows CbUser rows from item_users through data binding and passes taps on a row to the
 * UserSelectionListener given at construction. Diffing uses the same scheme as UserSessionAdapter:
 * == decides whether two entries are the same item, and _id decides whether their contents match.
 */
package com.torrivo.ghsupervisor.features.users

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.data.models.hogModels.CbUser
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.databinding.ItemUsersBinding

class UsersAdapter(private val userSelectionListener: UserSelectionListener): ListAdapter<CbUser, UsersAdapter.UsersHolder>(DIFF){

    companion object{
        val DIFF = object: DiffUtil.ItemCallback<CbUser>(){
            override fun areItemsTheSame(
                oldItem: CbUser,
                newItem: CbUser
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: CbUser,
                newItem: CbUser
            ): Boolean {
                return oldItem._id == newItem._id
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsersHolder {
        val be = DataBindingUtil.inflate<ItemUsersBinding>(
            LayoutInflater.from(parent.context), R.layout.item_users,
            parent, false);
        return UsersHolder(be)
    }

    override fun onBindViewHolder(holder: UsersHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class UsersHolder(private val itemUsersBinding: ItemUsersBinding):
        RecyclerView.ViewHolder(itemUsersBinding.root){

        fun bind(user: CbUser) {
            itemUsersBinding.vm = user
            // The listener is set again on every bind because holders are recycled for different
            // rows.
            itemUsersBinding.root.setOnClickListener {
                // The position is read when the tap happens, not when the row is bound.
                val position = adapterPosition
                // NO_POSITION means the holder is being removed or is waiting for layout after a
                // data change, so the tap is ignored.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // The user is looked up in the current list instead of using the bind parameter,
                // so the listener gets whichever item is at that position now.
                val user = getItem(position)
                userSelectionListener.onUserSelection(user)
            }
        }
    }
}
