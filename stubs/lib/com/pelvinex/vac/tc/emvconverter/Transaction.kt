// Stand-in for the transaction record of a proprietary tap-to-pay thin client (not in the tree,
// not served): what the wrapper sets before a transaction and reads after it.
package com.pelvinex.vac.tc.emvconverter

class Transaction {
    /** Amount authorised, hex digits (numeric 9F02). */
    @JvmField var amount: String? = null
    /** "Payment" or "Refund". */
    @JvmField var transactionType: String? = null
    @JvmField var emvReader: EmvReader? = null
    /** CVMNotRequired, CVMSignature, CVMOnlinePIN or CVMDeclined; null when none was decided. */
    @JvmField var cvm: String? = null
    /** COMPLETED, TERMINATED, DECLINED, TRYAGAIN or TRYNEXT. */
    @JvmField var finalStatus: String? = null
    /** Data objects of the transaction, keyed by tag in hex. */
    @JvmField var resultTlv: HashMap<String, ByteArray?> = HashMap()
}
