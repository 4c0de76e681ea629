package designsystem.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import my.beeline.hub.R

// The icons of the join sheet's actions (tinted by their callers); each is a placeholder shape.

val CartOutlined: Painter
    @Composable get() = painterResource(R.drawable.ic_cart_outlined)

val ESIMOutlined: Painter
    @Composable get() = painterResource(R.drawable.ic_esim_outlined)

val SIMDoubleOutlined: Painter
    @Composable get() = painterResource(R.drawable.ic_sim_double_outlined)

val ScanQR: Painter
    @Composable get() = painterResource(R.drawable.ic_scan_qr)
