/*
 * Runs the restaurant order screen: a cart per table or numbered take-away slot, a product grid
 * filtered by category, and printing of kitchen orders and bills. All carts live in one snapshot
 * map keyed by meja id, loaded from RestoCartDao at start. Each change replaces a cart in that map
 * and then stores it in a coroutine. Take-away slots are rebuilt from the stored keys, and slot id
 * 0 stands for a new order.
 */
package snr.keikopos.feature.transaksi.resto

import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.foundation.lazy.grid.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.*
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.*
import snr.keikopos.db.dao.*
import snr.keikopos.global.*
import snr.keikopos.printer.Printer

/**
 * Carts are replaced whole rather than edited, so putting a new list into the map is the change
 * the UI observes.
 */
internal typealias Carts = SnapshotStateMap<String, List<CartItem>>

/** The cart of [mejaId] (a table or a take-away slot); empty when it has none. */
internal fun currentCart(cartPerMeja: Carts, mejaId: String) = cartPerMeja[mejaId].orEmpty()

/**
 * The map is updated first so the UI shows the change at once; the database write, which replaces
 * the stored cart of that meja, follows in a coroutine.
 */
private fun saveCart(cartPerMeja: Carts, mejaId: String, cart: List<CartItem>, scope: CoroutineScope, restoCartDao: RestoCartDao) {
    cartPerMeja[mejaId] = cart
    scope.launch { restoCartDao.save(mejaId, cart) }
}

/** One more of the product in the current cart; a take-away order with no slot picked gets a new slot first. */
internal fun restoOrderScreenAddItem(
    currentMejaId: String,
    tipeOrder: MutableState<String>,
    cartPerMeja: Carts,
    selectedSlotId: MutableState<Int>,
    nextOrderNum: MutableIntState,
    orderSlots: MutableState<List<RestoOrderSlotModel>>,
    scope: CoroutineScope,
    restoCartDao: RestoCartDao,
    kode: String,
    nama: String,
    harga: Double,
) {
    var mejaId = currentMejaId
    // Slot 0 is the "Order Baru" choice. The first item of a new take-away order creates slot
    // nextOrderNum, selects it and lands in its cart. With slots 1 and 2 open, that is "Take Away
    // #3", and the counter moves on to 4.
    if (tipeOrder.value == TAKE_AWAY && selectedSlotId.value == 0) {
        val slot = RestoOrderSlotModel(nextOrderNum.intValue++)
        orderSlots.value += slot
        selectedSlotId.value = slot.id
        mejaId = slot.mejaId
    }
    val cart = currentCart(cartPerMeja, mejaId)
    // A product not yet in the cart is appended with qty 1; otherwise its line's qty rises by 1
    // and the line order stays the same.
    val updated = if (cart.none { it.kodeBarang == kode }) cart + CartItem(kode, nama, harga, 1)
    else cart.map { if (it.kodeBarang == kode) it.copy(qty = it.qty + 1) else it }
    saveCart(cartPerMeja, mejaId, updated, scope, restoCartDao)
}

/** Sets the qty of the line of kode [key]; a qty of 0 or less removes the line. */
internal fun restoOrderScreenUpdateQty(
    cartPerMeja: Carts, currentMejaId: String, scope: CoroutineScope, restoCartDao: RestoCartDao, key: String, qty: Int,
) {
    val cart = currentCart(cartPerMeja, currentMejaId)
    // A qty of 3 sets the line to 3, while 0 or -1 filters the line out; either way the resulting
    // cart is saved.
    val updated = if (qty > 0) cart.map { if (it.kodeBarang == key) it.copy(qty = qty) else it }
    else cart.filter { it.kodeBarang != key }
    saveCart(cartPerMeja, currentMejaId, updated, scope, restoCartDao)
}

internal fun restoOrderScreenRemoveItem(cartPerMeja: Carts, currentMejaId: String, scope: CoroutineScope, restoCartDao: RestoCartDao, key: String) =
    restoOrderScreenUpdateQty(cartPerMeja, currentMejaId, scope, restoCartDao, key, 0)

/**
 * An outlined button that marks the selected option with the primary colour and a light primary
 * fill.
 */
@Composable
private fun Choice(text: String, selected: Boolean, onClick: () -> Unit) = CustomOutlinedButton(
    text,
    onClick,
    contentColor = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
    containerColor = if (selected) MaterialTheme.colorScheme.primary.copy(alpha = 0.1f) else MaterialTheme.colorScheme.surfaceVariant,
)

