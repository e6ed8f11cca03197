/*
 * Stores transactions and their lines, keeps stok and receivable balances in step with them, and
 * turns them into double-entry journal lines. simpan is the only writer of transaksi rows here.
 * bayarPiutang calls it inside its own transaction, which simpan then joins. prosesJurnal later
 * picks up every row still flagged jurnal = 0.
 */
package snr.keikopos.db.dao

import snr.keikopos.db.Database
import snr.keikopos.models.*

object TransaksiDao {
    /** Stores a transaction with its lines, moves each product's stok by [arahStok] x qty; returns its number. */
    fun simpan(
        jenis: String,
        pihak: String,
        total: Double,
        items: List<TransaksiItem> = emptyList(),
        arahStok: Int = 0,
        noFaktur: String? = null,
    ): String = Database.transaction {
        Database.update(
            "INSERT INTO transaksi (jenis, tanggal, pihak, total, no_faktur) VALUES (?, date('now', 'localtime'), ?, ?, ?)",
            jenis, pihak, total, noFaktur,
        )
        // last_insert_rowid() is read on the same connection straight after the insert, so it is
        // the new transaksi id; id 42 of jenis PB yields the number PB-42.
        val id = Database.query("SELECT last_insert_rowid()") { it.getLong(1) }.first()
        items.forEach {
            Database.update("INSERT INTO transaksi_detail VALUES (?, ?, ?, ?, ?)", id, it.kode, it.qty, it.harga, it.batch)
            // With arahStok 1 a qty of 5 adds 5 to stok, with -1 it takes 5 away, and the default
            // 0 leaves stok unchanged.
            Database.update("UPDATE barang SET stok = stok + ? WHERE kode = ?", arahStok * it.qty, it.kode)
        }
        "$jenis-$id"
    }

    // ROUND(sisa, 2) > 0 leaves out balances such as 0.004 that round to 0; an empty cari matches
    // every row through LIKE '%%'.
    fun piutangTerbuka(cari: String) = Database.query(
        "SELECT no_faktur, pelanggan, tanggal, sisa FROM piutang WHERE ROUND(sisa, 2) > 0 " +
            "AND (pelanggan LIKE ? OR no_faktur LIKE ?) ORDER BY no_faktur",
        "%$cari%", "%$cari%",
    ) { PiutangModel(it.getString(1), it.getString(2), it.getString(3), it.getDouble(4)) }

    /** Stores a payment of [piutang] and lowers its remaining balance by [jumlah]. */
    fun bayarPiutang(piutang: PiutangModel, jumlah: Double) = Database.transaction {
        Database.update("UPDATE piutang SET sisa = sisa - ? WHERE no_faktur = ?", jumlah, piutang.noFaktur)
        simpan("PP", piutang.pelanggan, jumlah, noFaktur = piutang.noFaktur)
    }

    // Per jenis: what the journal line says, the debet account, the kredit account
    private val akun = mapOf(
        "PB" to Triple("Pembelian", "Persediaan", "Kas"),
        "RB" to Triple("Retur beli", "Kas", "Persediaan"),
        "RJ" to Triple("Retur jual", "Retur Penjualan", "Kas"),
        "PP" to Triple("Penerimaan piutang", "Kas", "Piutang Usaha"),
    )

    /** Journals each transaction not yet journalled as a debet and a kredit line; returns how many. */
    fun prosesJurnal(): Int = Database.transaction {
        val baru = Database.query("SELECT id, jenis, tanggal, total FROM transaksi WHERE jurnal = 0 ORDER BY id") {
            listOf(it.getLong(1), it.getString(2), it.getString(3), it.getDouble(4))
        }
        baru.forEach { (id, jenis, tanggal, total) ->
            val (keterangan, debet, kredit) = akun.getValue(jenis as String)
            val insert = "INSERT INTO jurnal (tanggal, akun, keterangan, debet, kredit) VALUES (?, ?, ?, ?, ?)"
            Database.update(insert, tanggal, debet, "$keterangan $jenis-$id", total, 0.0)
            Database.update(insert, tanggal, kredit, "$keterangan $jenis-$id", 0.0, total)
            // Flagging the row in the same transaction keeps a later run from journalling it a
            // second time.
            Database.update("UPDATE transaksi SET jurnal = 1 WHERE id = ?", id)
        }
        baru.size
    }

    fun jurnal() = Database.query("SELECT tanggal, akun, keterangan, debet, kredit FROM jurnal ORDER BY id") {
        JurnalModel(it.getString(1), it.getString(2), it.getString(3), it.getDouble(4), it.getDouble(5))
    }
}
