/*
 * Copies DTO fields into GameItem, leaving imageDrawableId at its null default.
 */
package app.watchtime

fun GameItemDto.toGameItem(): GameItem {
    return GameItem(
        id = id,
        title = title,
        description = description,
        image = image_url,
        deepLink = deep_link
    )
}
