/*
 * Shows activity-stream entries in a RecyclerView through ListAdapter, which diffs each submitted
 * list using DIFF. Each row binds the item, a relative "ago" label computed from its time string,
 * and the message. When a state is present, the tail of the message from the state text onward is
 * underlined and tinted with the state's color.
 */
package com.torrivo.ghsupervisor.features.dashboard.activityStream

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.data_engine.utilites.toDate
import com.torrivo.ghsupervisor.databinding.ItemActivityStreamBinding
import com.garvorio.rapidlogger.logger.RLog
import java.util.Date
import java.util.concurrent.TimeUnit

class AdapterActivityStream : ListAdapter<ItemActivityStream, AdapterActivityStream.ViewHolder>(DIFF) {
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		return ViewHolder(ItemActivityStreamBinding.inflate(LayoutInflater.from(parent.context), parent, false))
	}
	
	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val item = getItem(position)
		holder.bind(item)
	}
	
	class ViewHolder(private val item: ItemActivityStreamBinding) : RecyclerView.ViewHolder(item.root) {
		fun bind(data: ItemActivityStream) {
			item.item = data
			item.time = getTime(data.time)
			item.tvActivityStream.text = data.message
			// The plain text is set first, so if a span cannot be applied the row still shows the
			// unstyled message.
			if (data.state?.state.isNullOrEmpty().not()) {
				val state = data.state?.state!!
				try {
					// Both spans run from the first occurrence of the state text to the end of the
					// message. If that text is absent, indexOf gives -1 and setSpan throws.
					// Color.parseColor throws on a color it cannot parse. The catch logs both
					// cases.
					item.tvActivityStream.text = SpannableString(data.message).apply {
						setSpan(
							UnderlineSpan(),
							data.message.indexOf(state),
							this.length,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
						)
						setSpan(
							ForegroundColorSpan(Color.parseColor(data.state!!.color)),
							data.message.indexOf(state),
							this.length,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
						)
					}
				} catch (e: Exception) {
					e.printStackTrace()
					RLog.d(javaClass, "State - ${data.state?.state} #### message - ${data.message}")
				}
			}
		}
		
		/**
		 * Reports the largest whole unit that is non-zero: a 90-minute difference gives days 0 and
		 * hours 1, so "1 hour(s) ago". A time that cannot be parsed falls back to now, and a
		 * future time gives a negative diff; both end as "few seconds ago".
		 */
		private fun getTime(startTime: String): String {
			if (startTime.isEmpty()) return "few seconds ago"
			val from = startTime.toDate() ?: Date()
			val diff = Date().time - from.time
			val days = TimeUnit.MILLISECONDS.toDays(diff).toInt()
			val hours = TimeUnit.MILLISECONDS.toHours(diff).toInt()
			val minutes = TimeUnit.MILLISECONDS.toMinutes(diff).toInt()
			val seconds = TimeUnit.MILLISECONDS.toSeconds(diff).toInt()
			
			return if (days > 0) {
				"$days day(s) ago"
			} else if (hours > 0) {
				"$hours hour(s) ago"
			} else if (minutes > 0) {
				"$minutes minute(s) ago"
			} else if (seconds > 0) {
				"$seconds second(s) ago"
			} else {
				"few seconds ago"
			}
		}
	}
	
	companion object {
		val DIFF = object : DiffUtil.ItemCallback<ItemActivityStream>() {
			override fun areItemsTheSame(oldItem: ItemActivityStream, newItem: ItemActivityStream): Boolean {
				// Rows are matched by id, so an entry whose id stays the same but whose text or
				// time changes is redrawn in place rather than replaced.
				return oldItem.id == newItem.id
			}
			
			override fun areContentsTheSame(oldItem: ItemActivityStream, newItem: ItemActivityStream): Boolean {
				return oldItem == newItem
			}
		}
	}
}
