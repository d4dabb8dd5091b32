package app.density

/** One cell of the density table: the substance's name, its palette index and its density in kg/m³ (shown large, as the title). */
data class DensityItem(
    val description: String,
    val color: Int,
    val title: String,
)
