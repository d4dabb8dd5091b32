/*
 * Declares the Realm schema for a stored term. The term record links to a separate TermsContent
 * object holding its name and description, and keeps its colour, timestamps and version as plain
 * fields.
 */
package august.fizika.data.terms

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * The stored term in its plain form; TermsRealmModel.kt holds the same model as the Realm compiler plugin
 * expands it, and stays out of the build.
 */
class TermsRealmModel : RealmObject {
    @PrimaryKey
    var id: String = ""
    var content: TermsContent? = null
    var color: Int = 0
    var createdAt: String = ""
    var updatedAt: String = ""
    var version: Int = 0
}

class TermsContent : RealmObject {
    var termName: String = ""
    var termDescription: String = ""
    var id: String = ""
}
