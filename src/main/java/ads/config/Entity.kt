/*
 * Generic wrapper that pairs an integer code and a message with a typed result.
 */
package ads.config

data class Entity<T>(
    val code: Int,
    val message: String,
    val result: T
)