@Composable
fun RestoOrderScreen(onBack: () -> Unit) {
    val restoCartDao = remember { RestoCartDao() }
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val barang = remember { BarangDao.all() }
    val meja = remember { restoCartDao.meja() }
    // Carts stored in earlier sessions are loaded once, so open orders survive leaving the screen.
    val cartPerMeja = remember { mutableStateMapOf<String, List<CartItem>>().apply { putAll(restoCartDao.loadAll()) } }
    // Take-away slots come from the stored keys, so "Take Away #7" gives slot 7; they are sorted
    // by id.
    val orderSlots = remember {
        mutableStateOf(cartPerMeja.keys.filter { it.startsWith("$TAKE_AWAY #") }.map { RestoOrderSlotModel(it.substringAfter('#').toInt()) }.sortedBy { it.id })
    }
    val tipeOrder = remember { mutableStateOf(DINE_IN) }
    // meja.first() needs at least one row in meja and throws when there is none.
    val selectedMeja = remember { mutableStateOf(meja.first()) }
    val selectedSlotId = remember { mutableStateOf(0) }
    // Numbering continues after the highest stored slot: stored slots 2 and 5 give 6, and no
    // stored slots give 1.
    val nextOrderNum = remember { mutableIntStateOf((orderSlots.value.maxOfOrNull { it.id } ?: 0) + 1) }
    val kategori = remember { barang.mapNotNull { it.jenis }.distinct() }
    val selectedKategori = remember { mutableStateOf(kategori.firstOrNull().orEmpty()) }
    val gambarMap = remember { mutableStateOf(barang.mapNotNull { b -> b.gambar?.let { b.kode to it } }.toMap()) }
    // Recomputed on each composition: the chosen table for dine in, otherwise the chosen slot's
    // id, such as "Take Away #3".
    val currentMejaId = if (tipeOrder.value == DINE_IN) selectedMeja.value else RestoOrderSlotModel(selectedSlotId.value).mejaId
    val cart = currentCart(cartPerMeja, currentMejaId)
    // For example, 2 x 15000 plus 1 x 8000 gives 38000.
    val total = cart.sumOf { it.qty * it.harga }

    // Sends title, meja id, time and the given lines, one per line, to Printer.print. An empty
    // cart prints nothing and shows a snackbar instead.
    fun print(title: String, lines: List<String>, shown: suspend (SnackbarHostState) -> Unit) {
        if (cart.isEmpty()) {
            scope.launch { snackbarHostState.showSnackbar("Keranjang $currentMejaId masih kosong") }
            return
        }
        val time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
        Printer.print((listOf(title, currentMejaId, time) + lines).joinToString("\n"))
        // The snackbar runs in a coroutine because showSnackbar suspends until it is dismissed.
        scope.launch { shown(snackbarHostState) }
    }

    ScreenScaffold("Resto Order", onBack, snackbarHostState = snackbarHostState) {
        Row(Modifier.horizontalScroll(rememberScrollState()), Arrangement.spacedBy(8.dp)) {
            listOf(DINE_IN, TAKE_AWAY).forEach { Choice(it, tipeOrder.value == it) { tipeOrder.value = it } }
            // Dine in lists the tables; take away lists the open slots followed by the slot 0
            // entry labelled "Order Baru".
            if (tipeOrder.value == DINE_IN) meja.forEach { Choice(it, selectedMeja.value == it) { selectedMeja.value = it } }
            else (orderSlots.value + RestoOrderSlotModel(0)).forEach { slot ->
                Choice(if (slot.id == 0) "Order Baru" else slot.mejaId, selectedSlotId.value == slot.id) { selectedSlotId.value = slot.id }
            }
        }
        Row(Modifier.weight(1f), Arrangement.spacedBy(16.dp)) {
            Column(Modifier.weight(2f), Arrangement.spacedBy(8.dp)) {
                val kategoriItem = RestoOrderKategoriItem(kategori, selectedKategori)
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(kategori.size, contentType = RestoOrderKategoriContentType({ null }, kategori)) {
                        kategoriItem.invoke(this, it, currentComposer, 0)
                    }
                }
                val produk = barang.filter { it.jenis == selectedKategori.value }
                val barangItem = RestoOrderBarangItem(
                    produk, currentMejaId, scope, restoCartDao, cartPerMeja, tipeOrder, selectedSlotId, nextOrderNum, orderSlots, gambarMap,
                )
                LazyVerticalGrid(
                    GridCells.Adaptive(150.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    items(
                        produk.size,
                        RestoOrderBarangKey({ it.kode }, produk),
                        RestoOrderBarangSpan({ _, _ -> GridItemSpan(1) }, produk),
                        RestoOrderBarangContentType(RestoOrderBarangNullContentType, produk),
                    ) { barangItem.invoke(this, it, currentComposer, 0) }
                }
            }
            Column(Modifier.weight(1f)) {
                Text("Pesanan $currentMejaId", style = MaterialTheme.typography.titleMedium)
                val updateQty = UpdateQtyAction(cartPerMeja, currentMejaId, scope, restoCartDao)
                val removeItem = RemoveItemAction(cartPerMeja, currentMejaId, scope, restoCartDao)
                LazyColumn(Modifier.weight(1f)) {
                    // Lines are keyed by kodeBarang, which is unique within a cart because adding
                    // an existing product raises its qty instead of adding a line.
                    items(cart, { it.kodeBarang }) { item ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(item.nama, Modifier.weight(1f))
                            // The minus and plus buttons ask for one less or one more than the
                            // shown qty.
                            TextButton({ updateQty(item.kodeBarang, item.qty - 1) }) { Text("-") }
                            Text("${item.qty}")
                            TextButton({ updateQty(item.kodeBarang, item.qty + 1) }) { Text("+") }
                            Text(rupiah(item.qty * item.harga), Modifier.width(80.dp))
                            IconButton({ removeItem(item.kodeBarang) }) { Icon(Icons.Default.Delete, "Hapus ${item.nama}") }
                        }
                    }
                }
                Text("Total: ${rupiah(total)}", fontWeight = FontWeight.Bold)
                FormRow {
                    // The kitchen ticket lists only qty and name; prices appear on the bill alone.
                    Button({ print("ORDER DAPUR", cart.map { "${it.qty} x ${it.nama}" }, ::showOrderSentSnackbar) }) {
                        Text("Kirim Order")
                    }
                    Button({
                        // Each bill line reads qty x name @ price = line total, and a TOTAL line
                        // ends the bill.
                        val lines = cart.map { "${it.qty} x ${it.nama} @ ${rupiah(it.harga)} = ${rupiah(it.qty * it.harga)}" }
                        print("BILL", lines + "TOTAL ${rupiah(total)}", ::showBillPrintedSnackbar)
                    }) { Text("Cetak Bill") }
                }
            }
        }
    }
}
