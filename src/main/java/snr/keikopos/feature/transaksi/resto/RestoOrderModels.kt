package snr.keikopos.feature.transaksi.resto

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import androidx.compose.ui.graphics.vector.ImageVector

const val DINE_IN = "Dine In"
const val TAKE_AWAY = "Take Away"

/** A line of a resto cart. */
data class CartItem(val kodeBarang: String, val nama: String, val harga: Double, val qty: Int)

/** A numbered take-away order; it holds a cart under [mejaId] as a table does. */
data class RestoOrderSlotModel(val id: Int) {
    val mejaId get() = "$TAKE_AWAY #$id"
}

/** The tile icon of a product without an image, by its jenis. */
fun iconForJenis(jenis: String?): ImageVector = when (jenis?.lowercase()) {
    "minuman" -> Icons.Default.LocalCafe
    "makanan" -> Icons.Default.Restaurant
    else -> Icons.Default.Fastfood
}
