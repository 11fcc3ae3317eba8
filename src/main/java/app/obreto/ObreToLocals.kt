package app.obreto

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object ObreToLocals {
    /**
     * Without a provider, each read gets a fresh default view model, and static means a changed
     * value recomposes the whole subtree.
     */
    val localObreTo: ProvidableCompositionLocal<ObreToViewModel> = staticCompositionLocalOf { ObreToViewModel() }

}

/** The stamp screens' view model, provided by ObreToActivity. */
val LocalObreTo: ProvidableCompositionLocal<ObreToViewModel> get() = ObreToLocals.localObreTo
