/*
 * Builds the language settings screen in Compose: a gradient title card, and a picker that lists a
 * fixed set of languages as tappable rows. The picker takes its starting selection from the
 * app_language entry in the language_prefs shared preferences. If that entry is missing, it uses
 * the device's default language. Each row gets the current code and a callback. Tapping a row
 * updates the local selection, which moves the highlight on the next recomposition, and passes the
 * code to the LanguageState's setLanguage.
 */
package app.util

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import language.LanguageItem
import language.LanguageState
import java.util.Locale

@Composable
fun LanguageItemRow(
    item: LanguageItem,
    selectedLanguage: String,
    onLanguageSelected: (String) -> Unit
) {
    // A row is highlighted only when its code matches the selected code exactly, so a selected
    // code that is not in the list highlights no row.
    val isSelected = item.code == selectedLanguage

    // The order of modifiers matters. The outer padding acts as a margin outside the tappable
    // area. clip comes before clickable and background, so both the ripple and the tint follow the
    // 10dp rounded corners. The inner padding then insets the content inside the tinted area. A
    // selected row is tinted with the item's color at 20% alpha.
    val backgroundModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 10.dp)
        .padding(vertical = 2.dp)
        .clip(RoundedCornerShape(10.dp))
        .clickable { onLanguageSelected(item.code) }
        .background(if (isSelected) item.color.copy(alpha = 0.2f) else Color.Transparent)
        .padding(horizontal = 12.dp)
        .padding(vertical = 14.dp)

    Box(modifier = backgroundModifier) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Round badge in the language's color
            Box(
                modifier = Modifier
                    .size(50.dp)
                    .clip(CircleShape)
                    .background(item.color),
                contentAlignment = Alignment.Center
            ) {
                // Locale.ROOT makes upper-casing independent of the device locale, so a Turkish
                // device locale does not turn i into a dotted capital İ.
                Text(
                    text = item.label.uppercase(Locale.ROOT),
                    color = colorResource(R.color.on_accent),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(3.dp)
            ) {
                Text(
                    text = item.nativeName,
                    color = colorResource(R.color.text_primary),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = item.name,
                    color = colorResource(R.color.text_primary),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 19.sp
                )
            }
        }
    }
}

@Composable
fun LanguagePicker(
    context: Context,
    languageViewModel: LanguageState
) {
    // remember reads preferences only on first composition, so a preference changed elsewhere is
    // not picked up until this composable leaves and re-enters composition. The fallback appears
    // twice because getString is declared nullable even when a default is passed.
    var selectedLanguage by remember {
        val sharedPrefs = context.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)
        mutableStateOf(sharedPrefs.getString("app_language", Locale.getDefault().language) ?: Locale.getDefault().language)
    }

    // The list is rebuilt on every recomposition because colorResource is composable and can only
    // be called here. Its order is the display order of the rows.
    val languages: MutableList<LanguageItem> = ArrayList()

    languages.add(LanguageItem(colorResource(R.color.palette6_end), "en", "English", "English", "en"))
    languages.add(LanguageItem(colorResource(R.color.language_de), "de", "German", "Deutsch", "de"))
    languages.add(LanguageItem(colorResource(R.color.palette4_end), "es", "Spanish", "Español", "es"))
    languages.add(LanguageItem(colorResource(R.color.palette0_end), "ru", "Russian", "Русский", "ru"))
    languages.add(LanguageItem(colorResource(R.color.palette7_end), "tr", "Turkish", "Türkçe", "tr"))
    languages.add(LanguageItem(colorResource(R.color.palette9_start), "fr", "French", "Français", "fr"))
    languages.add(LanguageItem(colorResource(R.color.palette2_end), "it", "Italian", "Italiano", "it"))
    languages.add(LanguageItem(colorResource(R.color.palette1_end), "pl", "Polish", "Polski", "pl"))
    languages.add(LanguageItem(colorResource(R.color.palette9_end), "ko", "Korean", "한국인", "ko"))

    Column(
        modifier = Modifier.background(colorResource(R.color.surface)),
        horizontalAlignment = Alignment.Start
    ) {
        // The title is resolved through the passed context rather than stringResource, so it
        // follows that context's configuration.
        val title = context.getString(R.string.settings_language_title)
        ColoredHeader(title)

        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Each row's callback first sets selectedLanguage, which recomposes the list with the
            // new highlight, and then forwards the code and context to setLanguage.
            items(languages) { item ->
                LanguageItemRow(item, selectedLanguage) { code ->
                    selectedLanguage = code
                    languageViewModel.setLanguage(context, code)
                }
            }
        }
    }
}

/**
 * Draws a rounded card filled with a diagonal blue-to-dark-blue linear gradient, holding a
 * one-line title above a subtitle.
 */
@Composable
fun GradientTitle() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .padding(bottom = 8.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(
                Brush.linearGradient(
                    listOf(
                        colorResource(R.color.settings_blue),
                        colorResource(R.color.settings_dark_blue)
                    )
                )
            )
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .padding(vertical = 24.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(R.string.language_card_title),
                modifier = Modifier.padding(bottom = 8.dp),
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
            // The 60dp end padding narrows the subtitle so it wraps earlier than the title; text
            // beyond five lines is cut.
            Text(
                text = stringResource(R.string.settings_language_subtitle),
                modifier = Modifier.padding(end = 60.dp),
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 19.sp,
                maxLines = 5
            )
        }
    }
}
