/*
 * Holds one position's string identifiers and integer ratios; only code can be reassigned.
 */
package ads.config

data class Position(
    var code: String,
    val ad_type: Int,
    val adv: String,
    val pos_id: String,
    val ratio: Int,
    val type_ratio: Int
)
