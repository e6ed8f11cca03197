/*
 * Turns a grid index into the key that the per-item key lambda gives for the product there.
 */
package snr.keikopos.feature.transaksi.resto

import snr.keikopos.models.v_BarangModel

internal class RestoOrderBarangKey(
    private val key: (v_BarangModel) -> Any,
    private val items: List<v_BarangModel>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
