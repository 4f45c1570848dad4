/*
 * Shows CbUserSession records in a RecyclerView. Each row is inflated from item_user_session and
 * filled through data binding. New lists go through ListAdapter, which diffs them with DIFF and
 * rebinds only the rows that changed.
 */
package com.torrivo.ghsupervisor.features.users

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.data.models.hogModels.CbUserSession
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.databinding.ItemUserSessionBinding

class UserSessionAdapter: ListAdapter<CbUserSession, UserSessionAdapter.UserSessionHolder>(DIFF){

    companion object{
        val TAG = UsersAdapter::class.java.simpleName

        /**
         * areItemsTheSame compares whole objects with ==, while areContentsTheSame compares only
         * _id. ListAdapter calls the second check only for pairs that pass the first.
         */
        val DIFF = object: DiffUtil.ItemCallback<CbUserSession>(){
            override fun areItemsTheSame(
                oldItem: CbUserSession,
                newItem: CbUserSession
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: CbUserSession,
                newItem: CbUserSession
            ): Boolean {
                return oldItem._id == newItem._id
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserSessionHolder {
        val be = DataBindingUtil.inflate<ItemUserSessionBinding>(
            LayoutInflater.from(parent.context), R.layout.item_user_session,
            parent, false);
        return UserSessionHolder(be)
    }

    override fun onBindViewHolder(holder: UserSessionHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class UserSessionHolder(private val itemUsersBinding: ItemUserSessionBinding):
        RecyclerView.ViewHolder(itemUsersBinding.root){

        fun bind(user: CbUserSession) {
            // Setting the binding variable vm lets the layout's expressions read their values from
            // this session.
            itemUsersBinding.vm = user
        }
    }
}
