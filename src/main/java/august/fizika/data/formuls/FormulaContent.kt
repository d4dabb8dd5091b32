/*
 * Stores one formula in Realm, holding its name, variable names, formula text and description, and
 * looks it up by a string id.
 */
package august.fizika.data.formuls

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

open class FormulaContent : RealmObject {

    var formulaName: String = ""

    var variables: RealmList<String> = realmListOf()

    var formula: String = ""

    var description: String = ""

    /**
     * Realm rejects a second stored object with an id already in use, so each record needs its own
     * id.
     */
    @PrimaryKey
    var id: String = ""

}
