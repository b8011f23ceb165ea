/*
 * Classifies the device vendor from Build.BRAND and Build.MANUFACTURER, which are read once and
 * cached in static fields so that every check compares the same values case-insensitively.
 */
package vendor.push;

import android.os.Build;

public class DeviceBrand {
    public static boolean enabled = true;
    public static String brand;
    public static String manufacturer;

    public static String getBrand() {
        // The brand is fetched lazily, so a value assigned to the public field before the first
        // call is used instead of Build.BRAND.
        if (brand == null) {
            brand = Build.BRAND;
        }
        return brand;
    }

    public static String getManufacturer() {
        if (manufacturer == null)
            manufacturer = Build.MANUFACTURER;
        return manufacturer;
    }

    //判断是否是荣耀手机
    public static boolean isHonor() {
        // Honor requires both the brand and the manufacturer to be "honor". A device with brand
        // honor and manufacturer huawei fails this check but passes isHuawei.
        return "honor".equalsIgnoreCase(getBrand()) && "honor".equalsIgnoreCase(getManufacturer());
    }

    //判断是否是华为手机
    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(getBrand()) || "huawei".equalsIgnoreCase(getManufacturer())
                || "honor".equalsIgnoreCase(getBrand());
    }
    //判断是否是Oppo手机
    public static boolean isOppo() {
        return "oppo".equalsIgnoreCase(getBrand()) || "realme".equalsIgnoreCase(getBrand()) ||
                "oneplus".equalsIgnoreCase(getBrand()) || "oppo".equalsIgnoreCase(getManufacturer())
                || "realme".equalsIgnoreCase(getManufacturer()) || "oneplus".equalsIgnoreCase(getManufacturer());
    }

    //判断是否是Vivo手机
    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(getBrand()) ||
                "vivo".equalsIgnoreCase(getManufacturer());
    }

    //判断是否是小米手机
    public static boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(getBrand()) ||
                "xiaomi".equalsIgnoreCase(getManufacturer());
    }
}
