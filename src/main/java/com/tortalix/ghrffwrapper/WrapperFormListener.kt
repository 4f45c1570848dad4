package com.tortalix.ghrffwrapper

/**
 * What a rendered form reports while it is being filled.
 */
interface WrapperFormListener {
    /**
     * After a check item is answered: true once every check item of the form has an answer.
     */
    fun onSafetyItemFilled(isFilled: Boolean)

    /**
     * After every change: true while every required field holds a value.
     */
    fun onFormFilled(isFilled: Boolean)
}
