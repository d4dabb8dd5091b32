package august.fizika.data.formuls

import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.i_2
import realmobjects.ManagedObject
import realmobjects.ManagedValue
import app.util.MapOperations
import realmops.ObjectReferences
import realmpolicy.UpdatePolicy
import realmvalues.RealmValueHolder

/**
 * Callback that inserts [value] through MapOperations for property [key] of [obj]; the holder
 * passed to invoke is never read.
 */
class FormulaRealmModelSpecialSetValue8(private val obj: ManagedObject,
    private val key: Long, private val value: Any, private val
    updatePolicy: UpdatePolicy, private val cache: MutableMap<Any, Any>) : (RealmValueHolder) -> Unit {
  public override fun invoke(it: RealmValueHolder) {
        val propertyPointer: LongPointerWrapper =
            i_2.n(obj.realmObject,key)
        i_2.e(propertyPointer)
    // value must be a ManagedValue, or the cast throws before the insert runs.
    MapOperations.insert(ObjectReferences.create(obj.realm,obj.classKey,propertyPointer, false,
        false),
        (value as ManagedValue).toRealm(),updatePolicy,cache)
  }
}
