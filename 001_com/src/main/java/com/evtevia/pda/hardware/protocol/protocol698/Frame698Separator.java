/*
 * Reassembles one reply split across several 698 frames. parse decodes each hex frame, keeps the
 * link data of valid fragments by fragment number, and joins them in number order into
 * linkDataStr. The Frame698 used here is the securityPlugin parser, not bean698.Frame698.
 */
package com.evtevia.pda.hardware.protocol.protocol698;

import com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.Frame698;

/**
 * 698分帧合并: joins the link data of the fragments of one reply, taken in fragment-number order.
 */
public class Frame698Separator {
    private String linkDataStr = "";

    public Frame698Separator parse(String[] frames) {
        String[] parts = new String[frames.length];
        int count = 0;
        for (String hex : frames) {
            Frame698.Parser parser = new Frame698.Parser(hex);
            // Skips frames that fail to parse, frames whose separate code is not 1, and frames
            // whose status is 2.
            if (parser.parseCode == 0 && parser.getFrameSeparateCode() == 1 && parser.getFrameSeparateStatus() != 2) {
                int number = parser.getFrameSeparateNumber();
                // parts has one slot per input frame, so fragment numbers at or above the frame
                // count are dropped. A repeated number keeps the later frame.
                if (number < parts.length) {
                    parts[number] = parser.getLinkDataStr();
                    // count ends up one past the highest fragment number kept.
                    count = Math.max(count, number + 1);
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Missing numbers are skipped without error, so a gap yields shorter link data rather
            // than a failure.
            if (parts[i] != null) {
                sb.append(parts[i]);
            }
        }
        // Each call replaces the previous result; if no fragment is valid the result is "".
        linkDataStr = sb.toString();
        return this;
    }

    public String getLinkDataStr() {
        return linkDataStr;
    }
}
