/*
 * Fills the config cache on a miss. After checkNotEmpty on the app id and ensureReady on config,
 * it loads the stored record from the database, then parses and stores it through config. It then
 * returns that id's entry from a copy of configCache taken under the cache's lock.
 */
package app.billing.ui2

import app.common.Preconditions
import com.google.android.gms.internal.measurement.D_2
import java.util.LinkedHashMap

class ConfigCacheLoader(@JvmField val config: RealmAppConfig) : o.s_2(20) {
    override fun a(key: Any): Any? {
        val appId = key as String
        Preconditions.checkNotEmpty(appId)
        config.ensureReady()
        Preconditions.checkNotEmpty(appId)
        val database = config.services.database
        Checks.checkInitialized(database)
        // When the database has no record for the id, the method returns null and nothing is
        // logged or stored.
        val record = database.loadConfigRecord(appId) ?: return null
        val logger = (config.host as ServiceRegistry).logger
        ServiceRegistry.checkInitialized(logger)
        logger.verboseLog.log("Populate EES config from database on cache miss. appId", appId)
        config.storeConfig(appId, config.parseConfig(appId, record.data as ByteArray?))
        val cache = config.configCache
        // copy of the cache contents taken under its lock
        val snapshot = synchronized(cache.c) {
            val entries = cache.b.a.entries
            val copy = LinkedHashMap<Any?, Any?>(entries.size)
            for (entry in cache.b.a.entries) {
                copy[entry.key] = entry.value
            }
            copy
        }
        return snapshot[appId] as D_2?
    }
}
