// Stand-in for the billing library's subscription state: always unpaid unless a test sets it.
package billing

class Subscription {
    var isActive = false
}
