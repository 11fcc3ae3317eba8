package module

/** A module registered through OfferwallSdk.registerModule. */
abstract class OfwModule : PubAppModule()
