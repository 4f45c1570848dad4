/*
 * Resumes a suspended coroutine with the progress that has the latest createdAt among those whose
 * data type isn't END; a null list, or one left empty by the filter, resumes with null.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTask

import com.torrivo.data.models.CbTaskProgress
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SetupInitialDataLambda(
    private val continuation: Continuation<CbTaskProgress?>
) : (List<CbTaskProgress>?) -> Unit {
    override fun invoke(result: List<CbTaskProgress>?) {
        continuation.resume(result?.filter {
            // Progresses whose data type is 'END' are left out
            it.data?.type != "END"
        }?.sortedWith(SortedByCreatedAtComparator())?.lastOrNull())
    }
}
