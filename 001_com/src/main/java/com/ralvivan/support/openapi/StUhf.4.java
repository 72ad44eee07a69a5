package com.ralvivan.support.openapi;

import com.ralvivan.iot.support.openapi.uhf.UhfF;
import com.ralvivan.MacError;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class StUhf
{

    /**
     * Tag access password of exactly four bytes, stored in the order given.
     */
    public static final class AccessPassword extends Password {

        /**
         * Private so that instances come only from the factories below. A fresh array is always
         * built from the four bytes, so a later change to a caller's array does not alter the
         * password.
         */
        private AccessPassword(byte b1, byte b2, byte b3, byte b4) {
            super(new byte[]{b1, b2, b3, b4});
        }

        public static AccessPassword getNewInstance(byte b1, byte b2, byte b3, byte b4) {
            return new AccessPassword(b1, b2, b3, b4);
        }

        /**
         * A null array throws NullPointerException. Any length other than 4 throws
         * IllegalArgumentException. For example, {0x01, 0x02, 0x03, 0x04} gives a password whose
         * bytes are in that same order.
         */
        public static AccessPassword getNewInstance(byte[] bytes) {
            if (bytes == null) throw new NullPointerException("AccessPassword cannt be build by null");
            if (bytes.length != 4) throw new IllegalArgumentException("bytes's length must be 4");
            return new AccessPassword(bytes[0], bytes[1], bytes[2], bytes[3]);
        }

        /**
         * Lets code that only holds a Password tell which kind of password it has.
         */
        @Override
        public Password.Type getType() {
            return Password.Type.AccessPassword;
        }
    }

    /**
     * Entry point that forwards tag operations to UhfF and translates between its types and the
     * types in this class.
     */
    public static final class InterrogatorModelF {

        /**
         * Converts this package's password and bank into UhfF types, runs the write on the UhfF
         * singleton, and copies the result back into this package's result type. A null aPassword
         * or bank fails with NullPointerException before anything is written.
         */
        public UmfResults.ResultOfWriting writeDataToSingleTag(AccessPassword aPassword, Bank bank, int address, byte[] newWords) {
            UhfF.UmfResults.ResultOfWriting resultOfWriting
                    = UhfF.getInstance().writeDataToSingleTag(
                    UhfF.AccessPassword.getNewInstance(aPassword.getBytes()),
                    UhfF.Bank.ValueOf(bank.getByte()),
                    address,
                    newWords
            );
            // A null result from UhfF is returned as null, not turned into a failed result.
            if (resultOfWriting == null) return null;
            return new UmfResults.ResultOfWriting(
                    resultOfWriting.isSuccessful(),
                    resultOfWriting.getWrittenWordsNum(),
                    (resultOfWriting.getUii() != null) ? UII.getNewInstanceByBytes(
                            resultOfWriting.getUii().getBytes(), 0)
                            : null
            );
        }

        /**
         * Public mirror of MacError, one constant per MacError value, plus OperationInterrupted,
         * which has no MacError counterpart. Each constant keeps the MacError it stands for so the
         * reverse lookup below can be built.
         */
        public static enum UmfErrorCode {
            OperationInterrupted((MacError) null),
            Success(MacError.MACERR_SUCCESS),
            CsmErrUnknownCmd(MacError.CSM_ERR_UNKNOWNCMD),
            CsmErrPreExecProc(MacError.CSM_ERR_PREEXECPROC),
            CsmErrPostExecProc(MacError.CSM_ERR_POSTEXECPROC),
            CsmErrBadEngTestSubCmd(MacError.CSM_ERR_BADENGTESTSUBCMD),
            CsmErrMbpRdAddr(MacError.CSM_ERR_MBPRDADDR),
            CsmErrMbpWrAddr(MacError.CSM_ERR_MBPWRADDR),
            CsmErrSubSysInitCpu(MacError.CSM_ERR_SUBSYSINIT_CPU),
            CsmErrSubSysInitDbg(MacError.CSM_ERR_SUBSYSINIT_DBG),
            CsmErrSubSysInitCsm(MacError.CSM_ERR_SUBSYSINIT_CSM),
            CsmErrSubSysInitOemCfg(MacError.CSM_ERR_SUBSYSINIT_OEMCFG),
            CsmErrSubSysInitHostIf(MacError.CSM_ERR_SUBSYSINIT_HOSTIF),
            CsmErrSubSysInitTilIf(MacError.CSM_ERR_SUBSYSINIT_TILIF),
            CsmErrSubSysInitBist(MacError.CSM_ERR_SUBSYSINIT_BIST),
            CsmErrSubSysInitGpio(MacError.CSM_ERR_SUBSYSINIT_GPIO),
            CsmErrSubSysInitRftc(MacError.CSM_ERR_SUBSYSINIT_RFTC),
            CsmErrSubSysInitProt(MacError.CSM_ERR_SUBSYSINIT_PROT),
            CsmErrProtSchedUnkSt(MacError.CSM_ERR_PROTSCHED_UNKST),
            CsmErrProtSchedAmBant(MacError.CSM_ERR_PROTSCHED_AMBANT),
            CsmErrProtSchedNoDesc(MacError.CSM_ERR_PROTSCHED_NODESC),
            CsmErrProtSchedPortDef(MacError.CSM_ERR_PROTSCHED_PORTDEF),
            CsmErrProtSchedNoFrqCh(MacError.CSM_ERR_PROTSCHED_NOFRQCH),
            CsmErrProtSchedBadRegion(MacError.CSM_ERR_PROTSCHED_BADREGION),
            CsmErrProtSchedBadFTime(MacError.CSM_ERR_PROTSCHED_BADFTIME),
            CsmErrProtSchedFTUNETO(MacError.CSM_ERR_PROTSCHED_FTUNETO),
            CsmErrSubSysInitOemHwOpts(MacError.CSM_ERR_SUBSYSINIT_OEMHWOPTS),
            CsmErrSubSysInitNvMemUpd(MacError.CSM_ERR_SUBSYSINIT_NVMEMUPD),
            CsmErrBadResetKey(MacError.CSM_ERR_BAD_RESET_KEY),
            CsmErrDevResetFailed(MacError.CSM_ERR_DEV_RESET_FAILED),
            CsmErrNvMemUpdAbortMacErrNo(MacError.CSM_ERR_NVMEMUPD_ABORT_MACERRNO),
            CsmErrNvMemUpdIntMemBnds(MacError.CSM_ERR_NVMEMUPD_INT_MEMBNDS),
            CsmErrNvMemUpdEntryKey(MacError.CSM_ERR_NVMEMUPD_ENTRYKEY),
            CsmErrNvMemUpdNvFlush(MacError.CSM_ERR_NVMEMUPD_NVFLUSH),
            CsmErrNvMemUpdWrVerFail(MacError.CSM_ERR_NVMEMUPD_WRVERFAIL),
            CsmErrInvalStartChan(MacError.CSM_ERR_INVAL_START_CHAN),
            CsmErrProtSchedUnkAlgo(MacError.CSM_ERR_PROTSCHED_UNK_ALGO),
            CsmErrInvalPwrMode(MacError.CSM_ERR_INVAL_PWRMODE),
            CsmErrPwrModeCorrupt(MacError.CSM_ERR_PWRMODE_CORRUPT),
            CsmErrNvMemUpdTxFail(MacError.CSM_ERR_NVMEMUPD_TXFAIL),
            CsmErrNvMemUpdUpdBounds(MacError.CSM_ERR_NVMEMUPD_UPD_BOUNDS),
            CsmErrNvMemUpdUnknown(MacError.CSM_ERR_NVMEMUPD_UNKNOWN),
            CsmErrNvMemUpdRxTO(MacError.CSM_ERR_NVMEMUPD_RXTO),
            CsmErrGpioNotAvail(MacError.CSM_ERR_GPIO_NOTAVAIL),
            CsmErrAntNotAvail(MacError.CSM_ERR_ANT_NOTAVAIL),
            CsmErrCmdNotAvailable(MacError.CSM_ERR_CMDNOTAVAILABLE),
            CsmErrNoCordicDef(MacError.CSM_ERR_NOCORDICDEF),
            CsmErrSubSysInitDebug(MacError.CSM_ERR_SUBSYSINIT_DEBUG),
            CsmErrSubSysInitTrace(MacError.CSM_ERR_SUBSYSINIT_TRACE),
            CsmErrBuildTargetDeviceMismatch(MacError.CSM_ERR_BUILD_TARGET_DEVICE_MISMATCH),
            CsmErrDiagnostics(MacError.CSM_ERR_DIAGNOSTICS),
            CsmErrSubSysInitHostIfRegsInit(MacError.CSM_ERR_SUBSYSINIT_HOSTIFREGS_INIT),
            CsmErrSubSysInitHandshake(MacError.CSM_ERR_SUBSYSINIT_HANDSHAKE),
            CsmErrNvMemUpdInvalidMode(MacError.CSM_ERR_NVMEMUPD_INVALID_MODE),
            CsmErrInvalidCmdWhileInCritError(MacError.CSM_ERR_INVALID_CMD_WHILE_IN_CRIT_ERROR),
            CsmErrCriticalErrorUnknown(MacError.CSM_ERR_CRITICAL_ERROR_UNKNOWN),
            RESERVED_0x0101(MacError.RESERVED_0x0101),
            HostIfErrUsbDesc(MacError.HOSTIF_ERR_USBDESC),
            HostIfErrUsbDescIdx(MacError.HOSTIF_ERR_USBDESCIDX),
            HostIfErrUsbTxEp0(MacError.HOSTIF_ERR_USBTXEP0),
            RESERVED_0x0105(MacError.RESERVED_0x0105),
            HostIfErrUsbRxBuffSz(MacError.HOSTIF_ERR_USBRXBUFFSZ),
            HostIfErrRxUnknown(MacError.HOSTIF_ERR_RXUNKNOWN),
            HostIfErrTxUnknown(MacError.HOSTIF_ERR_TXUNKNOWN),
            HostIfErrBadIfState(MacError.HOSTIF_ERR_BADIFSTATE),
            RESERVED_0x010A(MacError.RESERVED_0x010A),
            HostIfErrRegAddr(MacError.HOSTIF_ERR_REGADDR),
            RESERVED_0x010C(MacError.RESERVED_0x010C),
            HostIfErrUsbDescInit(MacError.HOSTIF_ERR_USBDESCINIT),
            HostIfErrSelectorBnds(MacError.HOSTIF_ERR_SELECTORBNDS),
            RESERVED_0x010F(MacError.RESERVED_0x010F),
            HostIfErrPktAlign(MacError.HOSTIF_ERR_PKTALIGN),
            HostIfErrBadRawMode(MacError.HOSTIF_ERR_BADRAWMODE),
            HostIfErrUnkLnkState(MacError.HOSTIF_ERR_UNKLNKSTATE),
            HostIfErrUnkUsbSetup(MacError.HOSTIF_ERR_UNKUSBSETUP),
            HostIfErrUartRxBuffSz(MacError.HOSTIF_ERR_UARTRXBUFFSZ),
            HostIfErrRawModeCtl(MacError.HOSTIF_ERR_RAWMODECTL),
            HostIfErrUnkHostIf(MacError.HOSTIF_ERR_UNKHOSTIF),
            HostIfErrUnkRegStd(MacError.HOSTIF_ERR_UNKREGSTD),
            HostIfErrDebugId(MacError.HOSTIF_ERR_DEBUGID),
            HostIfErrDebugOverFlow(MacError.HOSTIF_ERR_DEBUGOVERFLOW),
            HostIfErrRegReadOnly(MacError.HOSTIF_ERR_REGREADONLY),
            HostIfErrRegWriteOnly(MacError.HOSTIF_ERR_REGWRITEONLY),
            HostIfErrBadRegionInitValues(MacError.HOSTIF_ERR_BADREGIONINITVALUES),
            HostIfErrInvalidEngtestArg(MacError.HOSTIF_ERR_INVALIDENGTESTARG),
            HostIfErrInvalidSetFreqArg(MacError.HOSTIF_ERR_INVALIDSETFREQARG),
            HostIfErrInvalidRssiFiltering(MacError.HOSTIF_ERR_INVALID_RSSI_FILTERING),
            HostIfErrInvalidTagAccCnt(MacError.HOSTIF_ERR_INVALID_TAGACC_CNT),
            HostIfErrInvalidBwMode(MacError.HOSTIF_ERR_INVALID_BW_MODE),
            HostIfErrOemMacRegInitCtrlError(MacError.HOSTIF_ERR_OEM_MAC_REG_INIT_CTRL_ERROR),
            HostIfErrOemMacRegInitWriteError(MacError.HOSTIF_ERR_OEM_MAC_REG_INIT_WRITE_ERROR),
            ProtocolErrTruncationUnsupported(MacError.PROTOCOL_ERR_TRUNCATION_UNSUPPORTED),
            RftcErrBadFrqChan(MacError.RFTC_ERR_BADFRQCHAN),
            RftcErrBadHopMode(MacError.RFTC_ERR_BADHOPMODE),
            RftcErrPllFailedToLock(MacError.RFTC_ERR_PLLFAILEDTOLOCK),
            RftcErrXcvrAdcTimedOut(MacError.RFTC_ERR_XCVRADC_TIMEDOUT),
            RftcErrFiltTuneTimeout(MacError.RFTC_ERR_FILTTUNE_TIMEOUT),
            RftcErrAmbientTempTooHot(MacError.RFTC_ERR_AMBIENTTEMPTOOHOT),
            RftcErrXcvrTempTooHot(MacError.RFTC_ERR_XCVRTEMPTOOHOT),
            RftcErrPaTempTooHot(MacError.RFTC_ERR_PATEMPTOOHOT),
            RftcErrPaDeltaTempTooBig(MacError.RFTC_ERR_PADELTATEMPTOOBIG),
            RftcErrRevPwrLevTooHigh(MacError.RFTC_ERR_REVPWRLEVTOOHIGH),
            RftcErrBadIflnaGain(MacError.RFTC_ERR_BADIFLNAGAIN),
            RftcErrTxRfBitFailed(MacError.RFTC_ERR_TXRF_BIT_FAILED),
            RftcErrTxRfByteFailed(MacError.RFTC_ERR_TXRF_BYTE_FAILED),
            RftcErrTxRfEotFailed(MacError.RFTC_ERR_TXRF_EOT_FAILED),
            RftcErrTxRfPreamFailed(MacError.RFTC_ERR_TXRF_PREAM_FAILED),
            RftcErrTxRfFsyncFailed(MacError.RFTC_ERR_TXRF_FSYNC_FAILED),
            RftcErrRxRfIsrTimeout(MacError.RFTC_ERR_RXRF_ISR_TIMEOUT),
            RftcErrInvalidLinkParms(MacError.RFTC_ERR_INVALIDLINKPARMS),
            RftcErrRxRfInterPktTimeout(MacError.RFTC_ERR_RXRF_INTERPKTTIMEOUT),
            RftcErrNoLinkProfHdr(MacError.RFTC_ERR_NO_LINKPROFHDR),
            RftcErrProfileInvalid(MacError.RFTC_ERR_PROFILE_INVALID),
            RftcErrDbmValOutOfRange(MacError.RFTC_ERR_DBMVALOUTOFRANGE),
            RftcErrFwdPwrLevTooHigh(MacError.RFTC_ERR_FWDPWRLEVTOOHIGH),
            RftcErrNoGrossPwrEntry(MacError.RFTC_ERR_NO_GROSSPWRENTRY),
            RftcErrTargetPwrTooHigh(MacError.RFTC_ERR_TARGETPWRTOOHIGH),
            RESERVED_0x0318(MacError.RESERVED_0x0318),
            RftcErrAntennaDisconnected(MacError.RFTC_ERR_ANTENNADISCONNECTED),
            RftcErrUnrecHwOptFormat(MacError.RFTC_ERR_UNREC_HWOPTFORMAT),
            RftcErrHwOptBadFwdPwrOpt(MacError.RFTC_ERR_HWOPT_BADFWDPWROPT),
            RftcErrHwOptBadRevPwrOpt(MacError.RFTC_ERR_HWOPT_BADREVPWROPT),
            RftcErrHwOptBadDrmFiltOpt(MacError.RFTC_ERR_HWOPT_BADDRMFILTOPT),
            RftcErrHwOptBadAmbTempOpt(MacError.RFTC_ERR_HWOPT_BADAMBTEMPOPT),
            RftcErrHwOptBadPaTempOpt(MacError.RFTC_ERR_HWOPT_BADPATEMPOPT),
            RftcErrHwOptBadXcvrTempOpt(MacError.RFTC_ERR_HWOPT_BADXCVRTEMPOPT),
            RftcErrHwOptBadAntSensOpt(MacError.RFTC_ERR_HWOPT_BADANTSENSOPT),
            RftcErrBadIfLnaAgcRange(MacError.RFTC_ERR_BADIFLNAAGCRANGE),
            RftcErrLprofBadSelector(MacError.RFTC_ERR_LPROFBADSELECTOR),
            RftcErrBadXcvrAddr(MacError.RFTC_ERR_BADXCVRADDR),
            RftcErrXcvrAddrNotInList(MacError.RFTC_ERR_XCVRADDRNOTINLIST),
            RftcErrBadRflnaGainReq(MacError.RFTC_ERR_BAD_RFLNA_GAIN_REQ),
            RftcErrBadIflnaGainReq(MacError.RFTC_ERR_BAD_IFLNA_GAIN_REQ),
            RftcErrBadAgcMixGainReq(MacError.RFTC_ERR_BAD_AGCMIX_GAIN_REQ),
            RftcErrHwOptBadFwdPwrCompOpt(MacError.RFTC_ERR_HWOPT_BADFWDPWRCOMPOPT),
            RftcErrInvalidPllDividerValue(MacError.RFTC_ERR_INVALID_PLL_DIVIDER_VALUE),
            RftcErrSjcExternalLoTooLow(MacError.RFTC_ERR_SJC_EXTERNALLOTOOLOW),
            RftcErrSjcExternalLoNotSelected(MacError.RFTC_ERR_SJC_EXTERNALLONOTSELECTED),
            RftcErrBadLoSource(MacError.RFTC_ERR_BADLOSOURCE),
            RftcErrGeneralRandomData(MacError.RFTC_ERR_GENERALRANDOMDATA),
            RftcErrXvcrHealthCheckFail(MacError.RFTC_ERR_XVCR_HEALTH_CHECK_FAIL),
            RftcErrInvalidOemProfileHeader(MacError.RFTC_ERR_INVALID_OEM_PROFILE_HEADER),
            RftcErrAutoReadRxFifo(MacError.RFTC_ERR_AUTO_READ_RX_FIFO),
            RftcErrDcOffsetCalibration(MacError.RFTC_ERR_DC_OFFSET_CALIBRATION),
            RftcErrLbtRssiCalibration(MacError.RFTC_ERR_LBT_RSSI_CALIBRATION),
            RftcErrPaBiasCalConfig(MacError.RFTC_ERR_PA_BIAS_CAL_CONFIG),
            RftcErrFwdPwrLevError(MacError.RFTC_ERR_FWDPWRLEVERROR),
            RftcErrHwOptBadPaBiasDacCtl(MacError.RFTC_ERR_HWOPT_BADPABIASDACCTL),
            RftcErrPaBiasCalMeasurement(MacError.RFTC_ERR_PA_BIAS_CAL_MEASUREMENT),
            RftcErrPaBiasCalNotFound(MacError.RFTC_ERR_PA_BIAS_CAL_NOT_FOUND),
            RftcErrGrossGainConfigInvalid(MacError.RFTC_ERR_GROSSGAIN_CONFIG_INVALID),
            RftcErrSjcNotAvailableR500(MacError.RFTC_ERR_SJC_NOT_AVAILABLE_R500),
            RftcErrGrossGainCalibration(MacError.RFTC_ERR_GROSSGAIN_CALIBRATION),
            IoInvalRdMask(MacError.IO_INVAL_RDMASK),
            IoInvalWrMask(MacError.IO_INVAL_WRMASK),
            IoInvalPtrRam(MacError.IO_INVAL_PTR_RAM),
            IoInvalPtrNv(MacError.IO_INVAL_PTR_NV),
            IoInvalPtrNvAlign(MacError.IO_INVAL_PTR_NV_ALIGN),
            IoNvLockErr(MacError.IO_NV_LOCK_ERR),
            IoNvProgErr(MacError.IO_NV_PROG_ERR),
            IoOemCfgAddrBounds(MacError.IO_OEMCFG_ADDR_BOUNDS),
            IoOemCfgNvBounds(MacError.IO_OEMCFG_NV_BOUNDS),
            IoOemCfgFmtKey(MacError.IO_OEMCFG_FMT_KEY),
            IoOemCfgFlush(MacError.IO_OEMCFG_FLUSH),
            IoOemCfgFormat(MacError.IO_OEMCFG_FORMAT),
            IoInvalIoRsvd(MacError.IO_INVAL_IORSVD),
            IoOemCfgStringType(MacError.IO_OEMCFG_STRING_TYPE),
            IoOemCfgStringLength(MacError.IO_OEMCFG_STRING_LENGTH),
            IoOemCfgStringCharacter(MacError.IO_OEMCFG_STRING_CHARACTER),
            IoOemCfgStringCurrentInvalid(MacError.IO_OEMCFG_STRING_CURRENT_INVALID),
            IoOemCfgFormatKeyInvalid(MacError.IO_OEMCFG_FORMAT_KEY_INVALID),
            IoOemCfgFormatConfigurationInvalid(MacError.IO_OEMCFG_FORMAT_CONFIGURATION_INVALID),
            IoInvalNvSector(MacError.IO_INVAL_NV_SECTOR),
            TildenIfErrAddrMismat(MacError.TILDENIF_ERR_ADDRMISMAT),
            TildenIfErrRdFailSafe(MacError.TILDENIF_ERR_RDFAILSAFE),
            TildenIfErrInvalPwrSt(MacError.TILDENIF_ERR_INVALPWRST),
            TildenIfErrInvalidSettingR500(MacError.TILDENIF_ERR_INVALID_SETTING_R500),
            BistErrRfIoRegChk(MacError.BIST_ERR_RF_IO_REG_CHK),
            BistErrRfRegBits(MacError.BIST_ERR_RF_REG_BITS);

            private final MacError macError;
            /**
             * Built by an anonymous Callable during static initialization. Enum constants are
             * created before any other static field, so values() already holds every constant
             * here. The constructor cannot fill this map itself because an enum constructor may
             * not touch the enum's static fields.
             */
            private static final Map<MacError, UmfErrorCode> IdMapCache = new Callable<Map<MacError, UmfErrorCode>>() {
                @Override
                public Map<MacError, UmfErrorCode> call() {
                    HashMap<MacError, UmfErrorCode> hashMap = new HashMap<MacError, UmfErrorCode>();
                    for (UmfErrorCode v : UmfErrorCode.values()) {
                        // OperationInterrupted has no MacError, so it never becomes a key and a
                        // lookup can never return it. If two constants shared one MacError, the
                        // one declared later would replace the earlier one.
                        if (v.macError != null) {
                            hashMap.put(v.macError, v);
                        }
                    }
                    // Wrapped as unmodifiable, so the shared lookup table cannot be changed after
                    // class initialization.
                    return Collections.unmodifiableMap(hashMap);
                }
            }.call();

            /**
             * A null here marks a constant that the MacError lookup must skip.
             */
            UmfErrorCode(MacError macError) {
                this.macError = macError;
            }

            /**
             * Converts a MacError into its constant. A null argument throws
             * IllegalArgumentException rather than matching OperationInterrupted.
             */
            private static final UmfErrorCode ValueOf(MacError macErrorCode) {
                if (macErrorCode == null) throw new IllegalArgumentException();
                // Gives null for a MacError that has no constant in this enum; callers must handle
                // that case.
                UmfErrorCode umfErrorCode = IdMapCache.get(macErrorCode);
                return umfErrorCode;
            }
        }
    }

    /**
     * Tag memory banks. Each id equals the constant's ordinal, 0 through 3, and getByte sends that
     * id to UhfF.
     */
    public static enum Bank {
        Reserved(0),
        UII(1),
        TID(2),
        User(3);
        /**
         * Alias, so Bank.Epc and Bank.UII refer to the same constant, with id 1.
         */
        public static Bank Epc = UII;
        private final byte mBankId;

        Bank(int bankId) {
            // Ids 0 through 3 fit in a byte, so the cast keeps their value.
            this.mBankId = (byte) (bankId);
        }

        public byte getByte() {
            return this.mBankId;
        }

        /**
         * Looks up a bank by id. Anything outside 0 through 3 throws IllegalArgumentException. For
         * example, ValueOf(2) gives TID.
         */
        public static Bank ValueOf(int id) {
            if (id < 0 || 3 < id) throw new IllegalArgumentException("id must in [0-3]");
            // Indexing values() by id works only while the declaration order matches the ids.
            // Reordering or inserting constants would change which bank an id maps to.
            return Bank.values()[id];
        }
    }
}
