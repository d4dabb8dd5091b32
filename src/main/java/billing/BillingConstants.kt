/*
 * Keeps the product ids as compile-time constants, so every use inlines exactly the string the
 * store lists.
 */
package billing

/** The store's product ids: the three subscriptions and the one-time lifetime purchase. */
object BillingConstants {
    const val SUB_EDU_ID_1_MONTH = "month1"
    const val SUB_EDU_ID_6_MONTH = "month6"
    const val SUB_EDU__ID = "month12"
    const val LIFETIME_ID = "lifetime"
}
