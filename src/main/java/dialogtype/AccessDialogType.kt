/*
 * The two reasons that showAccessDialog picks a message for.
 */
package dialogtype

enum class AccessDialogType { PurchaseRequired, Unavailable }
