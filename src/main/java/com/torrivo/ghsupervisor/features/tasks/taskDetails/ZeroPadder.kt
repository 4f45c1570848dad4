/*
 * Left-pads a string with zeros to totalLength, e.g. "5" with 3 gives "005"; longer strings are
 * unchanged.
 */
package com.torrivo.ghsupervisor.features.tasks.taskDetails

object ZeroPadder : (String, Int) -> String {
    override fun invoke(value: String, totalLength: Int): String {
        var result = value
        while (result.length < totalLength) {
            result = "0$result"
        }
        return result
    }
}
