/*
 * Request body whose four string fields each default to null, so callers pass only what they need.
 */
package com.valvobex.fastapppp.model

data class CurrentDateRequest(
    val app_key: String? = null,
    val env_type: String? = null,
    val unique_token: String? = null,
    val game_id: String? = null
)
