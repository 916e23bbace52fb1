package com.s.money

import com.s.util.hexToBytes
import java.util.Currency
import org.junit.Assert.assertEquals
import org.junit.Test

/** An amount read from its EMV encoding (n 12, BCD) is an amount in the currency it was read with. */
class MoneyTest {

    @Test
    fun anEncodedAmountKeepsItsCurrency() {
        val eur = Currency.getInstance("EUR")

        assertEquals(Money(12.50, eur), Money(hexToBytes("000000001250"), eur))
    }
}
