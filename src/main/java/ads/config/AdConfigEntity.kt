package ads.config

/**
 * Ad caps and the user timeout (seconds); a null field leaves its setting as it is.
 */
data class AdConfigEntity(
    val google_show_count: Int?,
    val google_click_count: Int?,
    val fb_show_count: Int?,
    val fb_click_count: Int?,
    val user_timeout: Int?
)
