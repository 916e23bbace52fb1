/*
 * Collects what a contactless transaction produced: a final outcome, tag data split into result
 * and internal maps, an error string, and the last command APDU and status word. The no-argument
 * getInstance reuses one shared object, while getInstance(int) replaces it with a fresh one.
 * setData routes each tag to one of the two maps by checking internalDataTags, and getData and
 * getInternalData return those live maps. clear resets the maps, the command and the status word,
 * but leaves the outcome and error as they were.
 */
package com.pelvinex.app.ttpkernel;

import com.pelvinex.vac.tc.emvconverter.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ContactlessResult {
    private static int firstTick = 0;
    private static int nextTick;
    private static int prevTick;
    /**
     * The shared result returned by getInstance(); getInstance(int) overwrites it.
     */
    private static ContactlessResult contactlessResult;
    private static int currentTick;
    // Tags whose values go to the internal data instead of the result data
    ArrayList<String> internalDataTags;
    /**
     * A private copy of the last command APDU, made by setLastCommand and set to null by clear.
     */
    private byte[] command;
    private String error;
    private HashMap<String, byte[]> internalData;
    /**
     * Starts as ABORTED, so a result that is never updated reports an aborted transaction.
     */
    private TtpOutcome finalOutcome;
    private HashMap<String, byte[]> resultData;
    /**
     * Always two bytes once set by setLastSW; null before that or after clear.
     */
    private byte[] status;

    /**
     * The maps are assigned null and then created at the end, so after construction neither is
     * null. The tag list is an anonymous ArrayList subclass filled by its instance initializer,
     * and setData searches it linearly.
     */
    ContactlessResult() {
        finalOutcome = TtpOutcome.ABORTED;
        resultData = null;
        internalData = null;
        error = null;
        internalDataTags = new ArrayList<String>() {
            {
                add(TtpTags.ADA);
                add(TtpTags.AAE);
                add(TtpTags.ODWA);
                add(TtpTags.CH_CVM_LISTT);
                add(TtpTags.CH_CVM_LIST_Q);
                add(TtpTags.TC_MV_Q);
                add(TtpTags.MSD_BUFFER);
                add(TtpTags.CI_VSDC_DISCRET_TAGST);
                add(TtpTags.CI_ISSUER_AUTH);
                add(TtpTags.CI_ISSUER_SCRIPT_ID);
                add(TtpTags.CI_ISSUER_SCRIPT_TEMPLATE1PW);
                add(TtpTags.CI_ISSUER_SCRIPT_TEMPLATE2);
                add(TtpTags.DGI8407);
                add(TtpTags.DGI8408);
                add(TtpTags.MSD_CVM_CODE);
                add(TtpTags.MSD_DDF_NAME);
                add(TtpTags.TEMPLATE_TAG);
                add(TtpTags.PDOL_TAGS);
                add(TtpTags.DDOL_TAGS);
                add(TtpTags.VISA_ODA_PARAM);
                add(TtpTags.DF8129);
                add(TtpTags.DF8130);
                add(TtpTags.DF8131);
                add(TtpTags.MSDOL_TAGS);
                add(TtpTags.CD_VM_LIST);
                add(TtpTags.DSVN_TERM);
                add(TtpTags.CI_TORN);
                add(TtpTags.CI_TORN_NUMBER);
                add(TtpTags.CI_NATC_TRACK1);
                add(TtpTags.CI_NATC_TRACK2);
                add(TtpTags.CI_CUID);
                add(TtpTags.CI_TORN_STORAGE);
                add(TtpTags.CI_MSD_SEND_TRACK2);
                add(TtpTags.CI_TORN_LOG_REC_SFI);
                add(TtpTags.CI_CERT_SFI);
                add(TtpTags.CI_LOA);
                add(TtpTags.MSD_GEN_APDU);
                add(TtpTags.MSD_STATUS_WORD);
                add(TtpTags.MSD_CVN);
                add(TtpTags.CI_TORN_ENTRIES_NUMBER);
                add(TtpTags.TTQ);
                add(TtpTags.KERNEL_TTQ);
                add(TtpTags.KERNEL_FILTERED_BUFFER);
            }
        };
        resultData = new HashMap<>();
        internalData = new HashMap<>();
    }

    /**
     * Always builds a new result and installs it as the shared instance, so a later getInstance()
     * returns it; appId is not read. References taken earlier keep pointing at the old object and
     * its data.
     */
    public static ContactlessResult getInstance(int appId) {
        int i = 2 % 2;
        contactlessResult = new ContactlessResult();
        ContactlessResult result = contactlessResult;
        prevTick = (currentTick + 19) % 128;
        return result;
    }

    /**
     * Creates a result only when none is shared yet; otherwise it returns the existing one, which
     * may be the one installed by getInstance(int).
     */
    public static ContactlessResult getInstance() {
        int i = 2 % 2;
        currentTick = (prevTick + 69) % 128;
        if (contactlessResult == null) {
            contactlessResult = new ContactlessResult();
            currentTick = (prevTick + 15) % 128;
        }
        return contactlessResult;
    }

    static {
        nextTick = 1;
        prevTick = 0;
        currentTick = 1;
        contactlessResult = null;
        nextTick = (firstTick + 115) % 128;
        if (nextTick % 2 == 0) {
            Object o = null;
            o.hashCode();
            throw null;
        }
    }

    public TtpOutcome getFinalOutcome() {
        int i = 2 % 2;
        currentTick = (prevTick + 21) % 128;
        if (currentTick % 2 != 0) {
        } else {
            Object o = null;
            o.hashCode();
            throw null;
        }
        TtpOutcome ttpOutcome = finalOutcome;
        return ttpOutcome;
    }

    public void setFinalOutcome(TtpOutcome ttpOutcome) {
        int i = 2 % 2;
        prevTick = (currentTick + 7) % 128;
        finalOutcome = ttpOutcome;
        prevTick = (currentTick + 79) % 128;
    }

    /**
     * Returns the live result map, not a copy; tags listed in internalDataTags never appear here.
     */
    public HashMap<String, byte[]> getData() {
        int i = 2 % 2;
        currentTick = (prevTick + 51) % 128;
        if (currentTick % 2 == 0) {
            int i2 = 24 / 0;
        }
        HashMap<String, byte[]> hashMap = resultData;
        currentTick = (prevTick + 63) % 128;
        int i3 = currentTick;
        return hashMap;
    }

    /**
     * Each entry whose key is in internalDataTags goes into internalData, and every other entry
     * goes into resultData. Existing values under the same key are overwritten, and other keys are
     * kept. Example: entries keyed TtpTags.TTQ and an unlisted tag X put the TTQ value in
     * internalData and the X value in resultData. The parameter shadows the field, which is why
     * this.resultData is used, and a null argument fails at entrySet.
     */
    public void setData(HashMap<String, byte[]> resultData) {
        int i = 2 % 2;
        currentTick = (prevTick + 85) % 128;
        for (Map.Entry<String, byte[]> entry : resultData.entrySet()) {
            if (internalDataTags.contains(entry.getKey())) {
                this.internalData.put(entry.getKey(), entry.getValue());
                prevTick = (currentTick + 29) % 128;
            } else {
                this.resultData.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Returns the string last given to setError; it is null by default and clear does not reset
     * it.
     */
    @Deprecated
    public String getError() {
        int i = 2 % 2;
        currentTick = (prevTick + 91) % 128;
        if (currentTick % 2 == 0) {
            Object o = null;
            o.hashCode();
            throw null;
        }
        String str = error;
        currentTick = (prevTick + 117) % 128;
        return str;
    }

    @Deprecated
    protected void setError(String error) {
        int i = 2 % 2;
        prevTick = (currentTick + 25) % 128;
        if (prevTick % 2 != 0) {
            this.error = error;
            Object o = null;
            o.hashCode();
            throw null;
        }
        this.error = error;
        prevTick = (currentTick + 89) % 128;
    }

    /**
     * Returns the live internal map that setData fills with the listed tags.
     */
    public HashMap<String, byte[]> getInternalData() {
        int i = 2 % 2;
        prevTick = (currentTick + 121) % 128;
        HashMap<String, byte[]> internalData = this.internalData;
        prevTick = (currentTick + 27) % 128;
        return internalData;
    }

    /**
     * finalOutcome and error are not reset, so they carry over to the next transaction unless they
     * are set again.
     */
    public void clear() {
        int i = 2 % 2;
        prevTick = (currentTick + 107) % 128;
        resultData.clear();
        internalData.clear();
        command = null;
        status = null;
        prevTick = (currentTick + 119) % 128;
        if (prevTick % 2 != 0) {
            int i2 = 8 / 0;
        }
    }

    /**
     * Returns the stored copy itself, so changes made by the caller alter what later calls return;
     * null before setLastCommand or after clear.
     */
    public byte[] getLastApdu() {
        int i = 2 % 2;
        prevTick = (currentTick + 57) % 128;
        byte[] bArr = command;
        prevTick = (currentTick + 107) % 128;
        if (prevTick % 2 != 0) {
            int i2 = 4 / 0;
        }
        return bArr;
    }

    /**
     * Null before setLastSW or after clear.
     */
    public byte[] getLastSW() {
        int i = 2 % 2;
        prevTick = (currentTick + 9) % 128;
        if (prevTick % 2 != 0) {
            int i2 = 88 / 0;
        }
        return status;
    }

    /**
     * Copies into a new array, so later reuse of the caller's buffer does not change the stored
     * command; a null argument fails at length.
     */
    public void setLastCommand(byte[] lastCommand) {
        int i = 2 % 2;
        currentTick = (prevTick + 111) % 128;
        command = new byte[lastCommand.length];
        Utils.arrayCopy(lastCommand, (short) 0, command, (short) 0, (short) lastCommand.length);
        currentTick = (prevTick + 67) % 128;
        if (currentTick % 2 == 0) {
            Object o = null;
            o.hashCode();
            throw null;
        }
    }

    public void setLastSW(byte[] lastSW) {
        int i = 2 % 2;
        currentTick = (prevTick + 1) % 128;
        // the status word is the last two bytes of the response
        int offset = lastSW.length > 2 ? lastSW.length - 2 : 0;
        status = new byte[2];
        Utils.arrayCopy(lastSW, (short) offset, status, (short) 0, (short) 2);
        prevTick = (currentTick + 67) % 128;
        if (prevTick % 2 != 0) {
            int i2 = 80 / 0;
        }
    }
}
