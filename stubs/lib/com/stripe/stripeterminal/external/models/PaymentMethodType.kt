// Stand-in for the payment terminal SDK's PaymentMethodType (not in the tree, not served): the payment UI kit
// only carries it from a PaymentMethodItem to the list's click callback and calls none of its members.
package com.stripe.stripeterminal.external.models

class PaymentMethodType
