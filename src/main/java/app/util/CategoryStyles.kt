/*
 * Builds the eight category styles from three parallel lists of name, description and icon
 * resources, taking colours from palette resources by position. One index picks from all three
 * lists, so they must stay in the same order.
 */
package app.util

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import app.formula.ui2.CategoryStyle
import august.fizika.R

/**
 * The eight formula categories, indexed by a formula's category number: mechanics, oscillations and
 * waves, optics, nuclear physics, electricity, molecular physics, atomic physics and constants. Each
 * takes its colours from the palette pair of the same index.
 */
fun categoryStyles(context: Context): List<CategoryStyle> {
    val names = listOf(R.string.formuly_name_mechanika, R.string.formuly_name_waves, R.string.formuly_name_optika,
        R.string.formuly_name_yadern, R.string.formuly_name_electr, R.string.formuly_name_molekula,
        R.string.formuly_name_atom, R.string.formuly_name_fiz_post)
    val descriptions = listOf(R.string.formuly_descr_mechanika, R.string.formuly_descr_waves, R.string.formuly_descr_optika,
        R.string.formuly_descr_yadern, R.string.formuly_descr_electr, R.string.formuly_descr_molekula,
        R.string.formuly_descr_atom, R.string.formuly_descr_fiz_post)
    val icons = listOf(R.drawable.ic_cat_formuly_gear, R.drawable.ic_cat_formuly_waves, R.drawable.ic_cat_formuly_glass,
        R.drawable.ic_cat_formuly_yadro, R.drawable.ic_cat_formuly_electro, R.drawable.ic_cat_formuly_molekula,
        R.drawable.ic_cat_formuly_atom, R.drawable.ic_cat_formuly_post)
    // names.indices drives the loop, so a descriptions or icons list shorter than names would
    // throw IndexOutOfBoundsException.
    return names.indices.map { i ->
        val name = context.getString(names[i])
        // Colours are found by arithmetic on resource ids: category i uses palette0_start + 2i and
        // palette0_end + 2i. For example, category 2 reads the ids four past each palette0 entry.
        // This works only if the palette ids are generated as consecutive start and end pairs. The
        // label repeats the name.
        CategoryStyle(
            name = name,
            description = context.getString(descriptions[i]),
            icon = icons[i],
            color = Color(ContextCompat.getColor(context, R.color.palette0_start + 2 * i)),
            gradientColor = Color(ContextCompat.getColor(context, R.color.palette0_end + 2 * i)),
            label = name
        )
    }
}
