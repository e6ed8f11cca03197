/*
 * Shows a help icon that opens a dialog with the text for a topic, looked up in helpTexts.
 */
package snr.keikopos.feature.help

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material3.*
import androidx.compose.runtime.*

private val helpTexts = mapOf(
    "Penerimaan Piutang" to "Cari pelanggan atau no faktur, pilih piutangnya, isi jumlah bayar lalu Simpan. " +
        "Jumlah tidak boleh melebihi sisa piutang.",
)

/** A help icon button opening a dialog with the help text of [topic]. */
@Composable
fun HelpButton(topic: String) {
    var open by remember { mutableStateOf(false) }
    IconButton({ open = true }) { Icon(Icons.AutoMirrored.Filled.HelpOutline, "Bantuan") }
    // A topic with no entry in helpTexts opens the dialog with an empty body; dismissing the
    // dialog or pressing Tutup closes it.
    if (open) AlertDialog(
        onDismissRequest = { open = false },
        confirmButton = { TextButton({ open = false }) { Text("Tutup") } },
        title = { Text("Bantuan $topic") },
        text = { Text(helpTexts[topic].orEmpty()) },
    )
}
