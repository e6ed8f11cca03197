package snr.keikopos.feature.help

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material3.*
import androidx.compose.runtime.*

private val helpTexts = mapOf(
    "Penerimaan Piutang" to "Cari piutang menurut nama pelanggan atau nomor faktur, lalu tekan Cari. " +
        "Pilih satu piutang di tabel, isi jumlah yang dibayar dan tekan Simpan: sisa piutang berkurang " +
        "sebesar jumlah itu. Jumlah tidak boleh kosong atau melebihi sisa. Piutang yang lunas hilang dari daftar.",
)

/**
 * A help icon button that opens a dialog with the help text of [topic].
 */
@Composable
fun HelpButton(topic: String) {
    var open by remember { mutableStateOf(false) }
    IconButton({ open = true }) { Icon(Icons.AutoMirrored.Filled.HelpOutline, "Bantuan") }
    if (open) AlertDialog(
        onDismissRequest = { open = false },
        confirmButton = { TextButton({ open = false }) { Text("Tutup") } },
        title = { Text("Bantuan $topic") },
        text = { Text(helpTexts[topic].orEmpty()) },
    )
}
