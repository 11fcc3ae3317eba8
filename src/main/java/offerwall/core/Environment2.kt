package offerwall.core

/** The offerwall server an app talks to; Production unless set through OfferwallSdk.setEnvironment. */
enum class Environment2 {
    Production,
    Staging,
    Development,
    Test
}

/** OfferWallSdk's name for the same choice. */
typealias Server = Environment2
