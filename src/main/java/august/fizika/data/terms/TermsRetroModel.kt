package august.fizika.data.terms

/**
 * Terms list response: each term has ids, a color, timestamps and nested name and description.
 */
data class TermsRetroModel(
    val terms: List<TermsData>,
) {
    /**
     * Without SerializedName, property names such as _id and __v must match the JSON keys exactly.
     */
    data class TermsData(
        val _id: String,
        val content: Content,
        val color: Int,
        val createdAt: String,
        val updatedAt: String,
        val __v: Int
    )
    data class Content(
        val termName: String,
        val termDescription: String,
        val _id: String
    )
}
