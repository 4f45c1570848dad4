// Stands in for PowerSpinner's PowerSpinnerInterface (com.github.skydoves:powerspinner): the
// contract between a PowerSpinnerView and the adapter that lists its items, with only the members
// this project uses.
package com.skydoves.powerspinner

interface PowerSpinnerInterface<T> {
    /** The spinner whose popup shows this adapter's items. */
    val spinnerView: PowerSpinnerView

    /** Told about each item picked through notifyItemSelected. */
    var onSpinnerItemSelectedListener: OnSpinnerItemSelectedListener<T>?

    fun setItems(itemList: List<T>)

    /** Shows the item at index on the spinner and tells the listener. */
    fun notifyItemSelected(index: Int)

    // The property above already owns the JVM name setOnSpinnerItemSelectedListener, so these two
    // setters take other JVM names; Kotlin callers still call them by this name.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("setItemSelectedListener")
    fun setOnSpinnerItemSelectedListener(listener: OnSpinnerItemSelectedListener<T>) {
        onSpinnerItemSelectedListener = listener
    }

    /** For callers that name the item type, as in setOnSpinnerItemSelectedListener<X> { … }. */
    @Suppress("INAPPLICABLE_JVM_NAME", "UNCHECKED_CAST")
    @JvmName("setItemSelectedListenerOf")
    fun <E> setOnSpinnerItemSelectedListener(listener: OnSpinnerItemSelectedListener<E>) {
        onSpinnerItemSelectedListener = listener as OnSpinnerItemSelectedListener<T>
    }
}
