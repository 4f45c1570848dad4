/*
 * Holds twelve numbered slots, each a pair of a name string and a value string. Every one of the
 * 24 properties is nullable, mutable and defaults to null, so a caller fills only the pairs it
 * needs.
 */
package com.torrivo.ghsupervisor.features.base

/**
 * Being a data class, equality, hashCode and copy cover all 24 properties. Setting a var after the
 * object has gone into a hash set or map changes its hashCode. For example, passing only
 * fieldOneName leaves the other 23 properties null.
 */
data class FragmentContentDetailsModel(
        var fieldOneName: String? = null,
        var fieldOneValue: String? = null,

        var fieldTwoName: String? = null,
        var fieldTwoValue: String? = null,

        var fieldThreeName: String? = null,
        var fieldThreeValue: String? = null,

        var fieldFourName: String? = null,
        var fieldFourValue: String? = null,

        var fieldFiveName: String? = null,
        var fieldFiveValue: String? = null,

        var fieldSixName: String? = null,
        var fieldSixValue: String? = null,

        var fieldSevenName: String? = null,
        var fieldSevenValue: String? = null,

        var fieldEightName: String? = null,
        var fieldEightValue: String? = null,

        var fieldNineName: String? = null,
        var fieldNineValue: String? = null,

        var fieldTenName: String? = null,
        var fieldTenValue: String? = null,

        var fieldElevenName: String? = null,
        var fieldElevenValue: String? = null,

        var fieldTwelveName: String? = null,
        var fieldTwelveValue: String? = null
)
