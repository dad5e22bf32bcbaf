/*
 * Groups an EmptyConfig with three separate Position lists: position, gg and fb.
 */
package ads.config

data class Positions(
    val cfg: EmptyConfig,
    val position: List<Position>,
    val gg: List<Position>,
    val fb: List<Position>
)
