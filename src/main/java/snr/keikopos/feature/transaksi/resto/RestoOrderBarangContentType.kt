/*
 * Maps a lazy-list index to the content type that the per-item lambda gives for the product at
 * that index.
 */
package snr.keikopos.feature.transaksi.resto

import snr.keikopos.models.v_BarangModel

internal class RestoOrderBarangContentType(
    private val contentType: (v_BarangModel) -> Any?,
    private val items: List<v_BarangModel>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
