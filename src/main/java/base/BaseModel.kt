package base

/**
 * Base of the models shown in lists; viewType tells the adapter which row to use.
 */
abstract class BaseModel(val viewType: Int)
