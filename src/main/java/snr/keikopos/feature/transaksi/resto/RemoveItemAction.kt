/*
 * Wraps cart removal as a (String) -> Unit callback: the caller gives the key, while the cart map,
 * currentMejaId, scope and DAO are fixed when it is built.
 */
package snr.keikopos.feature.transaksi.resto

import androidx.compose.runtime.snapshots.SnapshotStateMap

import kotlinx.coroutines.CoroutineScope

import snr.keikopos.db.dao.RestoCartDao

class RemoveItemAction(
    private val cartPerMeja: SnapshotStateMap<String, List<CartItem>>,
    private val currentMejaId: String,
    private val scope: CoroutineScope,
    private val restoCartDao: RestoCartDao,
) : (String) -> Unit {
    override fun invoke(key: String) {
        restoOrderScreenRemoveItem(cartPerMeja, currentMejaId, scope, restoCartDao, key)
    }
}
