/*
 * Derives a value of type Data from a transaction flow.
 */
package com.s.ed;

public interface DataResolver<Data> {
    Data resolve(TransactionFlow<Data> flow);
}
