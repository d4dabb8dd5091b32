/*
 * Merges the attributes of a collection of typed elements into one attribute.
 */
package app.util

import app.scopes.Attribute
import app.scopes.AttributeNames
import app.scopes.NullableType
import app.scopes.UnionType
import app.types.TypedElement

object TypeUtils {
    fun createUnionType(message: String, types: Collection<TypedElement>): Attribute {
        val typeList = CollectionsUtil.toResultList(types.map { it.toAttribute() })
        // Zero elements give EMPTY and one gives that element's own attribute. Only two or more
        // become a UnionType, which is then wrapped in NullableType.
        val unionType = when (typeList.count) {
            0 -> AttributeNames.EMPTY
            1 -> typeList.get(0) as Attribute
            else -> UnionType(message, typeList.toArray(arrayOf<Attribute>()))
        }
        return if (typeList.count > 1) NullableType(unionType) else unionType
    }
}
