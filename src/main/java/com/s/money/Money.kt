package com.s.money

import com.s.codec.AmountCodec
import com.s.dt.HexCodec
import java.math.BigDecimal
import java.util.Currency

class Money(
    val amount: BigDecimal?,
    private val currency: Currency?
) {
    // Дополнительные конструкторы
    constructor(amount: Double = 0.0, currency: Currency = defaultCurrency) : this(
        amount = BigDecimal.valueOf(amount),
        currency = currency
    )

    constructor(data: ByteArray?, currency: Currency) : this(
        amount = decodeAmount(data, currency),
        currency = currency
    )

    /** The Java form of the default-argument constructor: bit 1 of [mask] takes the default currency. */
    constructor(amount: Double, currency: Currency?, mask: Int, marker: Any?) :
            this(amount, if (mask and 2 != 0 || currency == null) defaultCurrency else currency)

    // Методы
    fun matches(other: Double): Boolean {
        return amount!!.toDouble() == other
    }

    /** The same check as [matches], under the name the pre-processing steps use. */
    fun Billing(other: Double): Boolean = matches(other)

    fun encode(currency: Currency): ByteArray {
        return AmountCodec.encode(amount, 6, currency.defaultFractionDigits)
    }

    // Always encoded with the default currency, whatever this instance holds.
    override fun toString(): String {
        return HexCodec.toHex(encode(defaultCurrency))
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is Money &&
                amount == other.amount &&
                currency == other.currency
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + currency.hashCode()
        return result
    }

    companion object {
        private val defaultCurrency: Currency = Currency.getInstance("XXX")

        private fun decodeAmount(data: ByteArray?, currency: Currency): Double {
            return data?.let { HexCodec.parseAmount(it, currency.defaultFractionDigits) } ?: 0.0
        }
    }
}
