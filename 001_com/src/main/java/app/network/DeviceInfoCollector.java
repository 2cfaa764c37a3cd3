/*
 * Gathers battery, Bluetooth, CPU, build, display, ID, memory, network, NFC, SIM, sensor,
 * fingerprint-sensor and time zone facts into one flat key/value map for reporting.
 * getAllDeviceInfo merges the per-category maps in a fixed order, so a later category would
 * overwrite an earlier one on a shared key. Categories that stay fixed at runtime are filled once
 * into static caches by synchronized getters and then reused, while battery, network, SIM, time
 * zone and available memory are read anew on each call. Each category catches its own errors, so a
 * failing probe leaves only that category partial or empty instead of aborting the whole map.
 */
package app.network;

import android.annotation.SuppressLint;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.hardware.Sensor;
import android.os.SystemClock;
import android.os.storage.StorageManager;

import github.nisrulz.easydeviceinfo.base.EasyBatteryMod;
import github.nisrulz.easydeviceinfo.base.EasyCpuMod;
import github.nisrulz.easydeviceinfo.base.EasyDeviceMod;
import github.nisrulz.easydeviceinfo.base.EasyDisplayMod;
import github.nisrulz.easydeviceinfo.base.EasyFingerprintMod;
import github.nisrulz.easydeviceinfo.base.EasyIdMod;
import github.nisrulz.easydeviceinfo.base.EasyMemoryMod;
import github.nisrulz.easydeviceinfo.base.EasyNetworkMod;
import github.nisrulz.easydeviceinfo.base.EasyNfcMod;
import github.nisrulz.easydeviceinfo.base.EasySensorMod;
import github.nisrulz.easydeviceinfo.base.EasySimMod;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Pattern;

import app.config.AppConfigManager;
import app.device.DeviceInfo;
import account.UserAccount;

public class DeviceInfoCollector {

    /**
     * Each cache counts as filled as soon as it holds any entry. A probe that fails midway
     * therefore keeps only the keys written before the failure and is not retried, because these
     * maps are private and nothing here clears them.
     */
    private static Map<String, Object> bluetoothCache = new HashMap<>();
    private static Map<String, Object> cpuCache = new HashMap<>();
    private static Map<String, Object> deviceCache = new HashMap<>();
    private static Map<String, Object> displayCache = new HashMap<>();
    private static Map<String, Object> idCache = new HashMap<>();
    private static Map<String, Object> memoryCache = new HashMap<>();
    private static Map<String, Object> nfcCache = new HashMap<>();
    private static Map<String, Object> sensorCache = new HashMap<>();
    private static Map<String, Object> fingerprintCache = new HashMap<>();

    /**
     * Builds a new map on each call and copies the cached entries into it, so callers can change
     * the result without touching the caches.
     */
    public static Map<String, Object> getAllDeviceInfo() {
        Map<String, Object> map = new HashMap<>();
        map.putAll(getBatteryInfo());
        map.putAll(getBluetoothInfo());
        map.putAll(getCpuInfo());
        map.putAll(getBuildInfo());
        map.putAll(getDisplayInfo());
        map.putAll(getIdInfo());
        map.putAll(getMemoryInfo());
        map.putAll(getNetworkInfo());
        map.putAll(getNfcInfo());
        map.putAll(getSimInfo());
        map.putAll(getSensorInfo());
        map.putAll(getFingerprintInfo());
        map.putAll(getTimeZoneInfo());
        return map;
    }

