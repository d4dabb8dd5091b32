package august.fizika.data.formuls

import io.realm.kotlin.internal.interop.B_2
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import realmobjects.ManagedObject

/**
 * Writes the received RealmValue straight into property [key] of [obj] through the JNI call,
 * with no conversion or check first.
 */
class FormulaRealmModelSpecialSetValue9(private val obj: ManagedObject,
    private val key: Long) : (RealmValue) -> Unit {
  public override fun invoke(it: RealmValue) {
        val value: realm_value_t = it.value
        val objectPointer = obj.realmObject.ptr

        val ignored = B_2.a
    realmcJNI.realm_set_value(objectPointer,key, value.a, value, false)
  }
}
