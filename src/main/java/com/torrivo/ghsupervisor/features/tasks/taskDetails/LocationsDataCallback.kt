/*
 * Adapts a callback that delivers pairs of location strings into a coroutine continuation that is
 * resumed with StringData entries.
 */
package com.torrivo.ghsupervisor.features.tasks.taskDetails

import com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.StringData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LocationsDataCallback(
        private val continuation: Continuation<List<StringData>>,
        private val model: TaskDetailsViewModel,
        private val locationId: String) : (List<Pair<String, String>>?) -> Unit {

    override fun invoke(locationNames: List<Pair<String, String>>?) {
        // Drops pairs whose first value equals locationId, and a null list becomes empty; for
        // example, [(a,A),(b,B)] with locationId b resumes with [StringData(a,A)].
        val locations = locationNames?.filter { it.first != locationId }?.map { StringData(it.first, it.second) } ?: emptyList()
        continuation.resume(locations)
    }
}
