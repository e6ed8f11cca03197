/*
 * Starts the desktop program: one window whose content is a Voyager navigator rooted at the home
 * menu. Each menu button pushes a freshly built screen. Screens without a binding class of their
 * own are wrapped in FeatureScreen, which gives their content a back action that pops the
 * navigator.
 */
package snr.keikopos

import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.*
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.*
import cafe.adriel.voyager.core.screen.*
import cafe.adriel.voyager.navigator.*
import snr.keikopos.feature.akuntansi.jurnal.ProsesJurnalFullScreenBinding
import snr.keikopos.feature.master.BarangFullScreenBinding
import snr.keikopos.feature.transaksi.pembelian.PembelianFullScreenBinding
import snr.keikopos.feature.transaksi.penerimaan_piutang.PenerimaanPiutangFullScreenBinding
import snr.keikopos.feature.transaksi.resto.RestoOrderFullScreenBinding
import snr.keikopos.feature.transaksi.returbeli.ReturBeliScreen
import snr.keikopos.feature.transaksi.returjual.ReturJualScreen
import snr.keikopos.global.*

fun main() = application {
    // Closing the window ends the whole application; the window opens at 1280 x 800 dp.
    Window(::exitApplication, rememberWindowState(width = 1280.dp, height = 800.dp), title = "Point of Sale") { App() }
}

@Composable
fun App() = MaterialTheme { Navigator(HomeScreen) }

/** A screen without a binding of its own, shown as the bindings show theirs. */
private class FeatureScreen(private val content: @Composable (onBack: () -> Unit) -> Unit) : Screen {
    /**
     * uniqueScreenKey gives each instance its own key, so pushing this wrapper twice does not make
     * two screens share one key.
     */
    override val key = uniqueScreenKey

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // The onBack passed to the content pops this screen, returning to whatever is below it on
        // the stack, normally the home menu.
        ResponsiveScaleBox { CommonGradientBackground { content { navigator.pop() } } }
    }
}

/** The home menu: one button per screen, each pushing it. */
object HomeScreen : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // Each entry holds a factory rather than a screen, so every click builds a new instance
        // instead of reusing one already on the stack.
        val screens = listOf(
            "Barang" to { BarangFullScreenBinding() },
            "Pembelian" to { PembelianFullScreenBinding() },
            "Retur Beli" to { FeatureScreen { ReturBeliScreen(it) } },
            "Retur Jual" to { FeatureScreen { ReturJualScreen(it) } },
            "Penerimaan Piutang" to { PenerimaanPiutangFullScreenBinding() },
            "Resto Order" to { RestoOrderFullScreenBinding() },
            "Proses Jurnal" to { ProsesJurnalFullScreenBinding() },
        )
        CommonGradientBackground {
            Column(Modifier.fillMaxSize(), Arrangement.spacedBy(12.dp, Alignment.CenterVertically), Alignment.CenterHorizontally) {
                Text("Menu Utama", style = MaterialTheme.typography.headlineMedium)
                screens.forEach { (label, screen) ->
                    Button({ navigator.push(screen()) }, Modifier.width(260.dp)) { Text(label) }
                }
            }
        }
    }
}
