package com.sdk.candidate2

/**
 * The kernel an application gets when its directory entry requests none (EMV Entry Point's default
 * kernel per registered application provider, the RID: the AID's first five bytes). An AID of
 * another RID has no default kernel: its [bytes] are empty.
 */
enum class DefaultKernelId(private val rid: String, kernel: Int) {
    KERNEL_2("A000000004", 2),
    KERNEL_3("A000000003", 3),
    KERNEL_4("A000000025", 4),
    KERNEL_5("A000000065", 5),
    KERNEL_6("A000000152", 6),
    KERNEL_7("A000000333", 7),
    NONE("", 0);

    /** The kernel ID as the kernel identifier check sets it (one byte), empty for [NONE]. */
    @JvmField
    val bytes: ByteArray = if (kernel == 0) ByteArray(0) else byteArrayOf(kernel.toByte())

    companion object {
        fun forApplication(aid: String): DefaultKernelId =
            entries.firstOrNull { it != NONE && aid.startsWith(it.rid, ignoreCase = true) } ?: NONE
    }
}
