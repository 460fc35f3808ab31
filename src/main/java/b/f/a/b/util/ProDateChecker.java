/*
 * Compares a date string stored in preferences with today's date at day precision to decide
 * whether it is still valid. An inner helper hashes the signing certificates of an installed
 * package into lowercase hex strings. Failures give false, the string "error!" or an empty list
 * instead of an exception.
 */
package b.f.a.b.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import com.telrevan.www.phoneantitheft.MyApplication;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ProDateChecker {

    public boolean isProDateValid() {
        //校验日期
        Boolean isProDateValid = false;
        // Today is formatted and then parsed back, so both dates fall at midnight in the default
        // time zone and differ by whole days.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String time1 = format.format(new Date(System.currentTimeMillis()));//当前时间
        String lastTime = "1993-01-01";//存储的时间
        long daysBetween = 0;
        try {
            //读取
            lastTime = MyApplication.instance.preferences.getString("goPro_lastTime", "1993-01-01");
            Log.v("AD_DEMO-读取", "goPro_lastTime=" + lastTime);
            //转换
            Log.v("AD_DEMO-时间差", "goPro_lastTime=" + lastTime + "  time1=" + time1);
            Date oldDateTime = format.parse(lastTime);
            Date newDateTime = format.parse(time1);
            // The millisecond gap divided by 86,400,000, truncated: a stored date equal to today
            // gives 0, one day earlier gives 1, and a later date gives a negative count.
            daysBetween = (newDateTime.getTime() - oldDateTime.getTime()) / (1000 * 3600 * 24);
            Log.v("AD_DEMO-时间差", "" + daysBetween);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Valid means the stored date is today or later. A missing key falls back to a fixed past
        // date and gives false, and a parse failure has already returned false above.
        isProDateValid = daysBetween <= 0;

        return isProDateValid;
    }


    /**
     * 计算已安装应用签名证书的摘要（十六进制）
     */
    public class SignatureHasher {

        /**
         * Hex-encodes the digest byte by byte: adding 0x100 to the unsigned byte value forces
         * three hex digits, and substring(1, 3) keeps the last two, so 0x0A becomes "0a" and -1
         * becomes "ff". An algorithm name that MessageDigest does not know returns "error!".
         */
        public String computeDigest(Signature sig, String algorithm) {
            byte[] signature = sig.toByteArray();
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                if (messageDigest != null) {
                    byte[] digest = messageDigest.digest(signature);
                    StringBuilder hexDigest = new StringBuilder();
                    for (byte b : digest) {
                        String hexString = Integer.toHexString(0x0100 + (b & 0x00FF)).substring(1, 3);
                        hexDigest.append(hexString);
                    }
                    return hexDigest.toString();
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            return "error!";
        }

        /**
         * Returns one entry per signature, with "error!" for algorithms other than the three names
         * checked. An unknown package leaves packageInfo null, reading its signatures throws, and
         * the outer catch returns the list empty.
         */
        public ArrayList<String> getSignatureHashes(Context context, String packageName, String algorithm) {
            ArrayList<String> signatureList = new ArrayList<String>();
            try {
                PackageInfo packageInfo = null;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                Signature[] signatures = packageInfo.signatures;
                for (Signature signature : signatures) {
                    String hashed = "error!";
                    if ("MD5".equals(algorithm)) {
                        hashed = computeDigest(signature, "MD5");
                    } else if ("SHA1".equals(algorithm)) {
                        hashed = computeDigest(signature, "SHA1");
                    } else if ("SHA256".equals(algorithm)) {
                        hashed = computeDigest(signature, "SHA256");
                    }
                    signatureList.add(hashed);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return signatureList;
        }
    }
}
