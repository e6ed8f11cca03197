/*
 * Drives the app's screens end to end with the Compose test rule. It finds controls by their
 * visible text or labels, then checks the stored results through the DAOs or a SQL query. A
 * companion object points the database and printer settings at temp files before any test runs.
 * All tests then share one database, and printed text can be read back from a file. Stok checks
 * compare against a value read before the screen acts, so they hold whatever earlier tests
 * changed.
 */
package snr.keikopos

import androidx.compose.runtime.*
import androidx.compose.ui.input.key.*
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createComposeRule
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import java.io.File
import kotlinx.coroutines.*
import org.junit.Assert.assertEquals
import org.junit.*
import snr.keikopos.db.Database
import snr.keikopos.db.dao.*
import snr.keikopos.feature.akuntansi.jurnal.ProsesJurnalFullScreenBinding
import snr.keikopos.feature.master.BarangFullScreenBinding
import snr.keikopos.feature.transaksi.pembelian.PembelianFullScreenBinding
import snr.keikopos.feature.transaksi.penerimaan_piutang.PenerimaanPiutangFullScreenBinding
import snr.keikopos.feature.transaksi.resto.*
import snr.keikopos.feature.transaksi.returbeli.ReturBeliScreen
import snr.keikopos.feature.transaksi.returjual.ReturJualScreen
import snr.keikopos.models.TransaksiItem

class JobsTest {
    companion object {
        val printer: File = File.createTempFile("printer", ".txt")

        /**
         * Runs when the class loads, before any test builds a screen, so settingPath already sees
         * these properties.
         */
        init {
            // Only a unique path is wanted, so the created file is deleted at once.
            System.setProperty("keikopos.db", File.createTempFile("pos", ".db").also { it.delete() }.path)
            System.setProperty("keikopos.printer", printer.path)
        }
    }

    @get:Rule
    val rule = createComposeRule()

    private fun show(screen: Screen) = rule.setContent { Navigator(screen) }
    /**
     * Needs both text and a click action, so plain text with the same words is not picked.
     */
    private fun click(text: String) = rule.onNode(hasText(text) and hasClickAction()).performClick()
    /**
     * Finds the field by its label and replaces its whole value instead of appending.
     */
    private fun type(label: String, text: String) = rule.onNode(hasText(label) and hasSetTextAction()).performTextReplacement(text)
    /**
     * Matches substrings and takes the first match, so a message passes inside a longer text or
     * when shown twice.
     */
    private fun shows(text: String) = rule.onAllNodesWithText(text, substring = true).onFirst().assertExists()
    private fun stok(kode: String) = BarangDao.find(kode)!!.stok
    private fun addLine(kode: String, qty: String) {
        type("Kode Barang", kode)
        type("Qty", qty)
        type("Harga", "1000")
        click("Tambah")
    }

    @Test
    fun homeMenuOpensAScreenAndBackReturns() {
        rule.setContent { App() }
        click("Proses Jurnal")
        rule.onNodeWithContentDescription("Kembali").performClick()
        shows("Menu Utama")
    }

    @Test
    fun barangRefusesAnEmptyKodeThenAddsAndDeletes() {
        show(BarangFullScreenBinding())
        type("Nama", "Teh Botol")
        type("Harga", "4000")
        click("Simpan")
        shows("Kode dan nama harus diisi")
        type("Kode", "T01")
        click("Simpan")
        shows("4,000")
        assertEquals(4000.0, BarangDao.find("T01")!!.harga)
        click("Hapus")
        assertEquals(null, BarangDao.find("T01"))
    }

    @Test
    fun pembelianRaisesStok() {
        val before = stok("B005")
        show(PembelianFullScreenBinding())
        type("Supplier", "CV Maju")
        click("Simpan")
        shows("Belum ada item")
        // A qty of 0 is refused, so only the later line of 3 reaches the stok.
        addLine("B005", "0")
        shows("Qty harus")
        addLine("B005", "3")
        click("Simpan")
        shows("Tersimpan dengan nomor PB-")
        assertEquals(before + 3, stok("B005"))
    }

    @Test
    fun piutangPaymentLowersTheBalanceAndRefusesTooMuch() {
        show(PenerimaanPiutangFullScreenBinding())
        type("Pelanggan / No Faktur", "Siti")
        click("Cari")
        rule.onNodeWithText("INV-001").assertDoesNotExist()
        click("INV-002")
        // 800000 is refused; 200000 then leaves 550,000, so the balance was 750,000 before.
        type("Jumlah Bayar", "800000")
        click("Simpan")
        shows("melebihi sisa")
        type("Jumlah Bayar", "200000")
        click("Simpan")
        shows("550,000")
        assertEquals(550000.0, TransaksiDao.piutangTerbuka("INV-002").single().sisa, 0.0)
    }

    @Test
    fun restoOrderKeepsACartPerTableAndPrints() {
        show(RestoOrderFullScreenBinding())
        click("Meja 2")
        click("Minuman")
        // Two taps on one item must merge into a single line with qty 2.
        repeat(2) { click("Es Teh") }
        click("Makanan")
        click("Nasi Goreng")
        click("Minuman")
        shows("Qty 2")
        click("Kirim Order")
        shows("Order dikirim ke dapur!")
        click("Cetak Bill")
        assert(printer.readText().contains("2 x Es Teh\n") && printer.readText().contains("TOTAL 35,000"))
        // Meja 3 has an empty cart, so sending its order must print nothing and leave the file
        // unchanged.
        click("Meja 3")
        rule.onNodeWithText("Qty 2").assertDoesNotExist()
        val printed = printer.readText()
        click("Kirim Order")
        assertEquals(printed, printer.readText())
        // Meja 2's cart stays stored after switching tables: Es Teh 2, Nasi Goreng 1.
        assertEquals(listOf(2, 1), RestoCartDao().loadAll()["Meja 2"]!!.map { it.qty })
    }

