/*
 * Checks Frame698 parsing and building and the APDU parsers on hex strings. A parsed frame must
 * rebuild to the same hex, split-frame fields must survive a build and a parse, and damaged input
 * must give a nonzero parseCode; parseCode 0 means success throughout.
 */
package com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.apdu.APDUParser;
import com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.apdu.ActionAPDUParser;
import com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.apdu.GetAPDUParser;

import org.junit.Test;

public class Frame698Test {
    // GET-Request-Normal of the meter address (4001 0200) to the wildcard address
    private static final String READ_ADDRESS = "68170043" + "45AAAAAAAAAAAA10" + "DA5F" + "05010040010200" + "00" + "ED0316";

    @Test
    public void parsesAndRebuildsAStandardFrame() {
        // The four leading FE bytes are dropped on parse, because the rebuilt frame below equals
        // READ_ADDRESS without them.
        Frame698.Parser parser = new Frame698().parse("FEFEFEFE" + READ_ADDRESS);
        assertEquals(0, parser.parseCode);
        assertEquals("0501004001020000", parser.getLinkDataStr());
        assertEquals(READ_ADDRESS, parser.reBuild().toHexString());
    }

    @Test
    public void splitFramesCarryStatusAndNumber() {
        Frame698 frame = new Frame698().newBuilder().setServerAddress("000012345678", 0)
                .setFrameSeparateStatus(2).setFrameSeparateNumber(3).setLinkDataStr("0501").build();
        Frame698.Parser parser = new Frame698.Parser(frame.toHexString());
        assertEquals(0, parser.parseCode);
        // getFrameSeparateCode is 1 on a split frame and 0 once setFrameSeparate(false) rebuilds
        // it as a whole frame.
        assertEquals(1, parser.getFrameSeparateCode());
        assertEquals(2, parser.getFrameSeparateStatus());
        assertEquals(3, parser.getFrameSeparateNumber());
        assertEquals("000012345678", parser.getServerAddress());
        String whole = frame.newBuilder().setFrameSeparate(false).build().toHexString();
        assertEquals(0, new Frame698.Parser(whole).getFrameSeparateCode());
    }

    @Test
    public void damagedFramesAreRejected() {
        // Changing the link data gives code 4 and changing the group after the address gives code
        // 3, so parseCode tells which check failed; a truncated frame only needs to fail.
        assertEquals(4, new Frame698.Parser(READ_ADDRESS.replace("0501004001", "0501004002")).parseCode);
        assertEquals(3, new Frame698.Parser(READ_ADDRESS.replace("DA5F", "DA5E")).parseCode);
        assertNotEquals(0, new Frame698.Parser(READ_ADDRESS.substring(0, 30)).parseCode);
    }

    @Test
    public void apduParsers() {
        // meter time 2024-06-15 08:30:05 as date_time_s
        GetAPDUParser get = new GetAPDUParser("850100" + "40000200" + "01" + "1C07E8060F081E05" + "0000");
        assertEquals(0, get.parseCode);
        assertEquals("2024-06-15 08:30:05", get.toFormatString());
        // structure of a long-unsigned and a double-long
        assertEquals("[258,-2]", new GetAPDUParser("850100" + "20000200" + "01" + "0202" + "120102" + "05FFFFFFFE").toFormatString());
        assertEquals(APDUParser.ParseResult.ERROR_DAR, new GetAPDUParser("850100" + "40000200" + "00" + "06").parseCode);
        assertEquals(0, new ActionAPDUParser("870100" + "80008100" + "00" + "00").parseCode);
        // A response that starts with 85, as in the GET tests above, is refused by the ACTION
        // parser as not matching.
        assertEquals(APDUParser.ParseResult.ERROR_PARSER_NOT_MATCH, new ActionAPDUParser("850100").parseCode);
    }
}
