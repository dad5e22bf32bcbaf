/*
 * Groups an enabled flag, an integer interval, an EmptyModel and Positions keyed by string.
 */
package ads.config

data class AdHolderEntity(
    val adv: EmptyModel,
    val enabled: Boolean,
    val interval: Int,
    val pos: Map<String, Positions>
)
