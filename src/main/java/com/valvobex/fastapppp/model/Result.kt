/*
 * Every field is nullable with a null default, so Result() builds an empty entry.
 */
package com.valvobex.fastapppp.model

data class Result(
    val digits: String? = null,
    val closedigits: String? = null,
    val points: String? = null,
    val session: String? = null
)
