/*
 * Provides the back action and the back-arrow icon of the top bars. The action finishes the given
 * activity and does nothing when it is null. Each icon helper draws the same auto-mirrored arrow
 * in one tint.
 */
package app.util

import android.app.Activity
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

/** The back button of the top bars (BillingScreens.kt): closes the screen. */
fun ActivityAction(activity: Activity?): () -> Unit = { activity?.finish() }

@Composable
fun headerIcon() = subtitleIcon(colorResource(R.color.white))

@Composable
fun optionalHeaderIcon() = subtitleIcon(colorResource(R.color.white))

@Composable
fun coloredHeaderIcon() = subtitleIcon(colorResource(R.color.white))

/**
 * This is the only variant not tinted white; it uses the gray resource.
 */
@Composable
fun placeholderIcon() = subtitleIcon(colorResource(R.color.gray))

@Composable
fun subtitleIcon(color: Color) {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back), tint = color)
}
