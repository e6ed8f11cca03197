/*
 * Hosts PembelianScreen as a Voyager screen, drawn inside a responsive scaling box over a gradient
 * background, and closes itself by popping the navigator when back is requested.
 */
package snr.keikopos.feature.transaksi.pembelian

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import snr.keikopos.global.CommonGradientBackground
import snr.keikopos.global.ResponsiveScaleBox

class PembelianFullScreenBinding: Screen {
    @Composable
    override fun Content() {

        // currentOrThrow throws unless a Voyager Navigator encloses this screen, so it must be
        // shown through a Navigator.
        val navigator = LocalNavigator.currentOrThrow

        ResponsiveScaleBox {
            CommonGradientBackground {
                PembelianScreen(
                    onBackClick = {
                        navigator.pop()
                    }
                )
            }
        }

    }
}
