/*
 * Draws the inside of one product tile in the resto menu grid. It shows the product's image file
 * when one is set and exists, otherwise the icon passed in. Below that come the name and the
 * price, and the quantity when the product is in the current cart.
 */
package snr.keikopos.feature.transaksi.resto

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.io.File
import org.jetbrains.skia.Image as SkiaImage
import snr.keikopos.global.rupiah
import snr.keikopos.models.v_BarangModel

/** A product tile's inside: its image file from gambarMap, else the icon; nama, harga, qty in the cart. */
internal class RestoOrderBarangContent(
    private val cartQty: Int,
    private val barang: v_BarangModel,
    private val nama: String,
    private val harga: Double,
    private val gambarMap: MutableState<Map<String, String>>,
    private val icon: ImageVector,
) : @Composable () -> Unit {
    // This class lacks the Function2 bridge that Compose calls content through; the lambda has it.
    val lambda: @Composable () -> Unit get() = { invoke() }

    @Composable
    override fun invoke() {
        Column(Modifier.padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // gambarMap is keyed by kode; a missing entry, or a path that is not an existing file,
            // falls back to the icon.
            val gambar = gambarMap.value[barang.kode]?.let(::File)?.takeIf { it.isFile }
            if (gambar != null) {
                // The file is read and decoded once per File and kept across recompositions.
                val bitmap = remember(gambar) { SkiaImage.makeFromEncoded(gambar.readBytes()).toComposeImageBitmap() }
                Image(bitmap, nama, Modifier.size(64.dp))
            } else {
                Icon(icon, barang.jenis, Modifier.size(64.dp))
            }
            Text(nama, fontWeight = FontWeight.Bold)
            Text(rupiah(harga))
            // A product not in the cart passes 0 and shows no qty line.
            if (cartQty > 0) Text("Qty $cartQty", color = MaterialTheme.colorScheme.primary)
        }
    }
}
