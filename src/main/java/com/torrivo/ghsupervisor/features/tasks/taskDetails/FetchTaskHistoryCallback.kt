package com.torrivo.ghsupervisor.features.tasks.taskDetails

import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CbOperations

/**
 * The history handlers reach the view model (its application and its history list) through this.
 */
internal interface FetchTaskHistoryCallback {
    val viewModel: TaskDetailsViewModel
}

/**
 * Holds the builder that words one progress record.
 */
internal class FetchTaskHistoryFirstCallback(
    override val viewModel: TaskDetailsViewModel,
) : FetchTaskHistoryCallback {
    val messageBuilder = TaskProgressMessageBuilder(this)
}

/**
 * Turns the task's progress records into history lines for the operation's configuration. Without
 * a configuration no record can be worded, so the history is posted empty.
 */
internal class FetchTaskHistorySecondCallback(
    override val viewModel: TaskDetailsViewModel,
    private val first: FetchTaskHistoryFirstCallback,
    private val operations: CbOperations?,
) : FetchTaskHistoryCallback, (List<CbTaskProgress>?) -> Unit {

    override fun invoke(list: List<CbTaskProgress>?) {
        if (operations == null) {
            viewModel.obsTaskProcessList.postValue(emptyList())
            return
        }
        EmptyTaskProgressListHandler(this, TaskProgressListHandler(this, first.messageBuilder, operations))(list)
    }
}

/**
 * Receives the repository's history (null when there is none) and hands its records on.
 */
internal class FetchTaskHistoryThirdCallback(
    override val viewModel: TaskDetailsViewModel,
    private val second: FetchTaskHistorySecondCallback,
) : FetchTaskHistoryCallback, (List<CbTaskProgress?>?) -> Unit {

    override fun invoke(list: List<CbTaskProgress?>?) = second(list?.filterNotNull())
}
