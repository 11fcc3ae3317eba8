package com.renlavel.on.rooting

import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * Runs a fixed shell command for the root check and gives back what it printed.
 */
class ExecShell {

    /** The commands the root check may run. */
    enum class SHELL_CMD(val command: Array<String>) {
        /** Prints the path of an "su" binary on the search path; prints nothing when there is none. */
        check_su_binary(arrayOf("/system/xbin/which", "su")),
    }

    /**
     * The lines the command printed, or null when it printed nothing or could not be run.
     */
    fun executeCommand(shellCmd: SHELL_CMD): ArrayList<String>? {
        val process = try {
            Runtime.getRuntime().exec(shellCmd.command)
        } catch (e: Exception) {
            return null
        }
        return try {
            val lines = ArrayList<String>()
            BufferedReader(InputStreamReader(process.inputStream)).use { reader ->
                reader.lineSequence().filter { it.isNotBlank() }.forEach { lines.add(it) }
            }
            lines.takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            null
        } finally {
            process.destroy()
        }
    }
}
