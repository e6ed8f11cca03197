/*
 * Stand-in for the receipt printer, a device: each printout's text is appended to the file named
 * by the keikopos.printer setting (KEIKOPOS_PRINTER; default ~/keikopos-printer.txt).
 */
package snr.keikopos.printer

import java.io.File
import snr.keikopos.global.settingPath

object Printer {
    fun print(text: String) = File(settingPath("keikopos.printer", "keikopos-printer.txt")).appendText("$text\n\n")
}
