/*
 * An answer document that keeps the answer value under the key "value" and a comment under
 * "comment", tagged with TYPE when it is built.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

class CbAnswer : CbBaseModel() {

    @SerializedName("value")
    var answerValue: String? = null

    @SerializedName("comment")
    var comments: String? = null

    /**
     * Runs after CbBaseModel's constructor, so each new CbAnswer has TYPE set through the setType
     * method it inherits.
     */
    init {
        setType(TYPE)
    }

    companion object {
        val TYPE = "_gh_ops_answer"
        val VALUE_YES = "OKAY"
        val VALUE_NO = "NEEDSREPAIR"
        val VALUE_CORRECTED  = "CORRECTED"
        val VALUE_UNDECIDED = ""


        /**
         * "OKAY", "NEEDSREPAIR" and "CORRECTED" keep their value. Any other input, including null,
         * gives the empty undecided value.
         */
        fun getValue(value: String?): String {
            // For example "UNDECIDED" and "MAYBE" both give "", the same as the else branch.
            return when (value) {
                "OKAY" -> VALUE_YES
                "UNDECIDED" -> VALUE_UNDECIDED
                "CORRECTED" -> VALUE_CORRECTED
                "NEEDSREPAIR" -> VALUE_NO
                "" -> VALUE_UNDECIDED
                else -> VALUE_UNDECIDED
            }
        }
    }
}
