/*
 * Draws one product tile for each grid index. It reads the product, treats a missing name as empty
 * and a missing price as zero, finds that product's quantity in the current table's cart, and
 * wraps the tile content in a clickable surface that is raised when the quantity is positive. The
 * tap handler is an AddItemAction held with remember and rebuilt only when one of its compared
 * inputs changes. The generic four-argument invoke unboxes its arguments and forwards them to the
 * typed invoke, which the lazy grid calls with a Composer and a changed bitmask.
 */
package snr.keikopos.feature.transaksi.resto;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import snr.keikopos.db.dao.RestoCartDao;
import snr.keikopos.global.ComposeJava;
import snr.keikopos.models.v_BarangModel;

/**
 * Renders one product tile in a lazy grid. A tap runs AddItemAction, and the tile reflects
 * the quantity of this kode already in the current table's cart.
 */
final class RestoOrderBarangItem implements Function4 {
    /**
     * This is the same list the grid indexes into, so every index passed to invoke must be within
     * its bounds.
     */
    private final List<v_BarangModel> items;
    private final String currentMejaId;
    private final CoroutineScope scope;
    private final RestoCartDao restoCartDao;
    /**
     * Holds cart lines keyed by table id; currentMejaId selects the entry used to read this
     * product's quantity.
     */
    private final SnapshotStateMap<String, List<CartItem>> cartPerMeja;
    private final MutableState<String> tipeOrder;
    private final MutableState<Integer> selectedSlotId;
    private final MutableIntState nextOrderNum;
    private final MutableState<List<RestoOrderSlotModel>> orderSlots;
    private final MutableState<Map<String, String>> gambarMap;

    RestoOrderBarangItem(
            List<v_BarangModel> items,
            String currentMejaId,
            CoroutineScope scope,
            RestoCartDao restoCartDao,
            SnapshotStateMap<String, List<CartItem>> cartPerMeja,
            MutableState<String> tipeOrder,
            MutableState<Integer> selectedSlotId,
            MutableIntState nextOrderNum,
            MutableState<List<RestoOrderSlotModel>> orderSlots,
            MutableState<Map<String, String>> gambarMap) {
        this.items = items;
        this.currentMejaId = currentMejaId;
        this.scope = scope;
        this.restoCartDao = restoCartDao;
        this.cartPerMeja = cartPerMeja;
        this.tipeOrder = tipeOrder;
        this.selectedSlotId = selectedSlotId;
        this.nextOrderNum = nextOrderNum;
        this.orderSlots = orderSlots;
        this.gambarMap = gambarMap;
    }

    /**
     * Skips the body when the composer reports that nothing changed. Otherwise it emits the tile
     * inside one replace group, which is closed before the trace ends.
     */
    public final void invoke(LazyGridItemScope lazyGridItemScope, int index, Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "CN(it)539@23988L22:LazyGridDsl.kt#7791vq");
        if ((changed & 6) == 0) {
            // Marks the scope slot as 4 when it differs from the last composition and as 2 when it
            // matches, unless the caller has already settled it.
            changed |= composer.changed(lazyGridItemScope) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            // Does the same for the index: 32 means changed and 16 means unchanged. For example, a
            // new index sets 32 with bit 16 clear, so the masked value can never equal 146 and the
            // body runs.
            changed |= composer.changed(index) ? 32 : 16;
        }
        // When shouldExecute returns false, skipToGroupEnd keeps the tile output from the previous
        // composition.
        if (!composer.shouldExecute((changed & 0x93) != 146, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1117249557, changed, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
            }
            v_BarangModel barang = items.get(index);
            composer.startReplaceGroup(-2047649367);
            ComposerKt.sourceInformation(composer, "CN(barang)*883@41342L30,884@41436L6,885@41513L11,887@41689L4823,882@41248L5264:RestoOrderScreen.kt#iigayv");
            String kode = barang.getKode();
            String nama = barang.getNama();
            // A missing name becomes an empty string, so neither the remember check nor the tile
            // content ever sees null.
            if (nama == null) {
                nama = "";
            }
            Double hargaValue = barang.getHarga();
            // A missing price counts as 0.0, so the tile shows and adds a zero price rather than
            // failing.
            double harga = hargaValue != null ? hargaValue.doubleValue() : 0.0;
            ImageVector icon = RestoOrderModelsKt.iconForJenis(barang.getJenis());

            // Quantity of this item already in the current table's cart
            CartItem item = null;
            // Takes the first cart line whose kodeBarang equals kode; areEqual also matches when
            // both values are null.
            Iterator<CartItem> it = RestoOrderScreenKt.currentCart(cartPerMeja, currentMejaId).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                CartItem cartItem = it.next();
                if (Intrinsics.areEqual(cartItem.getKodeBarang(), kode)) {
                    item = cartItem;
                    break;
                }
            }
            // Gives 0 when the product is not yet in this table's cart.
            int cartQty = item != null ? item.getQty() : 0;
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);

            ComposerKt.sourceInformationMarkerStart(composer, -620233042, "CC(remember):RestoOrderScreen.kt#9igjgp");
            // If any of these inputs has changed, or no value has been stored yet, a new
            // AddItemAction is built. The state holders passed to it are not compared, so a kept
            // action holds the same holder objects it was built with.
            boolean invalid = composer.changed(currentMejaId) | composer.changedInstance(scope)
                    | composer.changedInstance(restoCartDao) | composer.changed(kode)
                    | composer.changed(nama) | composer.changed(harga);
            Object remembered = composer.rememberedValue();
            Function0 restoOrderBarangClick;
            if (!invalid && remembered != Composer.Companion.getEmpty()) {
                restoOrderBarangClick = (Function0) remembered;
            } else {
                restoOrderBarangClick = new AddItemAction(kode, nama, harga, currentMejaId, tipeOrder, cartPerMeja, selectedSlotId, nextOrderNum, orderSlots, scope, restoCartDao);
                composer.updateRememberedValue(restoOrderBarangClick);
            }
            ComposerKt.sourceInformationMarkerEnd(composer);

            Shape medium = MaterialTheme.INSTANCE.getShapes(composer, 6).getMedium();
            long containerColor = ComposeJava.copy(ComposeJava.surfaceVariant(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), 0.2f);
            // Elevation is 3 when the product is already in the cart (for example, qty 2) and 0
            // when qty is 0. The content object is built anew on every run, so it always shows the
            // current quantity.
            ComposeJava.surface(ComposeJava.clickable(modifier, restoOrderBarangClick), medium, containerColor, cartQty > 0 ? 3.0f : 0.0f, new RestoOrderBarangContent(cartQty, barang, nama, harga, gambarMap, icon).getLambda(), composer, 0);
            // Closes the group opened before the product was read; leaving it open would unbalance
            // the composition's groups.
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // This is Kotlin's generic entry point. It casts the scope and composer, unboxes the index
        // and flags, and returns Unit because the typed invoke has no result.
        invoke((LazyGridItemScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }
}
