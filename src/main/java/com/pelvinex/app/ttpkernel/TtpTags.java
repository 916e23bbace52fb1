/*
 * Names the kernel's internal data objects by string keys, held as compile-time constants with no
 * logic of their own. Each value is spelled exactly like its constant, so a key met as text in a
 * result maps back to its constant by name alone.
 */
package com.pelvinex.app.ttpkernel;

/**
 * Keys of the kernel's internal data objects: the thin client reports them in its result, and
 * ContactlessResult keeps them apart from the transaction data.
 */
public final class TtpTags {
    /**
     * As static final String literals, these values are inlined at compile time into the classes
     * that use them, so changing one also means recompiling those callers.
     */
    public static final String ADA = "ADA";
    public static final String AAE = "AAE";
    public static final String ODWA = "ODWA";
    public static final String CH_CVM_LISTT = "CH_CVM_LISTT";
    public static final String CH_CVM_LIST_Q = "CH_CVM_LIST_Q";
    public static final String TC_MV_Q = "TC_MV_Q";
    public static final String MSD_BUFFER = "MSD_BUFFER";
    public static final String CI_VSDC_DISCRET_TAGST = "CI_VSDC_DISCRET_TAGST";
    public static final String CI_ISSUER_AUTH = "CI_ISSUER_AUTH";
    public static final String CI_ISSUER_SCRIPT_ID = "CI_ISSUER_SCRIPT_ID";
    public static final String CI_ISSUER_SCRIPT_TEMPLATE1PW = "CI_ISSUER_SCRIPT_TEMPLATE1PW";
    public static final String CI_ISSUER_SCRIPT_TEMPLATE2 = "CI_ISSUER_SCRIPT_TEMPLATE2";
    public static final String DGI8407 = "DGI8407";
    public static final String DGI8408 = "DGI8408";
    public static final String MSD_CVM_CODE = "MSD_CVM_CODE";
    public static final String MSD_DDF_NAME = "MSD_DDF_NAME";
    public static final String TEMPLATE_TAG = "TEMPLATE_TAG";
    public static final String PDOL_TAGS = "PDOL_TAGS";
    public static final String DDOL_TAGS = "DDOL_TAGS";
    public static final String VISA_ODA_PARAM = "VISA_ODA_PARAM";
    /**
     * Though they look like tag numbers, these three keys are held as text like the rest, not as
     * encoded tag bytes.
     */
    public static final String DF8129 = "DF8129";
    public static final String DF8130 = "DF8130";
    public static final String DF8131 = "DF8131";
    public static final String MSDOL_TAGS = "MSDOL_TAGS";
    public static final String CD_VM_LIST = "CD_VM_LIST";
    public static final String DSVN_TERM = "DSVN_TERM";
    public static final String CI_TORN = "CI_TORN";
    public static final String CI_TORN_NUMBER = "CI_TORN_NUMBER";
    public static final String CI_NATC_TRACK1 = "CI_NATC_TRACK1";
    public static final String CI_NATC_TRACK2 = "CI_NATC_TRACK2";
    public static final String CI_CUID = "CI_CUID";
    public static final String CI_TORN_STORAGE = "CI_TORN_STORAGE";
    public static final String CI_MSD_SEND_TRACK2 = "CI_MSD_SEND_TRACK2";
    public static final String CI_TORN_LOG_REC_SFI = "CI_TORN_LOG_REC_SFI";
    public static final String CI_CERT_SFI = "CI_CERT_SFI";
    public static final String CI_LOA = "CI_LOA";
    public static final String MSD_GEN_APDU = "MSD_GEN_APDU";
    public static final String MSD_STATUS_WORD = "MSD_STATUS_WORD";
    public static final String MSD_CVN = "MSD_CVN";
    public static final String CI_TORN_ENTRIES_NUMBER = "CI_TORN_ENTRIES_NUMBER";
    /**
     * TTQ and KERNEL_TTQ are distinct strings, so a value stored under one key is not found by
     * looking up the other.
     */
    public static final String TTQ = "TTQ";
    public static final String KERNEL_TTQ = "KERNEL_TTQ";
    public static final String KERNEL_FILTERED_BUFFER = "KERNEL_FILTERED_BUFFER";

    /**
     * Private, so the class only groups constants and cannot be instantiated.
     */
    private TtpTags() {
    }
}
