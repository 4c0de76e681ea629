package my.beeline.selfservice.ui.changesim.authorized.esim

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.ui.new_.welrenor.CellItem
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import app.designsystem.theme.Theme
import designsystem.buttons.InitiumIconButton
import scaffold.scaffold

@Composable
fun CSARecoveryScreen(
    content: List<ScreensDto.Element>,
    onBackClick: () -> Unit,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies to the whole scaffold, while the column inside uses the
    // scaffold's content padding so it stays clear of the top bar.
    return scaffold(
        topBar = {
            InitiumTopAppBar(
                title = {},
                navigationIcon = {
                    InitiumIconButton(
                        onClick = onBackClick

                    ) {}
                }
            )
        },
        content = { contentPadding ->
            Column(

                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(contentPadding)
                    .fillMaxSize()
            ) {
                // When the content is empty, no list or grey background is drawn and the screen
                // shows only the top bar.
                if (content.isNotEmpty()) {
                    LazyColumn(
                        modifier = Modifier
                            .weight(weight = 1f)
                            .background(color = Color(0xFFF1F1F4), shape = RectangleShape),
                        contentPadding = PaddingValues(
                            all = 16.dp
                        ),
                        verticalArrangement = Arrangement.spacedBy(16.dp)

                    ) {
                        items(content) {
                            val url = it.action?.url
                            // An element with a null or empty action URL gets no cell at all, so
                            // the list can show fewer rows than the content has elements.
                            if (url != null && url.isNotEmpty()) {
                                CellItem(
                                    modifier = Modifier.fillMaxWidth(),
                                    element = it,
                                    // Only the operation type after the deep-link prefix is passed on
                                    onClick = { onClick(url.replace("https://app-link.example/esim-operation-type?esimOperationType=", "")) }
                                )
                            }


                        }
                    }
                }
            }
        },
        modifier = modifier,
    )
}


@Composable
@Preview(showBackground = true, showSystemUi = true)
private fun PreviewCSARecoveryScreen() {
    // The preview passes an empty list, so it shows only the top bar.
    Theme {
        CSARecoveryScreen(
            content = emptyList(),
            onBackClick = {},
            onClick = {}
        )
    }
}
