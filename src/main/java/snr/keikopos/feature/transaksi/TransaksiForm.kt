/*
 * Renders the shared entry form for purchase and return screens on top of a TransaksiViewModel,
 * which holds the party, the lines and the save logic. The form itself keeps only the pending
 * line's text, the message, the selected row and the row whose batch dialog is open. Row actions
 * receive a callback that opens that dialog for a given row.
 */
package snr.keikopos.feature.transaksi

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.focus.*
import androidx.compose.ui.input.key.*
import snr.keikopos.global.*

/**
 * A purchase or a return: party, lines with [rowActions] ending each row, total and Simpan. With
 * [batch], lines show their batch; Del deletes the selected row and Ctrl+B opens its batch dialog.
 */
@Composable
fun TransaksiForm(
    title: String,
    viewModel: TransaksiViewModel,
    onBack: () -> Unit,
    batch: Boolean = false,
    rowActions: @Composable (index: Int, onBatch: (Int) -> Unit) -> Unit,
) {
    var kode by remember { mutableStateOf("") }
    var qty by remember { mutableStateOf("") }
    var harga by remember { mutableStateOf("") }
    var message by remember { mutableStateOf("") }
    // -1 means no row is selected, and the key handler ignores keys until a row is clicked.
    var selected by remember { mutableStateOf(-1) }
    var batchIndex by remember { mutableStateOf<Int?>(null) }
    val focus = remember { FocusRequester() }
    ScreenScaffold(title, onBack) {
        Field(viewModel.pihakLabel, viewModel.pihak) { viewModel.pihak = it }
        FormRow {
            Field("Kode Barang", kode, Modifier.weight(1f)) { kode = it }
            Field("Qty", qty, Modifier.weight(1f)) { qty = it }
            Field("Harga", harga, Modifier.weight(1f)) { harga = it }
            Button({
                message = viewModel.addItem(kode, qty, harga) ?: ""
                // addItem returns null on success, so only then are the three entry fields
                // cleared; after an error they keep the input for correction.
                if (message.isEmpty()) kode = "".also { qty = it; harga = it }
            }) { Text("Tambah") }
        }
        Tabel(
            listOf("Kode", "Nama", "Qty", "Harga") + if (batch) listOf("Batch") else emptyList(),
            viewModel.items.map {
                listOf(it.kode, it.nama, "${it.qty}", rupiah(it.harga)) + if (batch) listOf(it.batch.orEmpty()) else emptyList()
            },
            Modifier.weight(1f).onKeyEvent { event ->
                val index = selected
                // Keys are handled only when batch is on, on key down, with a selected row that
                // exists. Returning false passes the event on.
                if (!batch || event.type != KeyEventType.KeyDown || index !in viewModel.items.indices) false
                else if (event.key == Key.Delete) true.also { viewModel.deleteItem(index); selected = -1 }
                else if (event.isCtrlPressed && event.key == Key.B) true.also { batchIndex = index }
                else false
            }.focusRequester(focus).focusable(),
            selected,
            { selected = it; focus.requestFocus() },
        ) { rowActions(it) { index -> batchIndex = index } }
        Text("Total: ${rupiah(viewModel.total)}")
        Button({ message = viewModel.save() }) { Text("Simpan") }
        Text(message)
    }
    // remember(index) reloads the text when the dialog opens for another row. OK writes it back
    // through setBatch, and a blank entry clears the batch.
    batchIndex?.let { index ->
        var nomor by remember(index) { mutableStateOf(viewModel.items[index].batch.orEmpty()) }
        AlertDialog(
            onDismissRequest = { batchIndex = null },
            confirmButton = { TextButton({ viewModel.setBatch(index, nomor); batchIndex = null }) { Text("OK") } },
            title = { Text("Batch ${viewModel.items[index].nama}") },
            text = { Field("Nomor Batch", nomor) { nomor = it } },
        )
    }
}
