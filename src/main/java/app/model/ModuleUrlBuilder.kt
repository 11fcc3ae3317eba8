package app.model

/**
 * Builds the request URL of a module that loads its own data: the display-module path for dummy
 * modules, the module's asyncUrl for async ones. The query comes from requestParamsMapProvider.
 */
interface ModuleUrlBuilder {
    fun buildUrl(
        moduleConvertParams: ModuleConvertParams,
        moduleId: String,
        requestParamsMapProvider: () -> Map<String, String>?
    ): String
}
