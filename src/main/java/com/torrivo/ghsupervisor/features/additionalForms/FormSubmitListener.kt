/*
 * Single submission callback; the selection screen pops itself when it fires.
 */
package com.torrivo.ghsupervisor.features.additionalForms

interface FormSubmitListener {
    fun onSubmit()
}
