/*
 * Immutable slider item, whose equality compares all seven fields.
 */
package slider

data class SliderContent(
    val imageUrl : String,
    val iconUrl : String,
    val id : String,
    val rate : Double,
    val name : String,
    val description : String,
    val type : Int
)
