/*
 * Maps string codes to game types; an unknown code falls back to FOOTBALL.
 */
package app.gamification

enum class GameType(val value: String) {
    QUESTION("2"),
    FOOTBALL("1");
    
    companion object {
        fun fromValue(value: String): GameType {
            return values().find { it.value == value } ?: FOOTBALL
        }
    }
}
