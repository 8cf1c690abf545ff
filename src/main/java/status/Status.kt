/*
 * Marks a pending load; DonateViewModel emits it before any result.
 */
package status

enum class Status {
    LOADING
}