    private static Map<String, Object> getBatteryInfo() {
        Map<String, Object> map = new HashMap<>();
        try {

            // Battery level and charging state change over time, so a new reader is made on every
            // call instead of being cached.
            EasyBatteryMod mEasyBatteryMod = new EasyBatteryMod(AppContextHolder.getContext());

            map.put("batteryTechnology",
                    mEasyBatteryMod.getBatteryTechnology());
            map.put("batteryHealth",
                    mEasyBatteryMod.getBatteryHealth());
            map.put("batteryVoltage",
                    mEasyBatteryMod.getBatteryVoltage());
            map.put("isBatteryPresent", mEasyBatteryMod.isBatteryPresent());
            map.put("batteryPercentage",
                    mEasyBatteryMod.getBatteryPercentage());
            map.put("isDeviceCharging", mEasyBatteryMod.isDeviceCharging());
            map.put("batteryTemperature",
                    mEasyBatteryMod.getBatteryTemperature());
            map.put("chargingSource",
                    mEasyBatteryMod.getChargingSource());

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return map;
    }

    @SuppressLint("MissingPermission")
    private static synchronized Map<String, Object> getBluetoothInfo() {
        try {
            // Uses the size check as the loaded flag and returns the same cached map object on
            // later calls.
            if (bluetoothCache.size() > 0) {
                return bluetoothCache;
            }
            // The MAC comes from the account's device info object, not from the EasyDeviceInfo
            // library.
            bluetoothCache.put("bluetoothMAC",
                    UserAccount.getDeviceInfo().getBluetoothMac());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return bluetoothCache;
    }

    private static synchronized Map<String, Object> getCpuInfo() {
        try {
            if (cpuCache.size() > 0) {
                return cpuCache;
            }
            EasyCpuMod mEasyCpuMod = new EasyCpuMod();
            cpuCache.put("abis", mEasyCpuMod.getStringSupportedABIS());
            cpuCache.put("abis32",
                    mEasyCpuMod.getStringSupported32bitABIS());
            cpuCache.put("abis64",
                    mEasyCpuMod.getStringSupported64bitABIS());
            // The core count comes from sysfs through getCpuCount rather than from the library.
            cpuCache.put("cpuNum", getCpuCount());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return cpuCache;
    }

    /**
     * Counts the entries under /sys/devices/system/cpu that isCpuFile accepts. For example, cpu0
     * through cpu7 give 8, and siblings such as cpufreq or cpuidle are ignored. If the directory
     * can't be listed, listFiles yields null, the resulting exception is caught, and the count
     * falls back to 1.
     */
    private static int getCpuCount() {
        try {
            return new File("/sys/devices/system/cpu/").listFiles(file -> isCpuFile(file)).length;
        } catch (Throwable e) {
            e.printStackTrace();
            return 1;
        }
    }

    private static synchronized Map<String, Object> getBuildInfo() {
        try {
            if (deviceCache.size() > 0) {
                return deviceCache;
            }
            // Build, ID and OS values are read once and cached. Keys are sent exactly as written
            // here, so renaming one changes what the receiving side sees.
            EasyDeviceMod mEasyDeviceMod = new EasyDeviceMod(AppContextHolder.getContext());
            deviceCache.put("imei",
                    UserAccount.getDeviceInfo().getImei());
            deviceCache.put("screenDisplayID",
                    mEasyDeviceMod.getScreenDisplayID());
            deviceCache.put("buildVersionCodeName",
                    mEasyDeviceMod.getBuildVersionCodename());
            deviceCache.put("buildVersionIncrementa",
                    mEasyDeviceMod.getBuildVersionIncremental());
            deviceCache.put("buildVersionSDK",
                    mEasyDeviceMod.getBuildVersionSDK());
            deviceCache.put("buildID", mEasyDeviceMod.getBuildID());
            deviceCache.put("manufacturer",
                    mEasyDeviceMod.getManufacturer());
            deviceCache.put("model", mEasyDeviceMod.getModel());
            deviceCache.put("osCodeName",
                    mEasyDeviceMod.getOSCodename());
            // os is "harmony" only when isHarmonyOs detects that brand; every other case,
            // including a failed check, gives "android".
            String harmonyOs = isHarmonyOs() ? "harmony" : "android";
            deviceCache.put("os", harmonyOs);
            deviceCache.put("osVersion",
                    mEasyDeviceMod.getOSVersion());
            deviceCache.put("radioVer",
                    mEasyDeviceMod.getRadioVer());
            deviceCache.put("product",
                    mEasyDeviceMod.getProduct());
            deviceCache.put("device", mEasyDeviceMod.getDevice());
            deviceCache.put("board", mEasyDeviceMod.getBoard());
            deviceCache.put("hardware",
                    mEasyDeviceMod.getHardware());
            deviceCache.put("bootloader",
                    mEasyDeviceMod.getBootloader());
            deviceCache.put("fingerprint",
                    mEasyDeviceMod.getFingerprint());
            deviceCache.put("isDeviceRooted",
                    mEasyDeviceMod.isDeviceRooted());
            deviceCache.put("buildBrand",
                    mEasyDeviceMod.getBuildBrand());
            deviceCache.put("buildHost",
                    mEasyDeviceMod.getBuildHost());
            deviceCache.put("buildTags",
                    mEasyDeviceMod.getBuildTags());
            deviceCache.put("buildTime",
                    mEasyDeviceMod.getBuildTime());
            deviceCache.put("buildUser",
                    mEasyDeviceMod.getBuildUser());
            deviceCache.put("buildVersionRelease",
                    mEasyDeviceMod.getBuildVersionRelease());
            deviceCache.put("phoneType",
                    mEasyDeviceMod.getPhoneType());
            // The oaid is taken from AppConfigManager at the moment the cache is first filled. A
            // value set later is not picked up, because the filled cache is returned from then on.
            deviceCache.put("oaid",
                    AppConfigManager.getInstance().oaid);
            deviceCache.put("deviceModel", DeviceInfo.getDeviceBrandModel());
            // Stored as text: the approximate boot time in epoch seconds computed by
            // getStartupTime.
            deviceCache.put("startupTime", String.valueOf(getStartupTime()));
            deviceCache.put("diskTotal", getDiskTotal());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return deviceCache;
    }

    /**
     * Sums the total size of storage volumes listed by StorageManager's hidden getVolumes method,
     * reached through reflection. Only volumes whose type field is 0 or 1 and that report
     * themselves as mounted readable are counted. Any reflection failure ends the loop and returns
     * the sum gathered so far, and no volumes gives 0. For example, two qualifying volumes of 64
     * GB and 128 GB give 192 GB in bytes.
     */
    private static long getDiskTotal() {
        long diskTotal = 0;
        try {
            StorageManager storageManager = (StorageManager) AppContextHolder.getContext()
                    .getSystemService(Context.STORAGE_SERVICE);
            List<Object> volumeList = null;
            Method getVolumes = StorageManager.class.getDeclaredMethod("getVolumes");
            volumeList = (List<Object>) getVolumes.invoke(storageManager);
            if (volumeList == null || volumeList.isEmpty()) {
                return diskTotal;
            }
            for (Object volume : volumeList) {
                if (volume == null) {
                    continue;
                }

                int type = volume.getClass().getField("type").getInt(volume);
                if (!(type == 0 || type == 1)) {
                    continue;
                }
                if (!((boolean) volume.getClass().getDeclaredMethod("isMountedReadable").invoke(volume))) {
                    continue;
                }

                long ttl = 0;
                // Type 1 volumes are first measured through StorageStatsManager by their
                // filesystem UUID. A null UUID maps to the default volume inside getStorageBytes.
                if(type == 1){
                    String uuid = (String)volume.getClass().getDeclaredMethod("getFsUuid").invoke(volume);
                    ttl = getStorageBytes(uuid);
                }
                // A result of 0, either because the volume is type 0 or because getStorageBytes
                // failed, falls back to the total space of the volume's mount path.
                if (ttl == 0) {
                    File path = (File) volume.getClass().getDeclaredMethod("getPath").invoke(volume);
                    ttl = path.getTotalSpace();
                }
                diskTotal += ttl;
            }
        }
        catch (Throwable e){
            e.printStackTrace();
        }
        return diskTotal;
    }

    private static synchronized Map<String, Object> getDisplayInfo() {
        try {
            if (displayCache.size() > 0) {
                return displayCache;
            }
            // Screen metrics are cached after the first successful read.
            EasyDisplayMod mEasyDisplayMod = new EasyDisplayMod(AppContextHolder.getContext());

            displayCache.put("resolution",
                    mEasyDisplayMod.getResolution());
            displayCache.put("density", mEasyDisplayMod.getDensity());
            displayCache.put("refreshRate",
                    mEasyDisplayMod.getRefreshRate());
            displayCache.put("physicalSize",
                    mEasyDisplayMod.getPhysicalSize());

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return displayCache;
    }

    @SuppressLint("MissingPermission")
    private static synchronized Map<String, Object> getFingerprintInfo() {
        try {
            if (fingerprintCache.size() > 0) {
                return fingerprintCache;
            }
            // Fingerprint sensor presence and enrollment are captured once. A later enrollment
            // change is not reflected in the cache.
            EasyFingerprintMod mEasyFingerprintMod =
                    new EasyFingerprintMod(AppContextHolder.getContext());
            fingerprintCache.put("isFingerprintSensorPresent", mEasyFingerprintMod.isFingerprintSensorPresent());
            fingerprintCache.put("areFingerprintsEnrolled",
                    mEasyFingerprintMod.areFingerprintsEnrolled());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return fingerprintCache;
    }

    @SuppressLint("MissingPermission")
    private static synchronized Map<String, Object> getIdInfo() {
        try {
            if (idCache.size() > 0) {
                return idCache;
            }
            // The pseudo-unique ID, Android ID and GSF ID are read once and reused for the process
            // lifetime.
            EasyIdMod mEasyIdMod = new EasyIdMod(AppContextHolder.getContext());
            idCache.put("pseudoUniqueId", mEasyIdMod.getPseudoUniqueID());
            idCache.put("androidId", mEasyIdMod.getAndroidID());
            idCache.put("gsfId", mEasyIdMod.getGSFID());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return idCache;
    }

    /**
     * Totals come from the cached getMemoryTotals, while available internal and external sizes are
     * read fresh. If getMemoryTotals throws, the catch here returns an empty map for this call.
     */
    private static Map<String, Object> getMemoryInfo() {
        Map<String, Object> map = new HashMap<>();
        try {
            EasyMemoryMod mEasyMemoryMod = new EasyMemoryMod(AppContextHolder.getContext());
            map.putAll(getMemoryTotals(mEasyMemoryMod));
            map.put("availableInternalMemorySize",
                    mEasyMemoryMod.getAvailableInternalMemorySize());
            map.put("availableExternalMemorySize",
                    mEasyMemoryMod.getAvailableExternalMemorySize());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return map;
    }

    private static Map<String, Object> getNetworkInfo() {
        Map<String, Object> map = new HashMap<>();
        try {
            // Connectivity is read on every call, so changes between calls are reported.
            EasyNetworkMod mEasyNetworkMod = new EasyNetworkMod(AppContextHolder.getContext());

            map.put("isNetworkAvailable",
                    mEasyNetworkMod.isNetworkAvailable());
            map.put("isWifiEnabled", mEasyNetworkMod.isWifiEnabled());
            // The IP, SSID, BSSID and link-speed keys are added only while wifiDetailEnabled is
            // set. The flag is checked per call, so a change takes effect on the next call.
            if (AppConfigManager.getInstance().wifiDetailEnabled) {
                map.put("ipv4Address", mEasyNetworkMod.getIPv4Address());
                map.put("ipv6Address", mEasyNetworkMod.getIPv6Address());
                map.put("wifiSSID", mEasyNetworkMod.getWifiSSID());
                map.put("wifiBSSID", mEasyNetworkMod.getWifiBSSID());
                map.put("wifiLinkSpeed",
                        mEasyNetworkMod.getWifiLinkSpeed());
            }
            map.put("networkType",
                    mEasyNetworkMod.getNetworkType());


        } catch (Throwable e) {
            e.printStackTrace();
        }
        return map;
    }

    private static synchronized Map<String, Object> getNfcInfo() {
        try {
            if (nfcCache.size() > 0) {
                return nfcCache;
            }
            // Both the NFC present and NFC enabled states are captured once, so toggling NFC later
            // does not change the cached values.
            EasyNfcMod mEasyNfcMod = new EasyNfcMod(AppContextHolder.getContext());
            nfcCache.put("isNfcPresent", mEasyNfcMod.isNfcPresent());
            nfcCache.put("isNfcEnabled", mEasyNfcMod.isNfcEnabled());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return nfcCache;
    }


    private static synchronized Map<String, Object> getSensorInfo() {
        try {
            if (sensorCache.size() > 0) {
                return sensorCache;
            }
            EasySensorMod mEasySensorMod = new EasySensorMod(AppContextHolder.getContext());
            // Each sensor adds five keys prefixed with its name. A sensor named X yields X_vendor,
            // X_version, X_power, X_sensorResolution and X_maximumRange. Two sensors with the same
            // name write to the same keys, so the one read last wins.
            List<Sensor> sensors = mEasySensorMod.getAllSensors();
            for (Sensor sensor : sensors) {
                sensorCache.put(sensor.getName() + "_vendor", sensor.getVendor());
                sensorCache.put(sensor.getName() + "_version", sensor.getVersion());
                sensorCache.put(sensor.getName() + "_power", sensor.getPower());
                sensorCache.put(sensor.getName() + "_sensorResolution", sensor.getResolution());
                sensorCache.put(sensor.getName() + "_maximumRange", sensor.getMaximumRange());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return sensorCache;
    }

    private static Map<String, Object> getSimInfo() {
        Map<String, Object> map = new HashMap<>();
        try {
            // SIM details are read on every call; the IMSI comes from the account's device info
            // object rather than from the library.
            EasySimMod mEasySimMod = new EasySimMod(AppContextHolder.getContext());
            map.put("imsi",
                    UserAccount.getDeviceInfo().getImsi());

            map.put("simSerial", mEasySimMod.getSIMSerial());
            map.put("country", mEasySimMod.getCountry());
            map.put("carrier", mEasySimMod.getCarrier());
            map.put("isSimNetworkLocked",
                    mEasySimMod.isSimNetworkLocked());
            map.put("isMultiSim", mEasySimMod.isMultiSim());
            map.put("numberOfActiveSim",
                    mEasySimMod.getNumberOfActiveSim());

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Has no try block of its own, so an exception reaches getMemoryInfo's catch. It shares the
     * class lock with the other cached getters.
     */
    private static synchronized Map<String, Object> getMemoryTotals(EasyMemoryMod mEasyMemoryMod) {
        if (memoryCache.size() > 0) {
            return memoryCache;
        }
        memoryCache.put("totalRAM", mEasyMemoryMod.getTotalRAM());
        memoryCache.put("totalInternalMemorySize",
                mEasyMemoryMod.getTotalInternalMemorySize());
        memoryCache.put("totalExternalMemorySize",
                mEasyMemoryMod.getTotalExternalMemorySize());
        return memoryCache;
    }

    private static boolean isCpuFile(File pathname) {
        // Requires an exact match of "cpu" followed by a single digit.
        return Pattern.matches("cpu[0-9]", pathname.getName());
    }

    private static Map<String, Object> getTimeZoneInfo() {
        Map<String, Object> map = new HashMap<>();
        try {
            TimeZone tz = TimeZone.getDefault();
            // Stores the default zone's ID, for example "Europe/Paris", read fresh on each call.
            map.put("localTzName", tz.getID());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return map;
    }


    /**
     * Returns the total bytes that StorageStatsManager reports for the volume UUID. A null UUID
     * means StorageManager.UUID_DEFAULT. Any failure, such as text that is not in UUID form or a
     * missing service, gives 0, which getDiskTotal treats as the signal to fall back.
     */
    public static long getStorageBytes(String uuid) {
        long status = 0;
        try {
            UUID storageUuid = null;

            if (uuid == null) {
                storageUuid = StorageManager.UUID_DEFAULT;
            } else {
                storageUuid = UUID.fromString(uuid);
            }

            //存储状态管理器
            StorageStatsManager storageStatsManager = AppContextHolder.getContext().getSystemService(StorageStatsManager.class);
            //存储空间大小
            status = storageStatsManager.getTotalBytes(storageUuid);
        }
        catch (Throwable e){
            e.printStackTrace();
        }
        return status;
    }


    /**
     * Looks up a vendor build class by reflection and calls its static getOsBrand; the receiver
     * passed to invoke is ignored for a static method. If the class is absent or the call fails,
     * the result is false.
     */
    private static boolean isHarmonyOs() {
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "harmony".equals(osBrand);
        } catch (Throwable e) {
            return false;
        }
    }


    /**
     * Subtracts the time since boot from the wall clock and converts to whole seconds, giving the
     * approximate boot instant. For example, 1,700,000,000,000 ms minus 3,600,000 ms is
     * 1,699,996,400. Adjusting the wall clock shifts the result.
     */
    private static long getStartupTime() {
        return (System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000;
    }
}
