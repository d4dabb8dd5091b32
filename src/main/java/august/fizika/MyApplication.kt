/*
 * At process start, opens a Realm database whose schema holds five formula and term model classes,
 * then creates the Firebase Analytics instance that other code reads through the companion field.
 */
package august.fizika

import android.app.Application
import august.fizika.data.formuls.FormulaCalculator
import august.fizika.data.formuls.FormulaContent
import august.fizika.data.formuls.FormulaRealmModel
import august.fizika.data.terms.TermsContent
import august.fizika.data.terms.TermsRealmModel
import com.google.firebase.analytics.FirebaseAnalytics
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration

open class MyApplication : Application() {

    companion object {
        /**
         * Assigned only in onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var analytics: FirebaseAnalytics
    }

    override fun onCreate() {
        super.onCreate()

        // Realm accepts only objects whose classes are listed in this schema set.
        val config = RealmConfiguration.Builder(
            setOf(
                FormulaContent::class,
                FormulaCalculator::class,
                FormulaRealmModel::class,
                TermsRealmModel::class,
                TermsContent::class
            )
        ).build()
        Realm.open(config)

        analytics = FirebaseAnalytics.getInstance(this)
    }
}
