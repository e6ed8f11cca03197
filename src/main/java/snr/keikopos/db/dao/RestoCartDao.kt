package snr.keikopos.db.dao

import snr.keikopos.db.Database
import snr.keikopos.feature.transaksi.resto.CartItem

/**
 * Keeps each table's (or take-away slot's) resto cart, so the carts outlive the screen and the
 * program.
 */
class RestoCartDao {
    fun meja() = Database.query("SELECT id FROM meja ORDER BY rowid") { it.getString(1) }

    fun loadAll(): Map<String, List<CartItem>> =
        Database.query("SELECT meja_id, kode, nama, harga, qty FROM resto_cart ORDER BY rowid") {
            it.getString(1) to CartItem(it.getString(2), it.getString(3), it.getDouble(4), it.getInt(5))
        }.groupBy({ it.first }, { it.second })

    /** Replaces the stored cart of [mejaId] with [items]. */
    fun save(mejaId: String, items: List<CartItem>) = Database.transaction {
        Database.update("DELETE FROM resto_cart WHERE meja_id = ?", mejaId)
        items.forEach {
            Database.update("INSERT INTO resto_cart VALUES (?, ?, ?, ?, ?)", mejaId, it.kodeBarang, it.nama, it.harga, it.qty)
        }
    }
}
