package com.torrivo.data.models.hogModels

/**
 * This builds a new definition on every read, and id is null when _id is null.
 */
val CbTask.definition:CbTaskDefinition
    get() = CbTaskDefinition(
        id = _id?.taskId,
        operation = operation
    )

val CbOpTask.taskDefinition:CbTaskDefinition
    get() = CbTaskDefinition(
        id = _id?.taskId,
        operation = operation
    )

/**
 *  Cuts a task id off before its ":user:" or ":o" part, if it has one
 */
val String.taskId:String
    get() {
        // ":user:" is checked first, so "a:o:user:x" gives "a:o" rather than "a", and "t1:o5"
        // gives "t1".
        return when {
            this.contains(":user:") -> {
                this.substring(0,this.indexOf(":user:"))
            }
            this.contains(":o") -> {
                this.substring(0,this.indexOf(":o"))
            }
            else -> {
                this
            }
        }
    }