    @Test
    fun cartRulesAndTheirStore() {
        val carts = mutableStateMapOf<String, List<CartItem>>()
        val slot = mutableStateOf(0)
        val slots = mutableStateOf(listOf<RestoOrderSlotModel>())
        // Unconfined starts launched saves in the calling thread, so the DAO can be checked right
        // after each call.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val dao = RestoCartDao()
        val teh = CartItem("B003", "Es Teh", 5000.0, 2)
        // Both adds start from slot 0 in take-away mode with the counter at 7. They must create
        // one slot numbered 7 and one line with qty 2.
        repeat(2) {
            val mejaId = RestoOrderSlotModel(slot.value).mejaId
            restoOrderScreenAddItem(mejaId, mutableStateOf(TAKE_AWAY), carts, slot, mutableIntStateOf(7), slots, scope, dao, "B003", "Es Teh", 5000.0)
        }
        assertEquals(listOf(RestoOrderSlotModel(7)), slots.value)
        assertEquals(listOf(teh), dao.loadAll()["Take Away #7"])
        // The qty is set to 5, not raised by 5.
        restoOrderScreenUpdateQty(carts, "Take Away #7", scope, dao, "B003", 5)
        assertEquals(listOf(teh.copy(qty = 5)), carts["Take Away #7"])
        restoOrderScreenRemoveItem(carts, "Take Away #7", scope, dao, "B003")
        // Removing the last line removes the stored cart for that key as well.
        assertEquals(null, dao.loadAll()["Take Away #7"])
    }

    // Lines B001 x2 and B002 x1; batches the first by its button, deletes the second by its button, saves.
    private fun returLines(pihak: String, screen: @Composable () -> Unit) {
        rule.setContent(screen)
        addLine("B001", "2")
        addLine("B002", "1")
        // Index 0 is the B001 line and index 1 is the B002 line, in the order they were added.
        rule.onAllNodesWithContentDescription("Batch")[0].performClick()
        type("Nomor Batch", "BT-1")
        click("OK")
        rule.onAllNodesWithContentDescription("Hapus item")[1].performClick()
        click("Simpan")
        // Saving is refused until the party field is filled.
        shows("$pihak harus diisi")
        type(pihak, "Toko A")
        click("Simpan")
    }

    @Test
    fun returBeliLowersStokWithItsBatchAndKeys() {
        val before = stok("B001") to stok("B002")
        returLines("Supplier") { ReturBeliScreen {} }
        // Only B001 drops by 2; B002 was deleted before saving, so it is unchanged.
        assertEquals(before.first - 2 to before.second, stok("B001") to stok("B002"))
        // The newest detail row must carry the batch set through the dialog.
        assertEquals(listOf("BT-1"), Database.query("SELECT batch FROM transaksi_detail ORDER BY rowid DESC LIMIT 1") { it.getString(1) })
        addLine("B004", "1")
        click("B004")
        // With B004 selected, Ctrl+B opens its batch dialog just as the button does.
        rule.onRoot().performKeyInput { withKeyDown(Key.CtrlLeft) { pressKey(Key.B) } }
        type("Nomor Batch", "BT-2")
        click("OK")
        shows("BT-2")
        // Delete removes the selected line.
        rule.onRoot().performKeyInput { pressKey(Key.Delete) }
        rule.onNodeWithText("B004").assertDoesNotExist()
    }

    @Test
    fun returJualRaisesStok() {
        val before = stok("B001")
        returLines("Customer") { ReturJualScreen {} }
        assertEquals(before + 2, stok("B001"))
    }

    @Test
    fun prosesJurnalJournalsEachTransactionOnce() {
        // Journals whatever earlier tests saved, so the screen run below counts only the four
        // transactions made here.
        TransaksiDao.prosesJurnal()
        listOf("PB", "RB", "RJ").forEach { TransaksiDao.simpan(it, "X", 100.0, listOf(TransaksiItem("B003", "Es Teh", 1, 100.0))) }
        TransaksiDao.bayarPiutang(TransaksiDao.piutangTerbuka("INV-003").single(), 100.0)
        show(ProsesJurnalFullScreenBinding())
        click("Proses Jurnal")
        shows("4 transaksi dijurnal")
        val lines = TransaksiDao.jurnal()
        // Two lines per transaction in creation order: PB, RB, RJ, then the payment.
        assertEquals(listOf("Persediaan", "Kas", "Kas", "Persediaan", "Retur Penjualan", "Kas", "Kas", "Piutang Usaha"), lines.takeLast(8).map { it.akun })
        // Debits and credits must balance across the whole journal.
        assertEquals(lines.sumOf { it.debet }, lines.sumOf { it.kredit }, 0.0)
        // A second run finds nothing new and must leave the journal unchanged.
        click("Proses Jurnal")
        shows("0 transaksi dijurnal")
        assertEquals(lines, TransaksiDao.jurnal())
    }
}
