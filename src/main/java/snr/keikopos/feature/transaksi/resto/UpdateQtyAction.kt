/*
 * Wraps a quantity change as a (String, Int) -> Unit callback: the caller gives key and qty, while
 * the cart map, currentMejaId, scope and DAO are fixed when it is built.
 */
package snr.keikopos.feature.transaksi.resto

import androidx.compose.runtime.snapshots.SnapshotStateMap

import kotlinx.coroutines.CoroutineScope

import snr.keikopos.db.dao.RestoCartDao

class UpdateQtyAction(
    private val cartPerMeja: SnapshotStateMap<String, List<CartItem>>,
    private val currentMejaId: String,
    private val scope: CoroutineScope,
    private val restoCartDao: RestoCartDao,
) : (String, Int) -> Unit {
    override fun invoke(key: String, qty: Int) {
        restoOrderScreenUpdateQty(cartPerMeja, currentMejaId, scope, restoCartDao, key, qty)
    }
}
