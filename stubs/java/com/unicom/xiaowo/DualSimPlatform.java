// Stand-in for China Unicom's DualSimPlatform (com.unicom.xiaowo), a carrier SDK not served by any
// Maven registry and not rebuilt. Written from PayManager's calls: whether the phone has two SIM
// slots and, per slot, the SIM's operator, IMSI and state, read from the TelephonyManager
// (empty when the app may not read them).
package com.unicom.xiaowo;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

public class DualSimPlatform {
    /** Operator types of SimInfo.getOperatorType(). */
    public static final int OPERATOR_UNKNOWN = 0;
    public static final int OPERATOR_CHINA_MOBILE = 1;
    public static final int OPERATOR_CHINA_UNICOM = 2;
    public static final int OPERATOR_CHINA_TELECOM = 3;

    private static final DualSimPlatform INSTANCE = new DualSimPlatform();

    public static DualSimPlatform getInstance() {
        return INSTANCE;
    }

    public boolean isDualSim(Context context) {
        return telephony(context).getActiveModemCount() > 1;
    }

    public SimInfo getSimInfo(Context context, int slot) {
        TelephonyManager tm = telephony(context);
        SimInfo info = new SimInfo();
        info.simState = slot < tm.getActiveModemCount() ? tm.getSimState(slot) : TelephonyManager.SIM_STATE_ABSENT;
        try {
            if (slot > 0) {
                SubscriptionInfo sub = context.getSystemService(SubscriptionManager.class)
                        .getActiveSubscriptionInfoForSimSlotIndex(slot);
                if (sub == null) return info;
                tm = tm.createForSubscriptionId(sub.getSubscriptionId());
            }
            String operator = tm.getSimOperator();
            info.operatorName = tm.getSimOperatorName();
            info.operatorType = operatorType(operator == null ? "" : operator);
            info.imsi = tm.getSubscriberId();
        } catch (SecurityException | UnsupportedOperationException e) {
            // Without READ_PHONE_STATE the slot's details stay unknown.
        }
        return info;
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** From the SIM's MCC+MNC (mainland China networks). */
    static int operatorType(String mccMnc) {
        switch (mccMnc) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return OPERATOR_CHINA_MOBILE;
            case "46001": case "46006": case "46009":
                return OPERATOR_CHINA_UNICOM;
            case "46003": case "46005": case "46011":
                return OPERATOR_CHINA_TELECOM;
            default:
                return OPERATOR_UNKNOWN;
        }
    }

    public static class SimInfo {
        private int operatorType = OPERATOR_UNKNOWN;
        private String operatorName = "";
        private String imsi = "";
        private int simState;

        public int getOperatorType() {
            return operatorType;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getImsi() {
            return imsi;
        }

        public int getSimState() {
            return simState;
        }
    }
}
