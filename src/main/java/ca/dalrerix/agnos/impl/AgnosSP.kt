/*
 * Wraps the native library "agnos", loaded when the companion object is first initialised, behind
 * two entry points. init hands a path and parameter bytes to native a1. dispatch sends a
 * module/command pair and an input byte array to native a2 and returns its reply, which may be
 * null. The config IDs and the payment commands share numeric values (both start at 0x00), so the
 * Module passed alongside decides how a Command ID is read.
 */
package ca.dalrerix.agnos.impl

class AgnosSP {

    enum class Module private constructor(val ID: Int) {
        ASP_MODULE_STACK(0x20),
        ASP_MODULE_CONFIG(0x21),
        ASP_MODULE_PAYMENT(0x22)
    }

    enum class Command private constructor(val ID: Int) {

        ASP_CFG_ID_L2_CFG(0x00),
        ASP_CFG_ID_TERMINAL(0x80),
        ASP_CFG_ID_CONTACT(0x81),
        ASP_CFG_ID_CONTACTLESS(0x82),
        ASP_CFG_ID_CAKEYS(0x83),
        ASP_CFG_ID_REVOK(0x84),
        ASP_CFG_ID_DRL_VISA(0x93),
        ASP_CFG_ID_DRL_AMEX(0x94),
        ASP_CFG_ID_RUPAY_KEYS(0x95),
        ASP_CFG_ID_EXCEPTION(0xa0),
        ASP_CFG_ID_PURE_RTVL_TMPL(0xa1),
        ASP_CFG_ID_PURE_UPDT_TMPL(0xa2),
        ASP_CFG_ID_PURE_TERM_TRX(0xa3),

        ASP_PAY_CMD_GET_VERSION(0x00),
        ASP_PAY_CMD_SET_PARAMS(0x01),
        ASP_PAY_CMD_GET_PARAMS(0x02),
        ASP_PAY_CMD_START_TXN(0x03),
        ASP_PAY_CMD_COMPLETE_TXN(0x04),
        ASP_PAY_CMD_RESUME_TXN(0x05),
        ASP_PAY_CMD_STOP_TXN(0x06),
        ASP_PAY_CMD_CLOSE_TXN(0x07),
        ASP_PAY_CMD_SET_DATA(0x08),
        ASP_PAY_CMD_GET_DATA(0x09),
        ASP_PAY_CMD_CALLBACK(0x0a)
    }

    fun init(path: String, params: Array<Byte>) {
        a1(path, params)
    }

    fun dispatch(mod: Module, cmd: Command, input: Array<Byte>): Array<Byte>? {
        return a2(mod, cmd, input)
    }

    private external fun a1(path: String, params: Array<Byte>)
    private external fun a2(mod: Module, cmd: Command, input: Array<Byte>): Array<Byte>?

    companion object {

        var callCount = 0
        // Refreshes the cache only when callCount modulo 9234781 is 0: on the first call (count 0)
        // and then on every 9234781st call. All other calls return cachedThreadId unchanged.
        fun currentThreadId(): Int {
            val callMod = callCount % 9234781
            callCount++
            if (callMod == 0) {
                cachedThreadId = android.os.Process.myTid()
            }
            return cachedThreadId
        }
        init {
            System.loadLibrary("agnos")
        }

        var cachedThreadId = 0

    }
}
