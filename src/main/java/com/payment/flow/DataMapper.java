package com.payment.flow;

/** Maps the running context to the data a CVM or terminal stage chain reads. */
public interface DataMapper<T> {
    T map(ProcessingContext context);
}
