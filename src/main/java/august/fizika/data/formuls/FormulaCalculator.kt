/*
 * Realm-stored record that pairs a list of variable names with a single string, keyed by id.
 */
package august.fizika.data.formuls

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class FormulaCalculator : RealmObject {
    var variableNames: RealmList<String> = realmListOf()
    var variablesMap:String =""
    /**
     * Realm refuses to insert a second object with an id already stored.
     */
    @PrimaryKey
    var id: String=""
}
