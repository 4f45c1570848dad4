package com.torrivo.ghsupervisor.common

/**
 * Holds a password together with the parameters used to hash it.
 */
data class Password(
        val password: String,
        val salt: String,
        val iterations: Int = 10000,
        val hashLength: Int = 64,
)
