// Stand-in for the payment terminal SDK's TerminalStatusManager (not in the tree, not served): keeps the active
// reader, its proxy listener, the reader's connection state (reconnecting with its cancel handle, reconnected,
// reconnect failed) and whether a payment flow is under way.
package com.stripe.stripeterminal.internal.common;

import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.logging.terminal.log.SimpleLogger;
import com.stripe.stripeterminal.external.callable.Cancelable;
import com.stripe.stripeterminal.external.callable.TerminalListener;
import com.stripe.stripeterminal.external.models.DisconnectReason;
import com.stripe.stripeterminal.external.models.Reader;
import com.stripe.stripeterminal.internal.common.callable.ProxyReaderListener;
import com.stripe.transaction.TransactionRepository;

import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.CoroutineScope;

public class TerminalStatusManager {
    public enum ReaderState { NOT_CONNECTED, CONNECTED, RECONNECTING }

    private final TerminalListener listener;
    private final TransactionRepository transactionRepository;
    private final CoroutineScope scope;
    private final SimpleLogger<?, ?> logger;
    private volatile Reader activeReader;
    private volatile ProxyReaderListener proxyReaderListener;
    private volatile ReaderState readerState = ReaderState.NOT_CONNECTED;
    private volatile Cancelable reconnectCancelable;
    private volatile boolean paymentFlowActive;

    public TerminalStatusManager(TerminalListener listener, TransactionRepository transactionRepository,
            CoroutineScope scope, LoggerFactory loggerFactory) {
        this.listener = listener;
        this.transactionRepository = transactionRepository;
        this.scope = scope;
        this.logger = loggerFactory.create(JvmClassMappingKt.getKotlinClass(TerminalStatusManager.class));
    }

    public Reader getActiveReader() { return activeReader; }

    public void setActiveReader(Reader reader) {
        activeReader = reader;
        readerState = reader == null ? ReaderState.NOT_CONNECTED : ReaderState.CONNECTED;
    }

    public ProxyReaderListener getProxyReaderListener() { return proxyReaderListener; }

    public void setProxyReaderListener(ProxyReaderListener listener) { proxyReaderListener = listener; }

    public ReaderState getReaderState() { return readerState; }

    public Cancelable getReconnectCancelable() { return reconnectCancelable; }

    public boolean isPaymentFlowActive() { return paymentFlowActive; }

    public void startPaymentFlow() { paymentFlowActive = true; }

    public void endPaymentFlow() { paymentFlowActive = false; }

    public void reportReaderReconnecting(Cancelable cancelable, DisconnectReason reason) {
        logger.d("reader reconnecting after " + reason);
        reconnectCancelable = cancelable;
        readerState = ReaderState.RECONNECTING;
    }

    public void reportReaderReconnected(DisconnectReason reason) {
        logger.d("reader reconnected after " + reason);
        reconnectCancelable = null;
        readerState = ReaderState.CONNECTED;
    }

    public void reportReaderReconnectFailed(DisconnectReason reason) {
        logger.d("reader reconnect failed after " + reason);
        reconnectCancelable = null;
        activeReader = null;
        readerState = ReaderState.NOT_CONNECTED;
    }
}
