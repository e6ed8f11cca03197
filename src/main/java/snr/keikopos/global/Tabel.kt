package snr.keikopos.global

import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.*
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A table of text cells under a bold header. A click selects a row, which is then highlighted;
 * [rowEnd] draws controls at the end of each row.
 */
@Composable
fun Tabel(
    header: List<String>,
    rows: List<List<String>>,
    modifier: Modifier = Modifier,
    selected: Int = -1,
    onSelect: (Int) -> Unit = {},
    rowEnd: @Composable (Int) -> Unit = {},
) = Column(modifier) {
    Row(Modifier.padding(8.dp)) { header.forEach { Text(it, Modifier.weight(1f), fontWeight = FontWeight.Bold) } }
    HorizontalDivider()
    LazyColumn {
        itemsIndexed(rows) { index, row ->
            Row(
                Modifier.fillMaxWidth()
                    .background(if (index == selected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent)
                    .clickable { onSelect(index) }.padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                row.forEach { Text(it, Modifier.weight(1f).padding(vertical = 8.dp)) }
                rowEnd(index)
            }
        }
    }
}
