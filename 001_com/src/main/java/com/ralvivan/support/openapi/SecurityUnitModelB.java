/*
 * Public single-instance front end that passes init, uninit, send and reply parsing to the shared
 * SecurityUnitWorker. It also defines the reply types: ErrorCode maps pairs of status bytes to
 * named outcomes, and Result pairs one of those codes with the payload.
 */
package com.ralvivan.support.openapi;

import com.ralvivan.iot.support.su.SecurityUnitWorker;
import com.zalroria.iot.support.util.Transceiver;

public class SecurityUnitModelB {

    private SecurityUnitWorker worker;
    private static SecurityUnitModelB Singlton;

    private SecurityUnitModelB() {
        worker = SecurityUnitWorker.getInstance();
    }
    public static SecurityUnitModelB getInstance(){
        if (Singlton == null) {
            Singlton = new SecurityUnitModelB();
        }
        return Singlton;
    }


    public boolean init(Transceiver transceiver) {
        return worker.init(transceiver);
    }
    public void uninit() {
        worker.uninit();
    }
    /**
     * Passes through whatever worker.send returns, which is null in the shown worker; replies are
     * decoded through getResponeData instead.
     */
    public SecurityUnitModelB.Result send(byte cla, byte ins, byte p1,
                                            byte p2, byte[] data){
        return worker.send(cla,ins,p1,p2,data);
    }
    /**
     * resData must be the inner reply frame starting with 0x55; a malformed frame or a failed LRC
     * check gives null.
     */
    public SecurityUnitModelB.Result getResponeData(byte[] resData){
        return worker.parseResponse(resData);
    }


    /**
     * Each constant is the pair of status bytes found at indexes 1 and 2 of a reply; 0x90 0x00
     * means success.
     */
    public enum ErrorCode {
        success((byte) 0x90, (byte) 0x00),
        error_LRC((byte) 0x6E, (byte) 0xF1),
        error_CLA((byte) 0x6E, (byte) 0xF2),
        error_INS((byte) 0x6E, (byte) 0xF3),
        error_P1((byte) 0x6E, (byte) 0xF4),
        error_P2((byte) 0x6E, (byte) 0xF5),
        error_LEN((byte) 0x6E, (byte) 0xF6),
        error_BOOT((byte) 0x6E, (byte) 0xF7),
        error_SEND_LEN((byte) 0x6E, (byte) 0xF8),
        error_INTERVAL((byte) 0x6E, (byte) 0xF9),
        error_UNKNOWN((byte) 0xFF, (byte) 0xFF);

        ErrorCode(byte sw1, byte sw2) {
            this.sw1 = sw1;
            this.sw2 = sw2;
        }

        private byte sw1;
        private byte sw2;

        /**
         * Linear search over all constants; any pair that matches none, and also 0xFF 0xFF, maps
         * to error_UNKNOWN, so this never returns null.
         */
        public static ErrorCode ValueOf(byte sw1, byte sw2) {
            for (ErrorCode code : ErrorCode.values()) {
                if (code.sw1 == sw1 && code.sw2 == sw2)
                    return code;
            }
            return ErrorCode.error_UNKNOWN;
        }

    }

    /**
     * data is null whenever code is not success; getData returns the stored array itself.
     */
    public static class Result {
        ErrorCode code;
        byte[] data;

        public Result(ErrorCode code, byte[] data) {
            this.code = code;
            this.data = data;
        }

        public ErrorCode getCode() {
            return code;
        }

        public byte[] getData() {
            return data;
        }
    }


}
