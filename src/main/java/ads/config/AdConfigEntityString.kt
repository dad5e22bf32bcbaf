/*
 * Converts the backend's string fields into AdConfigEntity numbers one field at a time through
 * toIntOrNull, so "30" gives 30, while null, " 30" or "3.5" each give null.
 */
package ads.config

/**
 * The ad config as the backend sends it, every number as a string.
 */
data class AdConfigEntityString(
    val google_show_count: String?,
    val google_click_count: String?,
    val fb_show_count: String?,
    val fb_click_count: String?,
    val user_timeout: String?
) {
    fun toInt() = AdConfigEntity(
        google_show_count?.toIntOrNull(),
        google_click_count?.toIntOrNull(),
        fb_show_count?.toIntOrNull(),
        fb_click_count?.toIntOrNull(),
        user_timeout?.toIntOrNull()
    )
}
