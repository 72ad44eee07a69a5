/*
 * Checks DL/T 698.45 framing: the X.25 CRC-16, the header layout and HCS of a built get request, a
 * parse round trip, and the FCS catching a flipped bit. It also checks value encodings
 * (date_time_s and short bit strings) and how the parser reads DAR codes and A-XDR data out of
 * responses. Frames are built by Make698Frame from a Frame698 filled by frame() and parsed back by
 * Parser698.
 */
package com.evtevia.pda.hardware.protocol.p698;

import com.evtevia.pda.hardware.protocol.p698.bean698.DataItem698;
import com.evtevia.pda.hardware.protocol.p698.bean698.Frame698;
import com.evtevia.pda.hardware.protocol.p698.structure.StruUtils;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * DL/T 698.45 frame rules: CRC-16 (HCS/FCS), address field, APDU services, DAR, A-XDR data.
 */
public class Protocol698FrameTest {

    /**
     * A frame for the given service byte carrying one data item, addressed to meter 000000000001
     * with address type 00 and logical address 00.
     */
    private static Frame698 frame(byte service, DataItem698 item) {
        Frame698 frame = new Frame698();
        frame.setMeterComId("000000000001");
        frame.setMeterComIdType("00");
        frame.setLogiAdd("00");
        frame.setObjclassifi(service);
        frame.setDataItem698(new ArrayList<>(Collections.singletonList(item)));
        return frame;
    }

    @Test
    public void crc16IsX25() {
        // 0x906E is the standard CRC-16/X.25 check value for the ASCII digits 1 to 9.
        assertEquals(0x906E, CommUtils.crc16("123456789".getBytes(), 0, 9));
    }

    @Test
    public void getRequestFrameRoundTrips() {
        // Service 5 is a get request for OAD 4001 attribute 2.
        String hex = new Make698Frame().maker698(frame((byte) 5, new DataItem698("4001", "2")));
        // 68, L=0x17, C=43, AF=05 (6-byte single address), address low byte first, CA=00
        assertTrue(hex, hex.startsWith("68170043050100000000000" + "0"));
        assertTrue(hex, hex.endsWith("16"));
        byte[] bytes = CommUtils.hex2Binary(hex);
        // HCS covers bytes 1 to 11 (length, control, address type, six address bytes, client
        // address) and sits at bytes 12 and 13, low byte first.
        int hcs = CommUtils.crc16(bytes, 1, 11);
        assertEquals(hcs & 0xFF, bytes[12] & 0xFF);
        assertEquals(hcs >> 8, bytes[13] & 0xFF);
        // The parser must skip the FE preamble before the 68.
        Frame698 parsed = new Parser698().getFrame698(CommUtils.hex2Binary("FEFEFEFE" + hex));
        assertEquals("000000000001", parsed.getMeterComId());
        // Link user data is the APDU: get-request-normal (05 01), PIID 00, OAD 40010200 and 00 for
        // no time tag.
        assertEquals("0501004001020000", CommUtils.bytesToHexString(parsed.getLinkUserData()));
        // one flipped APDU bit breaks the FCS
        bytes[16] ^= 0x01;
        // A bad FCS makes getFrame698 return null, while parser698 still returns a frame whose
        // link user data is empty.
        assertNull(new Parser698().getFrame698(bytes));
        assertEquals(0, new Parser698().parser698(bytes).getLinkUserData().length);
    }

    @Test
    public void setRequestEncodesDateTimeS() {
        DataItem698 time = new DataItem698("4000", "2");
        time.setDataType("date_time_s");
        // Year 18 is two digits; the frame carries it as 0x07E8, 2024, after type tag 1C, with
        // month, day, hour, minute and second unchanged.
        time.setInputParam("18030F0A141E");
        String hex = new Make698Frame().maker698(frame((byte) 6, time));
        assertTrue(hex, hex.contains("06010040000200" + "1C07E8030F0A141E" + "00"));
    }

    @Test
    public void eightBitStringPadsOneHexDigitToOneByte() {
        // One byte count, then the input padded to two hex digits: "5" becomes 05.
        assertEquals("0105", bitString("BIT_STRING_8", "5"));
    }

    @Test
    public void sixteenBitStringPadsShortInputToTwoBytes() {
        // The input is left-padded to four hex digits after a byte count of 02: "5" becomes 0005
        // and "ABC" becomes 0ABC.
        assertEquals("020005", bitString("BIT_STRING_16", "5"));
        assertEquals("020ABC", bitString("BIT_STRING_16", "ABC"));
    }

    /** The hex of a bit-string item with the given input, as a frame carries it. */
    private static String bitString(String type, String input) {
        DataItem698 bits = new DataItem698("4000", "2");
        bits.setDataType(type);
        bits.setInputParam(input);
        return CommUtils.bytesToHexString(StruUtils.assValue(bits));
    }

    @Test
    public void darOfResponses() {
        Parser698 parser = new Parser698();
        // parserLinkData returns the DAR of a set response: 00 gives 0 and 0F gives 15.
        assertEquals(0, parser.parserLinkData("8601004000020000" + "0000"));
        assertEquals(15, parser.parserLinkData("860100400002000F" + "0000"));
        assertEquals("密码错/未授权", parser.paser698Dar("0F"));
        // In a get response, result choice 00 is followed by the DAR byte, here 06.
        assertEquals(6, parser.parserLinkData("85010040010200" + "0006" + "0000"));
        // Empty link data gives -1.
        assertEquals(-1, parser.parserLinkData(""));
    }

    @Test
    public void decodesResponseData() {
        Parser698 parser = new Parser698();
        // Parsing no bytes still yields a Frame698, reused here as a holder for hand-made link
        // data.
        Frame698 read = new Parser698().parser698(new byte[0]);
        // Result choice 01 holds data: an octet string (09) of 6 bytes whose hex becomes the
        // item's value.
        read.setLinkUserData(CommUtils.hex2Binary("85010040010200" + "01" + "0906000000000001" + "0000"));
        // The count tells parseReadCurrent how many result records to read.
        read.setOptCount((byte) 1);
        parser.parseReadCurrent(read);
        assertEquals("40010200", read.getDataItem698().get(0).getOad());
        assertEquals("000000000001", read.getDataItem698().get(0).getUpValue());

        Frame698 energy = new Frame698();
        // An array (01) of 2 elements, each a double-long-unsigned (06): 0x64 is 100 and 0x3E8 is
        // 1000.
        energy.setLinkUserData(CommUtils.hex2Binary("85010000100200" + "01" + "0102" + "0600000064" + "06000003E8" + "0000"));
        parser.parseDongJie(energy);
        List<DataItem698> items = energy.getDataItem698();
        assertEquals(2, items.size());
        assertEquals("100", items.get(0).getUpValue());
        assertEquals("1000", items.get(1).getUpValue());
    }
}
