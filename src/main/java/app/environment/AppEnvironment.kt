package app.environment

/**
 * Which server environment the app talks to. The store build uses REAL; a start-up link may name
 * another one through apiType.
 */
object AppEnvironment {

    enum class ServerEnvironment(val title: String) {
        REAL("real"),
        QA("qa"),
        DEV("dev"),
        STAGING("staging"),
        TPRJ1("tprj1"),
        TPRJ2("tprj2"),
        TPRJ4("tprj4"),
        TPRJ5("tprj5"),
    }

    /** The environment a start-up link asked for (its name, e.g. "qa"); null for the default. */
    var apiType: String? = null

    val instance: AppEnvironment
        get() = this

    fun currentEnvironment(): ServerEnvironment =
        ServerEnvironment.values().firstOrNull { it.name.equals(apiType, ignoreCase = true) }
            ?: ServerEnvironment.REAL

    fun getEnvironment(): ServerEnvironment = currentEnvironment()

    fun serverEnvironment(): ServerEnvironment = currentEnvironment()

    fun current(): ServerEnvironment = currentEnvironment()

    fun makeEnvironment(): ServerEnvironment = currentEnvironment()
}
