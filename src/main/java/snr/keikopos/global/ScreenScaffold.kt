package snr.keikopos.global

import androidx.compose.foundation.layout.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A screen with a top bar (back control, title, actions), a snackbar host and its content in a
 * padded column, all on a transparent background.
 */
@Composable
fun ScreenScaffold(
    title: String,
    onBack: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    content: @Composable ColumnScope.() -> Unit,
) = Scaffold(
    topBar = {
        TopAppBar(
            { Text(title) },
            navigationIcon = { IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Kembali") } },
            actions = actions,
            colors = TopAppBarDefaults.topAppBarColors(Color.Transparent),
        )
    },
    snackbarHost = { SnackbarHost(snackbarHostState) },
    containerColor = Color.Transparent,
) {
    Column(Modifier.padding(it).padding(16.dp).fillMaxSize(), Arrangement.spacedBy(8.dp), content = content)
}

/** A row of form controls, spaced and centred vertically. */
@Composable
fun FormRow(content: @Composable RowScope.() -> Unit) =
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically, content = content)

/** A single-line text field with its label. */
@Composable
fun Field(label: String, value: String, modifier: Modifier = Modifier, onValueChange: (String) -> Unit) =
    OutlinedTextField(value, onValueChange, modifier, label = { Text(label) }, singleLine = true)
