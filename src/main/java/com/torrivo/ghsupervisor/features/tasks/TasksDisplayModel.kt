/*
 * Holds one row of a task list, where a parent row keeps its child rows in childrens and reads
 * their fields by position. The position getters return "NA" when the child or its field is null,
 * and return null when the position is at or past the end of childrens, including when the list is
 * null.
 */
package com.torrivo.ghsupervisor.features.tasks

import java.util.ArrayList

data class TasksDisplayModel(

    var locationName:String?=null,
    var duration:String?=null,
    var equipmentName:String?=null,
    var equipmentStatus:String?=null,
    var equipmentState:String?=null,
    var equipmentType:String?=null,
    var taskId:String?=null,
    var taskStatus:String?=null,
    var operatorName:String?=null,
    var reasonCode:String?=null,

    var remainingCount:String?=null,
    var viewType:Int=CHILD,
var invisibleChildren:ArrayList<TasksDisplayModel>?=null,
    var childrens:ArrayList<TasksDisplayModel>?=null,

    var operationName:String?=null,
    var serialNumber:Int=1,
    var stateColor:String?=null,
    var uniqueId:String?=null
){

    fun getOperation(position:Int):String?{
            return if((childrens?.size?:0)>position){
                val equipment=childrens?.get(position)
                equipment?.operationName?:"NA"
            }else{
                null
            }
    }

    fun getTaskStatus(position:Int):String?{
        return if((childrens?.size?:0)>position){
            val equipment=childrens?.get(position)
            equipment?.taskStatus?:"NA"
        }else{
            null
        }
    }

    /**
     * Counts the children beyond the first two, so five children give "+3" and two or fewer give
     * an empty string.
     */
    fun getRemainingTasks():String{
            val listSize=childrens?.size?:0

            return if (listSize>2){
                val reduceValue=listSize-2
                if(reduceValue>0) "+$reduceValue" else ""
            }else{
                ""
            }

    }
}
