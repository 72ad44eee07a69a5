package com.ralvivan.support.openapi;
import com.ralvivan.MacError;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class StUhf {
	public static final class InterrogatorModelC {

		/**
		 * Holds one read result: the tag UII, the read data and the TID, together with the success
		 * flag and error code.
		 */
		public static final class UmcTidUserReadResult {

			private final boolean mIsSuccessed;

			private final Integer mDataOperationEcode;

			private final UII mUii;

			private final byte[] mData;

			private final byte[] mTid;

			/**
			 * Private, so results are only built inside StUhf. The arguments are stored as given,
			 * with no copying and no null checks.
			 */
			private UmcTidUserReadResult(boolean isSuccessed,
					Integer dataOperationCode, UII uii, byte[] data,
					byte[] tid) throws IllegalArgumentException {
				this.mIsSuccessed = isSuccessed;
				this.mDataOperationEcode = dataOperationCode;
				this.mUii = uii;
				this.mData = data;
				this.mTid = tid;
			}

			public boolean isSucceeded() {
				return mIsSuccessed;
			}

			/**
			 * May be null. The constructor stores whatever code it is given and does not check it
			 * against the success flag.
			 */
			public Integer getErrorCode() {
				return mDataOperationEcode;
			}

			public UII getUii() {
				return mUii;
			}

			/**
			 * Returns a copy, so callers cannot change the stored bytes. When no data was stored,
			 * a successful result gives an empty array and a failed one gives null. A null return
			 * therefore always means failure, but a non-null one alone does not prove success.
			 */
			public byte[] getData() {
				return mData == null ? (isSucceeded() ? new byte[0] : null)
						: (mData.clone());
			}

			public byte[] getTid() {
				return mTid;
			}
		}

		/**
		 * Subclasses must handle both callbacks: one call for each result, then onEnd when the
		 * operation stops. reasonOfEnd is passed as a plain int.
		 */
		public static abstract class UmcTidUserReadResultLisener {

			public abstract void onNewUmcTidUserReadResult(
					UmcTidUserReadResult umcTidUserReadResult);

			public abstract void onEnd(int reasonOfEnd);

		}

		/**
		 * Subclasses must implement only the overload that takes an rssi, and onEnd. The other
		 * overloads and onNewErrorReport do nothing unless overridden, so events sent to them are
		 * dropped by default.
		 */
		public static abstract class UmcOnNewUiiInventoried {

			public void onNewTagInventoried(UII uniqueItemId) {

			}

			abstract public void onNewTagInventoried(UII uniqueItemId,
					int rssi);

			public void onNewTagInventoried(UII uniqueItemId,
					byte[] data, int rssi) {

			}

			/**
			 * Gets both the raw int code and its UmcErrorCode. The enum value may be null for a
			 * code that UmcErrorCode.ValueOf does not know.
			 */
			public void onNewErrorReport(int errorCode, UmcErrorCode umcError) {

			}

			abstract public void onEnd(int reasonOfEnd);

		}

		public static enum UmcSession {
			/**
			 * Each id equals the session number. ValueOf(byte) relies on the ids staying distinct.
			 */
			S0(0), S1(1), S2(2), S3(3);

			private final int id;

			private UmcSession(final int id) {
				this.id = id;
			}

			/**
			 * Narrowing to a byte keeps the value because every id is between 0 and 3.
			 */
			protected byte getByte() {
				return (byte) id;
			}

			/**
			 * Linear search over the constants, comparing the byte from getByte(). Returns null
			 * for any byte outside 0 to 3, so callers must check the result.
			 */
			protected static UmcSession ValueOf(byte id) {
				UmcSession[] values = values();
				for (int i = 0; i < values.length; i++) {
					if (values[i].getByte() == id) {
						return values[i];
					}
				}
				return null;
			}

		}

		public static enum UmcErrorCode {
			/**
			 * Has no MacError, so ValueOf(int) cannot find it. It is only reachable by referring
			 * to the constant directly.
			 */
			OperationInterrupted(null), // 操作被取消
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
			CsmErrInvalidCmdWhileInCritError(
					MacError.CSM_ERR_INVALID_CMD_WHILE_IN_CRIT_ERROR),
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
			ProtocolErrTruncationUnsupported(
					MacError.PROTOCOL_ERR_TRUNCATION_UNSUPPORTED),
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
			IoOemCfgFormatConfigurationInvalid(
					MacError.IO_OEMCFG_FORMAT_CONFIGURATION_INVALID),
			IoInvalNvSector(MacError.IO_INVAL_NV_SECTOR),
			TildenIfErrAddrMismat(MacError.TILDENIF_ERR_ADDRMISMAT),
			TildenIfErrRdFailSafe(MacError.TILDENIF_ERR_RDFAILSAFE),
			TildenIfErrInvalPwrSt(MacError.TILDENIF_ERR_INVALPWRST),
			TildenIfErrInvalidSettingR500(MacError.TILDENIF_ERR_INVALID_SETTING_R500),
			BistErrRfIoRegChk(MacError.BIST_ERR_RF_IO_REG_CHK),
			BistErrRfRegBits(MacError.BIST_ERR_RF_REG_BITS),
			;

			/**
			 * Null only for OperationInterrupted. All other constants carry the MacError they map
			 * to.
			 */
			private final MacError macError;

			private UmcErrorCode(MacError macError) {
				this.macError = macError;
			}

			/**
			 * Built once while the enum class initializes, by calling the anonymous Callable right
			 * away. This field is declared after the constants, and Java creates enum constants
			 * first, so values() already holds every constant here. Constants with a null
			 * MacError, such as OperationInterrupted, are left out. If two constants ever shared a
			 * code, the later one in declaration order would replace the earlier. The finished map
			 * is wrapped as unmodifiable because every lookup shares it.
			 */
			private static final Map<Integer, UmcErrorCode> IdMapCache = new Callable<Map<Integer, UmcErrorCode>>() {
				@Override
				public Map<Integer, UmcErrorCode> call() {
					HashMap<Integer, UmcErrorCode> idMap = new HashMap<Integer, UmcErrorCode>();
					for (UmcErrorCode value : UmcErrorCode.values()) {
						if (value.macError != null) {
							idMap.put(value.macError.getCode(), value);
						}
					}
					return Collections.unmodifiableMap(idMap);
				}
			}.call();

			/**
			 * Looks up by the numeric value from MacError.getCode(). Returns null for any code
			 * that has no constant. It never returns OperationInterrupted, because that constant
			 * has no code.
			 */
			public static final UmcErrorCode ValueOf(int errorCode) {
				return IdMapCache.get(errorCode);
			}
		}

	}

}
