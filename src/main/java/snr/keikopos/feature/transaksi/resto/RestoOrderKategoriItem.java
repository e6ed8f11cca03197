/*
 * Draws one category button for each lazy-list index, and tapping a button selects that category.
 * The tap handler, a SelectKategoriAction, is remembered per category name. The colours come from
 * comparing the category with the current value of selectedKategori, which is read during
 * composition, so changing that state recomposes the buttons. The generic invoke unboxes its
 * arguments and calls the typed invoke with the Composer and changed bitmask.
 */
package snr.keikopos.feature.transaksi.resto;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import snr.keikopos.global.ButtonKt;
import snr.keikopos.global.ComposeJava;

final class RestoOrderKategoriItem implements Function4 {
    private final List<String> items;
    /**
     * Holds the chosen category name, which is compared by equality with each item to decide the
     * highlight.
     */
    private final MutableState<String> selectedKategori;

    RestoOrderKategoriItem(List<String> items, MutableState<String> selectedKategori) {
        this.items = items;
        this.selectedKategori = selectedKategori;
    }

    public final void invoke(LazyItemScope lazyItemScope, int index, Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma");
        // Flags the scope as 4 (changed) or 2 (same), and the index as 32 or 16, unless the caller
        // has already decided.
        if ((changed & 6) == 0) {
            changed |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // Returns early after skipToGroupEnd, before any group or trace has been opened, so
        // nothing is left unbalanced.
        if (!composer.shouldExecute((changed & 0x93) != 146, changed & 1)) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(802480018, changed, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
        }
        String kat = items.get(index);
        // Keeps bits 1 to 3 of changed, which is the slot filled from the scope comparison.
        int changedKat = 0xe & changed;
        composer.startReplaceGroup(-1216000540);
        ComposerKt.sourceInformation(composer, "CN(kat)*860@39789L26,858@39665L622:RestoOrderScreen.kt#iigayv");

        // Click handler is remembered per category name
        ComposerKt.sourceInformationMarkerStart(composer, -1147601109, "CC(remember):RestoOrderScreen.kt#9igjgp");
        // changedKat has no bits above 0xe, so (changedKat & 0x70) ^ 0x30 is 48, which is above
        // 32, and changedKat & 0x30 is 0. As a result, invalid equals composer.changed(kat).
        boolean invalid = (changedKat & 0x70 ^ 0x30) > 32 && composer.changed(kat) || (changedKat & 0x30) == 32;
        Object remembered = composer.rememberedValue();
        Function0 onClick;
        if (!invalid && remembered != Composer.Companion.getEmpty()) {
            onClick = (Function0) remembered;
        } else {
            onClick = new SelectKategoriAction(kat, selectedKategori);
            composer.updateRememberedValue(onClick);
        }
        ComposerKt.sourceInformationMarkerEnd(composer);

        long contentColor;
        // The selected and unselected paths open groups with different keys, so the composer can
        // tell which branch ran last time.
        if (Intrinsics.areEqual(selectedKategori.getValue(), kat)) {
            composer.startReplaceGroup(-1147596712);
            ComposerKt.sourceInformation(composer, "861@39915L11");
            contentColor = ComposeJava.primary(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1147595462);
            ComposerKt.sourceInformation(composer, "861@39954L11");
            contentColor = ComposeJava.onSurface(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
            composer.endReplaceGroup();
        }
        long containerColor;
        if (Intrinsics.areEqual(selectedKategori.getValue(), kat)) {
            composer.startReplaceGroup(-1147591174);
            ComposerKt.sourceInformation(composer, "862@40077L11");
            // The selected button gets primary passed through copy with 0.1, while the other
            // buttons get plain surfaceVariant.
            containerColor = ComposeJava.copy(ComposeJava.primary(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), 0.1F);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1147586881);
            ComposerKt.sourceInformation(composer, "864@40222L11");
            containerColor = ComposeJava.surfaceVariant(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
            composer.endReplaceGroup();
        }
        // The second-to-last argument works out to 0: changedKat shifted right by 3 is at most 1,
        // and masking that with 0xe clears it.
        ButtonKt.CustomOutlinedButton(kat, onClick, null, null, false, contentColor, containerColor, null, composer, 0xe & changedKat >> 3, 156);
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Casts and unboxes the generic arguments; an argument of the wrong type throws
        // ClassCastException.
        invoke((LazyItemScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }
}
