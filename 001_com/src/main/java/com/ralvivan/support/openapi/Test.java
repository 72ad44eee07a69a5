/*
 * Runs one read sequence on a StUhf reader: get the model D2 instance and init it, take its
 * model-specific interrogator, build an access password of four zero bytes, request an
 * iso18k6cRead of the TID bank with arguments 0 and 4, then uninit.
 */
package com.ralvivan.support.openapi;

public class Test {
    public void test(){

        StUhf uhf = StUhf.getUhfInstance(StUhf.InterrogatorModel.InterrogatorModelD2);
        uhf.init();
        StUhf.InterrogatorModelDs.InterrogatorModelD2 interrogator = uhf.getInterrogatorAs(StUhf.InterrogatorModelDs.InterrogatorModelD2.class);
        StUhf.AccessPassword m = StUhf.AccessPassword.getNewInstance(
                (byte) 0, (byte) 0,
                (byte) 0, (byte) 0
        );
        // Both callbacks are empty, so tag results and failures are discarded.
        StUhf.InterrogatorModelDs.UmdOnIso18k6cRead caller = new StUhf.InterrogatorModelDs.UmdOnIso18k6cRead() {
            @Override
            public void onFailed(StUhf.InterrogatorModelDs.UmdErrorCode umdErrorCode) {

            }

            @Override
            public void onTagRead(int countOfRead, StUhf.UII uii, byte[] pc, StUhf.InterrogatorModelDs.UmdFrequencyPoint frequencyPoint, Integer rrsi, int antennaPortNumber) {

            }
        };
        interrogator.iso18k6cRead(m, StUhf.Bank.TID, 0,
                4, caller);
        // uninit is called straight after the read request returns.
        uhf.uninit();
    }
}
