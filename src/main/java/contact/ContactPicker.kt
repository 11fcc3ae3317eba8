package contact

import androidx.activity.result.ActivityResultLauncher
import app.logging.Log2

/**
 * Opens the system contact picker through a launcher registered with
 * ActivityResultContracts.PickContact; the picked contact comes back to whoever registered it.
 * Nothing opens while the launcher is not registered yet.
 */
fun openContact(launcher: ActivityResultLauncher<Void?>?) {
    if (launcher == null) {
        Log2.logger.debug("openContact: no contact launcher")
        return
    }
    launcher.launch(null)
}
