package player

/**
 * Settings of a PlayerExo; mode 0 is PlayerDefaults.DEFAULT_MODE.
 */
data class PlayerExoConfig(val mode: Int = 0)
