package landing

/**
 * Marks an activity that navigation brings back to the front when it is already running
 * (see MoverIntentFlags.applyLaunchFlags).
 */
interface LandingScreen
