package app.screens

/** One row of the SI prefix table as showUnitItem draws it: power of ten (markup), symbol, name, word, palette index. */
data class UnitItem(
    val formula: String,
    val title: String,
    val subtitle: String,
    val footer: String,
    val colorIndex: Int,
    val highlighted: Boolean,
)
