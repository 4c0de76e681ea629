/*
 * Shows a full-screen Compose prompt with a title, a description, a confirm button and a cancel
 * text button, hosted inside a fragment. The fragment builds its view with fragmentComposeView,
 * wraps the screen in InitiumTheme and passes fixed texts plus both click handlers.
 * SebNoMoneyScreen holds no state; it only lays these out and forwards the clicks.
 */
package my.beeline.hub.ui.seb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.common.base.BaseFragment

class SebNoMoneyFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return fragmentComposeView {
            InitiumTheme {
                // Cancel goes through the activity's OnBackPressedDispatcher, so it is handled
                // exactly as a system back press would be, including any registered back
                // callbacks.
                SebNoMoneyScreen(
                    title = "Оплатите тариф",
                    description = "Для добавления участника в семейный круг, необходимо пополнить баланс",
                    buttonText = "Пополнить баланс",
                    cancelText = "Отменить",
                    onConfirm = { },
                    onCancel = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                )
            }
        }
    }
}

@Composable
private fun SebNoMoneyScreen(
    title: String,
    description: String,
    buttonText: String,
    cancelText: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Scaffold's paddingValues are applied first so the content clears any scaffold slots,
    // then a further 16 dp inset is added; both buttons fill the width of this padded column.
    Scaffold(
        modifier = modifier,
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(16.dp)
            ) {
                Text(text = title)
                Text(text = description)
                Button(onClick = onConfirm, modifier = Modifier.fillMaxWidth()) {
                    Text(text = buttonText)
                }
                TextButton(onClick = onCancel, modifier = Modifier.fillMaxWidth()) {
                    Text(text = cancelText)
                }
            }
        }
    )
}

/**
 * Same screen with the fragment's texts but empty handlers, sized with fillMaxSize.
 */
@Composable
private fun SebNoMoneyScreenPreview() {
    InitiumTheme {
        SebNoMoneyScreen(
            title = "Оплатите тариф",
            description = "Для добавления участника в семейный круг, необходимо пополнить баланс",
            buttonText = "Пополнить баланс",
            cancelText = "Отменить",
            onConfirm = { },
            onCancel = { },
            modifier = Modifier.fillMaxSize()
        )
    }
}
