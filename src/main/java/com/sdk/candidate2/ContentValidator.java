/*
 * Works out the kernel identifier for a ReaderCandidate from the kernel-identifier bytes in its
 * directory entry. Depending on whether those bytes are missing and on their length, first byte
 * and high bit, it uses the configured kernel id, a DefaultKernelId, the bytes as they are, or
 * nothing. A non-empty result is hex-encoded into candidate.kernelId and the candidate moves on.
 * An empty result finishes the chain, so the candidate is dropped.
 */
package com.sdk.candidate2;

import com.s.dt.HexCodec;
import com.sdk.codec.HexParser;

import kotlin.collections.ArraysKt;

public final class ContentValidator
        implements com.sdk.chain.Handler {
    private final int fixedLength = 2;
    private final int maxLength = 8;
    private final byte highBitMask = -128;
    private final int minLength = 3;
    private byte expectedPrefix;
    /**
     * Evaluates to 0x7F: AND-ing with it clears the high bit, so a first byte of 0x83 is compared
     * as 0x03.
     */
    private final byte complementMask = (byte) (highBitMask ^ 0xFF);

    @Override
    public final void handle(com.sdk.chain.Chain next, Object o) {
        byte[] validContent;
        com.sdk.candidate.ReaderCandidate candidate = (com.sdk.candidate.ReaderCandidate) o;
        byte[] content = candidate.directoryEntry.kernelIdentifier.getContent();
        if (content == null) {
            content = new byte[]{};
        }
        byte[] contentBytes = content;
        Byte firstByte = ArraysKt.firstOrNull(contentBytes);
        byte b = firstByte != null ? firstByte : 0;
        // This checks the original content, not the empty array substituted above, so a missing
        // identifier is told apart from an empty one.
        boolean isNull = (candidate.directoryEntry.kernelIdentifier.getContent() == null);
        if (isNull && candidate.combination.getKernelId().length() > 0) {
            // The card sent no kernel identifier: use the configured one
            validContent = HexParser.decode(candidate.combination.getKernelId());
        } else if (contentBytes.length == 0 || contentBytes.length == fixedLength || contentBytes.length > maxLength || ArraysKt.first(contentBytes) == expectedPrefix) {
            validContent = DefaultKernelId.Companion.forApplication(candidate.combination.getApplicationIdentifier()).bytes;
        } else if (!isHighBitSet(b)) {
            String adfName = candidate.adfName();
            validContent = contentBytes;
            if ((byte) (ArraysKt.first(contentBytes) & complementMask) == expectedPrefix) {
                validContent = DefaultKernelId.Companion.forApplication(adfName).bytes;
            }
        } else if (isHighBitSet(b)) {
            // Only lengths 1 and 3 to 8 reach this branch. A single byte with its high bit set
            // therefore yields an empty result and ends the chain.
            byte[] stripped = ((byte) (ArraysKt.first(contentBytes) & complementMask)) == expectedPrefix ? new byte[]{} : contentBytes;
            validContent = contentBytes.length >= minLength ? stripped : new byte[]{};
        } else {
            validContent = new byte[]{};
        }
        if (validContent.length == 0) {
            next.finish();
            return;
        }
        candidate.kernelId = HexCodec.encode(validContent);
        next.proceed(candidate);
    }

    /**
     * For example, 0x9F gives true and 0x7F gives false.
     */
    private final boolean isHighBitSet(byte b) {
        return (byte) (b & highBitMask) == highBitMask;
    }
}
