/*
 * Gson model of a question with its group name, images held as raw JSON and a list of answers;
 * each instance is tagged with TYPE.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

class CbQuestion : CbBaseModel() {
    /**
     * Runs after the base class constructor, so the inherited type is overwritten with TYPE.
     */
    init {
        type = TYPE
    }

    @SerializedName("question")
    var questionName: String? = null

    @SerializedName("group")
    var groupName: String? = null

    @SerializedName("images")
    var images: JsonArray? = null

    /**
     * Starts as an empty list rather than null.
     */
    @SerializedName("answers")
    var answers: ArrayList<CbAnswer> = ArrayList<CbAnswer>()

    companion object {
        val TYPE = "_gh_ops_question"
    }
}
