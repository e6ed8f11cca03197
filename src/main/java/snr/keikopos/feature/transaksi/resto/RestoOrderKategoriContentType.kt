/*
 * Maps a category-list index to the content type computed for that category name.
 */
package snr.keikopos.feature.transaksi.resto

internal class RestoOrderKategoriContentType(
    private val contentType: (String) -> Any?,
    private val items: List<String>
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = contentType(items[index])
}
