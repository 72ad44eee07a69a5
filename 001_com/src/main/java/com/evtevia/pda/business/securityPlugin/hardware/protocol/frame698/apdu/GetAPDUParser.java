/*
 * Parses a 698 GET-Response-Normal from hex inside the constructor. After the 85 01 tag and the
 * PIID it reads the OAD. It then reads either a DAR, which is reported as ERROR_DAR with data set
 * to "DAR:n", or the Data.
 */
package com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.apdu;

/**
 * GET-Response-Normal (85 01 PIID A-ResultNormal): OAD then 01 Data or 00 DAR.
 */
public class GetAPDUParser extends APDUParser {
    private String oad;
    private String data;

    public GetAPDUParser(String hex) {
        super(hex);
        try {
            if (takeInt(1) != 0x85 || takeInt(1) != 0x01) {
                parseCode = ParseResult.ERROR_PARSER_NOT_MATCH;
                return;
            }
            take(1);
            oad = take(4);
            // A choice byte of 0 means the result is a DAR; any other value is taken to mean Data
            // follows.
            if (takeInt(1) == 0) {
                data = "DAR:" + takeInt(1);
                parseCode = ParseResult.ERROR_DAR;
                return;
            }
            data = takeData();
        } catch (RuntimeException e) {
            // data stays null when the error happens before data is assigned.
            parseCode = ParseResult.ERROR_FORMAT;
        }
    }

    public String getOad() {
        return oad;
    }

    @Override
    public String toFormatString() {
        return data;
    }
}
