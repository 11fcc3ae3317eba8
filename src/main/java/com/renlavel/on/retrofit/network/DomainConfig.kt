/*
 * Keeps a process-wide API host type that starts as REAL and can be reset from a title string.
 */
package com.renlavel.on.retrofit.network

class DomainConfig {
    // API Host Select, [LaunchApiType.DEV, LaunchApiType.STAGING, LaunchApiType.REAL]
    companion object {
        var API_HOST_TYPE = LaunchApiType.REAL

        fun setApiType(apiType: String?) {
            // The title match is exact and case-sensitive: "LDev" selects DEV, while "ldev", an
            // unknown title or null falls back to REAL.
            val result = LaunchApiType.values().firstOrNull { it.title == apiType }
            API_HOST_TYPE = result?:LaunchApiType.REAL
        }
    }

    enum class LaunchApiType(val title: String) {
        QA("Test"), DEV("LDev"), REAL("PROD"), STAGING("Staging"),
        TPRJ1("TPRJ1"),
        TPRJ2("TPRJ2"),
        TPRJ4("TPRJ4"),
        TPRJ5("TPRJ5"),
        ;
    }
}
