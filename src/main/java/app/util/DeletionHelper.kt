/*
 * Turns an entity into a Deleteable. Managed models are looked up in ManagedRegistry, other
 * Deleteable entities are returned as is, and anything else is rejected with
 * IllegalArgumentException.
 */
package app.util

import app.common.Named
import app.model.Entity
import app.model.managed.Deleteable
import app.model.managed.ManagedModel
import app.model.objects.ManagedObject

object DeletionHelper : Named {

    /**
     * @throws IllegalArgumentException for custom models.
     */
    fun toDeleteable(entity: Entity): Deleteable {
        // ManagedModel is tested first, so a managed model that is also Deleteable still goes
        // through the registry.
        when (entity) {
            is ManagedModel -> {
                return ManagedRegistry.find(entity as ManagedObject)
                    ?: throw IllegalArgumentException("Cannot delete unmanaged objects.")
            }
            is Deleteable -> {
                return entity
            }
            else -> {
                val e = "Cannot delete custom Deleteable objects: " + entity.javaClass.kotlin.simpleName
                throw IllegalArgumentException(e)
            }
        }
    }
}
