/*
 * Callback that receives the filter strings the user has chosen.
 */
package com.torrivo.ghsupervisor.features.files.fragment

interface FilterSelectionListener {
  fun onFilterSelection(selected: MutableList<String>)
}
