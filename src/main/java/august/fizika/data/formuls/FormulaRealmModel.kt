/*
 * Formula record stored in Realm and keyed by a string id, holding optional content and calculator
 * objects alongside plain number and string fields.
 */
package august.fizika.data.formuls

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * Realm model classes need a no-argument constructor, so every property starts with a default
 * value.
 */
class FormulaRealmModel() : RealmObject {
    @PrimaryKey
    var id: String = ""
    var content: FormulaContent? = null
    var category: Int = 0
    var calculator: FormulaCalculator? = null
    var color: Int = 0
    var createdAt: String = ""
    var updatedAt: String = ""
    var version: Int = 0
}
