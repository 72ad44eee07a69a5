/*
 * Parses a 698 ACTION-Response-Normal from hex inside the constructor. A wrong tag, a non-zero DAR
 * or a malformed input sets parseCode and ends the parse early. getOmd returns the method
 * descriptor, and toFormatString returns the optional data, which stays "" when it is absent.
 */
package com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.apdu;

/**
 * ACTION-Response-Normal (87 01 PIID OMD DAR OPTIONAL Data).
 */
public class ActionAPDUParser extends APDUParser {
    private String omd;
    private int dar;
    private String data = "";

    public ActionAPDUParser(String hex) {
        super(hex);
        try {
            if (takeInt(1) != 0x87 || takeInt(1) != 0x01) {
                parseCode = ParseResult.ERROR_PARSER_NOT_MATCH;
                return;
            }
            // Per the layout above, this is the PIID byte that follows the 87 01 tag, and it is
            // skipped.
            take(1);
            omd = take(4);
            dar = takeInt(1);
            if (dar != 0) {
                parseCode = ParseResult.ERROR_DAR;
                return;
            }
            // The optional-data flag is read only while input remains. A flag other than 1 leaves
            // data as "".
            if (pos < hex.length() && takeInt(1) == 1) {
                data = takeData();
            }
        } catch (RuntimeException e) {
            // Any RuntimeException thrown while reading is reported as ERROR_FORMAT instead of
            // propagating to the caller.
            parseCode = ParseResult.ERROR_FORMAT;
        }
    }

    public String getOmd() {
        return omd;
    }

    @Override
    public String toFormatString() {
        return data;
    }
}
