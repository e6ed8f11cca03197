/*
 * Binds one menu item's kode, nama and harga to the screen's shared cart and order state, so a
 * no-argument click callback can add that item by handing everything to restoOrderScreenAddItem.
 */
package snr.keikopos.feature.transaksi.resto

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

import kotlinx.coroutines.CoroutineScope

import snr.keikopos.db.dao.RestoCartDao

/**
 * Implementing () -> Unit lets an instance stand in for a plain lambda; it passes the state
 * holders themselves, not their values, so the callee reads and writes current state.
 */
class AddItemAction(
    private val kode: String,
    private val nama: String,
    private val harga: Double,
    private val currentMejaId: String,
    private val tipeOrder: MutableState<String>,
    private val cartPerMeja: SnapshotStateMap<String, List<CartItem>>,
    private val selectedSlotId: MutableState<Int>,
    private val nextOrderNum: MutableIntState,
    private val orderSlots: MutableState<List<RestoOrderSlotModel>>,
    private val scope: CoroutineScope,
    private val restoCartDao: RestoCartDao,
) : () -> Unit {
    override fun invoke() {
        restoOrderScreenAddItem(
            currentMejaId,
            tipeOrder,
            cartPerMeja,
            selectedSlotId,
            nextOrderNum,
            orderSlots,
            scope,
            restoCartDao,
            kode,
            nama,
            harga,
        )
    }
}
