package layer

/**
 * The kind of purchase layer currently open over the product screen.
 */
class MissionScreen
