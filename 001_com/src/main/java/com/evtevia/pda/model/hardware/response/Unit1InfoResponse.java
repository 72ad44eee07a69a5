/*
 * Plain bean holding three response values, an int CODE, a string INTENT_ID and an int HW_CODE,
 * each read and written only through its getter and setter pair.
 */
package com.evtevia.pda.model.hardware.response;

public class Unit1InfoResponse {

        private int CODE;
        private String INTENT_ID;
        private int HW_CODE;

        public int getCODE() {
            return CODE;
        }

        public void setCODE(int CODE) {
            this.CODE = CODE;
        }

        public String getINTENT_ID() {
            return INTENT_ID;
        }

        public void setINTENT_ID(String INTENT_ID) {
            this.INTENT_ID = INTENT_ID;
        }

        public int getHW_CODE() {
            return HW_CODE;
        }

        public void setHW_CODE(int HW_CODE) {
            this.HW_CODE = HW_CODE;
        }
}
