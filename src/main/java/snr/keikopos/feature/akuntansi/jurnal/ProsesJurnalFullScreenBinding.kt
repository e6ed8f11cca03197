/*
 * Turns ProsesJurnalScreen into a Voyager Screen that can be pushed onto a navigator, drawn inside
 * the scaling box and gradient background.
 */
package snr.keikopos.feature.akuntansi.jurnal

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import snr.keikopos.global.CommonGradientBackground
import snr.keikopos.global.ResponsiveScaleBox

class ProsesJurnalFullScreenBinding : Screen {
    @Composable
    override fun Content() {
        val nav = LocalNavigator.currentOrThrow
        ResponsiveScaleBox {
            CommonGradientBackground {
                // Back pops this entry off the navigator stack, returning to the screen below.
                ProsesJurnalScreen(onBack = {nav.pop()})
            }
        }
    }
}
