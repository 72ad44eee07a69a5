package com.evtevia.pda.cepriaidl;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the client of the handset vendor's system service (clock and APN settings). The
 * service keeps what it is given: the clock set (yyyyMMddHHmmss) and the APNs added.
 */
public class VelvotorServiceManager {

    private static final VelvotorServiceManager INSTANCE = new VelvotorServiceManager();
    private final VelvotorService service = new VelvotorService();

    public static VelvotorServiceManager getInstance() {
        return INSTANCE;
    }

    public VelvotorService getVelvotorService() {
        return service;
    }

    public static class VelvotorService {
        private String dateTime;
        private final List<String[]> apns = new ArrayList<>();

        public synchronized boolean setDateTime(String dateTime) throws RemoteException {
            if (dateTime == null || !dateTime.matches("\\d{14}")) {
                return false;
            }
            this.dateTime = dateTime;
            return true;
        }

        public synchronized String getDateTime() {
            return dateTime;
        }

        public synchronized boolean addApn(String name, String apn, String user, String password) throws RemoteException {
            if (name == null || name.isEmpty() || apn == null || apn.isEmpty()) {
                return false;
            }
            apns.add(new String[]{name, apn, user, password});
            return true;
        }

        public synchronized List<String[]> getApns() {
            return new ArrayList<>(apns);
        }
    }
}
