// Stands in for PowerSpinner's OnSpinnerItemSelectedListener (com.github.skydoves:powerspinner),
// in the two-argument form this project calls: the position picked and its item.
package com.skydoves.powerspinner

fun interface OnSpinnerItemSelectedListener<T> {
    fun onItemSelected(position: Int, item: T)
}
