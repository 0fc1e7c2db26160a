/*
 * Serves a Binder interface that forwards monitoring calls from other processes into static
 * monitor state: setup, app key and channel, sampling rates, reporting intervals, metric
 * registration, and counter, alarm and stat commits. Every call arrives through onTransact as an
 * integer code plus a Parcel. The branch for that code checks the interface descriptor, reads the
 * arguments in the same order the caller wrote them, and then calls AppMonitorDelegate,
 * MonitorSwitch, GlobalConfig, CounterReporter, StatReporter or MediaCodecWrapper. Code 1 must run
 * first, because later commits only act once AppMonitorDelegate.initialized is true. Code 3 sets
 * the app key and starts GlobalConfig once. Code 13 sets a debug sampling flag that lets later
 * commits skip the sampling check.
 */
package app.monitor;

import app.bridge2.CleanTask;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.datastore.preferences.protobuf.LibraryHooks;

import app.AppContext;
import auth.AppKeyProvider;
import auth.ConfigAppInfo;
import auth.SimpleAppInfo;
import config.GlobalConfig;
import app.media.MediaCodecWrapper;
import app.media.MonitorEventType;
import lock.MonitorLock;
import model.DimensionValues;
import app.model.Handle;
import app.model.MeasurementList;
import app.model.TagList;
import app.convert.PluginHandler;
import report.CounterReporter;
import store.SampleConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import sampling.MonitorSwitch;

import logging.Logger2;
import util.NetworkChangeReceiver;
import util.TaskScheduler;

/**
 * A single object acts as both the Binder and its IInterface, so a local caller gets this same
 * instance back from asBinder, with no proxy in between.
 */
public final class MonitorStub extends Binder implements IInterface {
    /**
     * Must be assigned before transaction 1 arrives, since initialization calls
     * getApplicationContext on it directly and also stores it in AppMonitorDelegate.application.
     */
    public Application application;

    /**
     * Returning this lets the Binder framework hand this object straight to callers in the same
     * process.
     */
    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Dispatches on code: 1 to 41 are the monitor operations, and any other code goes to Binder's
     * own handling. Every handled branch writes the no-exception header before it returns true,
     * even when the work inside it failed and the throwable was swallowed.
     */
    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        MonitorEventType eventType2;
        MonitorEventType eventType3;
        // interface descriptor query
        if (code == IBinder.INTERFACE_TRANSACTION) {
            parcel2.writeString("com.alibaba.mtl.appmonitor.IMonitor");
            return true;
        }
        // These locals start as false or null so that branches which read an optional parcelable
        // or find no match pass false or null on, rather than an unassigned value.
        boolean logEnabled = false;
        ContextWrapper contextWrapper = null;
        AppKeyProvider appInfo = null;
        TagList tagList5 = null;
        TagList tagList6 = null;
        MonitorEventType eventType4 = null;
        switch (code) {
            case 1:
                // Each branch checks the descriptor token before it reads anything, so a parcel
                // written for another interface fails here instead of being read as monitor
                // arguments.
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                Application application = this.application;
                // Locking on the AppMonitorDelegate class makes concurrent init transactions run
                // one at a time, and the initialized check turns every call after the first
                // successful one into a no-op.
                synchronized (AppMonitorDelegate.class) {
                    Logger2.debug("AppMonitorDelegate", "start init");
                    if (!AppMonitorDelegate.initialized) {
                        try {
                            AppMonitorDelegate.application = application;
                            AppContext.init(application.getApplicationContext());
                            // The CleanTask flag keeps the scheduled task from being created and
                            // scheduled twice, even when an earlier delegate init failed after
                            // this step and is retried.
                            if (!CleanTask.initialized) {
                                Logger2.debug("CleanTask", "init TimeoutEventManager");
                                CleanTask.instance = new CleanTask(3);
                                TaskScheduler.getInstance().schedule(5, CleanTask.instance, 300000L);
                                CleanTask.initialized = true;
                            }
                            DelegateInitializer.init();
                            TimeoutTask.init(application);
                            Context applicationContext = application.getApplicationContext();
                            String[] networkTypes = NetworkChangeReceiver.networkTypes;
                            // The connectivity receiver is registered only when an application
                            // context exists, so a null context skips network tracking without
                            // aborting the rest of init.
                            if (applicationContext != null) {
                                IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                                applicationContext.registerReceiver(NetworkChangeReceiver.receiver, filter);
                            }
                            // The flag is set only after every step above has completed. If any
                            // step throws, the catch calls destroy and the flag stays false, so
                            // the next code 1 call tries the whole sequence again.
                            AppMonitorDelegate.initialized = true;
                        } catch (Throwable th) {
                            AppMonitorDelegate.destroy();
                        }
                    }
                }
                parcel2.writeNoException();
                return true;
            case 2:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                // Any non-zero int enables logging, so a caller that writes 2 gets the same result
                // as one that writes 1.
                if (parcel.readInt() != 0) {
                    logEnabled = true;
                }
                Logger2.debug("AppMonitorDelegate", "[enableLog]");
                Logger2.logEnabled = logEnabled;
                parcel2.writeNoException();
                return true;
            case 3:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                // The first int picks the app-info type. Three strings follow, and they are always
                // read, whichever branch uses them, so the parcel stays in step with what the
                // caller wrote.
                boolean useGuard = parcel.readInt() != 0;
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                String readString3 = parcel.readString();
                if (useGuard) {
                    // In the guard branch the second string is read but not stored: only the app
                    // key (first string) and auth code (third string) go into ConfigAppInfo, which
                    // starts in state 1 and not loaded.
                    ConfigAppInfo configAppInfo = new ConfigAppInfo();
                    configAppInfo.guardManager = null;
                    configAppInfo.staticDataStore = null;
                    configAppInfo.signComponent = null;
                    configAppInfo.getInstanceMethod = null;
                    configAppInfo.signMethod = null;
                    configAppInfo.guardClass = null;
                    configAppInfo.signClass = null;
                    configAppInfo.state = 1;
                    configAppInfo.loaded = false;
                    configAppInfo.appKey = readString;
                    configAppInfo.authCode = readString3;
                    appInfo = configAppInfo;
                } else {
                    // Without the guard, the third string acts as a flag: "1" or "1" in any case
                    // makes encrypted true, and anything else, null included, makes it false.
                    boolean encrypted = "1".equalsIgnoreCase(readString3);
                    SimpleAppInfo simpleAppInfo = new SimpleAppInfo();
                    simpleAppInfo.appKey = readString;
                    simpleAppInfo.appSecret = readString2;
                    simpleAppInfo.encrypted = encrypted;
                    appInfo = simpleAppInfo;
                }
                // The app info is published globally before its key is copied into Logger2, so
                // code that reads either one afterwards sees the same key.
                AppContext.appInfo = appInfo;
                String appKey = appInfo.getAppKey();
                Logger2.debug("AppInfoUtil", "set Appkey:", appKey);
                Logger2.appKey = appKey;
                synchronized (GlobalConfig.class) {
                    // started flips to true before init runs. Even if init throws, later code 3
                    // calls skip this block, and the exception is only printed.
                    if (!GlobalConfig.started) {
                        GlobalConfig.started = true;
                        try {
                            GlobalConfig.init();
                            MonitorSwitch monitorSwitch = MonitorSwitch.getInstance();
                            // The sampling seed is drawn once per process from a time-seeded
                            // Random, giving a value from 0 to 9999.
                            monitorSwitch.seed = new Random(System.currentTimeMillis()).nextInt(10000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                parcel2.writeNoException();
                return true;
            case 4:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                String channel = parcel.readString();
                Logger2.debug("AppInfoUtil", "[setChannle]", channel);
                // A null or empty channel leaves Logger2.channel unchanged. Otherwise only the
                // text before the first "@" is kept, so "store@build7" becomes "store" and "store"
                // stays "store".
                if (!TextUtils.isEmpty(channel)) {
                    int atIndex = channel.indexOf("@");
                    if (atIndex == -1) {
                        Logger2.channel = channel;
                    } else {
                        Logger2.channel = channel.substring(0, atIndex);
                    }
                }
                parcel2.writeNoException();
                return true;
            case 5:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                AppMonitorDelegate.triggerUpload();
                parcel2.writeNoException();
                return true;
            case 6:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                // One rate is applied to every event type, both on the enum's samplingRate field
                // and through MonitorSwitch, so the two copies match after the call.
                int readInt = parcel.readInt();
                Logger2.debug("AppMonitorDelegate", "[setSampling]");
                for (MonitorEventType eventType5 : MonitorEventType.values()) {
                    eventType5.samplingRate = readInt;
                    MonitorSwitch.getInstance().setSampling(eventType5, readInt);
                }
                parcel2.writeNoException();
                return true;
            case 7:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                // One interval overwrites both the foreground and background interval of every
                // event type before the delegate is told about it.
                int readInt2 = parcel.readInt();
                for (MonitorEventType eventType6 : MonitorEventType.values()) {
                    eventType6.foregroundInterval = readInt2;
                    eventType6.backgroundInterval = readInt2;
                    AppMonitorDelegate.setStatisticsInterval(eventType6, readInt2);
                }
                parcel2.writeNoException();
                return true;
            case 8:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                // The first int is an event-type code and the second is the interval. The loop
                // keeps the first type whose code equals the first int, so with STAT's code and 60
                // only STAT gets 60.
                int readInt3 = parcel.readInt();
                int readInt4 = parcel.readInt();
                for (MonitorEventType eventType7 : MonitorEventType.values()) {
                    if (eventType7 != null && eventType7.code == readInt3) {
                        eventType4 = eventType7;
                        break;
                    }
                }
                // When no type matches, eventType4 is still null, and that null is what
                // setStatisticsInterval receives.
                AppMonitorDelegate.setStatisticsInterval(eventType4, readInt4);
                parcel2.writeNoException();
                return true;
            case 9:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                String readString5 = parcel.readString();
                String readString6 = parcel.readString();
                // A leading int of 0 means the caller wrote no MeasurementList, and the register
                // call then gets null. Any other value means the list's fields follow in the
                // parcel.
                MeasurementList createFromParcel = parcel.readInt() != 0 ? MeasurementList.CREATOR.createFromParcel(parcel) : null;
                AppMonitorDelegate.register(readString5, readString6, createFromParcel, null);
                parcel2.writeNoException();
                return true;
            case 10:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                String readString7 = parcel.readString();
                String readString8 = parcel.readString();
                MeasurementList createFromParcel2 = parcel.readInt() != 0 ? MeasurementList.CREATOR.createFromParcel(parcel) : null;
                // This variant carries an extra int after the measurements. It is read and
                // dropped, so registration matches code 9.
                parcel.readInt();
                AppMonitorDelegate.register(readString7, readString8, createFromParcel2, null);
                parcel2.writeNoException();
                return true;
            case 11:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                String readString9 = parcel.readString();
                String readString10 = parcel.readString();
                MeasurementList createFromParcel3 = parcel.readInt() != 0 ? MeasurementList.CREATOR.createFromParcel(parcel) : null;
                // The tag list follows the same presence-int rule as the measurement list and
                // stays null when its flag is 0.
                if (parcel.readInt() != 0) {
                    tagList6 = TagList.CREATOR.createFromParcel(parcel);
                }
                AppMonitorDelegate.register(readString9, readString10, createFromParcel3, tagList6);
                parcel2.writeNoException();
                return true;
            case 12:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                String readString11 = parcel.readString();
                String readString12 = parcel.readString();
                MeasurementList createFromParcel4 = parcel.readInt() != 0 ? MeasurementList.CREATOR.createFromParcel(parcel) : null;
                if (parcel.readInt() != 0) {
                    tagList5 = TagList.CREATOR.createFromParcel(parcel);
                }
                // A trailing int is consumed here so every field the caller wrote is read.
                // Registration is the same as code 11.
                parcel.readInt();
                AppMonitorDelegate.register(readString11, readString12, createFromParcel4, tagList5);
                parcel2.writeNoException();
                return true;
            case 13:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                // The map entries are read with this class's loader, so any values that are not
                // platform classes must be loadable from it.
                Map params = parcel.readHashMap(MonitorStub.class.getClassLoader());
                Logger2.debug("Config", "[turnOnRealTimeDebug] params:", params);
                if (params != null) {
                    String str = (String) params.get("debug_api_url");
                    String str2 = (String) params.get("debug_key");
                    // Debug mode turns on only when both the URL and the key are non-empty.
                    // Supplying only one of them leaves the debug fields unchanged.
                    if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
                        GlobalConfig.debugApiUrl = str;
                        GlobalConfig.debugMode = true;
                        GlobalConfig.debugKey = str2;
                    }
                    // Only the presence of debug_sampling_option matters, not its value. It sets
                    // debugSampling, which later lets commits skip MonitorSwitch sampling, and the
                    // sample configuration is reloaded.
                    if (params.containsKey("debug_sampling_option")) {
                        AppMonitorDelegate.debugSampling = true;
                        SampleConfig.instance.reload();
                    }
                }
                parcel2.writeNoException();
                return true;
            case 14:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                // Replies with a log line and an empty result. No field set by code 13 is changed
                // here.
                Logger2.debug("AppMonitorDelegate", "[turnOffRealTimeDebug]");
                parcel2.writeNoException();
                return true;
            case 15:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                AppMonitorDelegate.destroy();
                parcel2.writeNoException();
                return true;
            case 16:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                // Counter-specific interval: works like code 7, but only MonitorEventType.COUNTER
                // is updated.
                int readInt8 = parcel.readInt();
                eventType2 = MonitorEventType.COUNTER;
                eventType2.foregroundInterval = readInt8;
                eventType2.backgroundInterval = readInt8;
                AppMonitorDelegate.setStatisticsInterval(eventType2, readInt8);
                parcel2.writeNoException();
                return true;
            case 17:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                int readInt9 = parcel.readInt();
                MonitorSwitch.getInstance().setSampling(MonitorEventType.COUNTER, readInt9);
                parcel2.writeNoException();
                return true;
            case 18:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                String readString13 = parcel.readString();
                String readString14 = parcel.readString();
                // Asks whether a module and monitor point pass counter sampling. The result goes
                // back as int 1 or 0, written after the no-exception header because the caller
                // reads that header first.
                boolean counterSampled = MonitorSwitch.isSampled(MonitorEventType.COUNTER, readString13, readString14);
                parcel2.writeNoException();
                parcel2.writeInt(counterSampled ? 1 : 0);
                return true;
            case 19:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                // Java evaluates arguments left to right, so the two strings, the double and the
                // map are read in exactly the order the caller wrote them.
                CounterReporter.commit(parcel.readString(), parcel.readString(), parcel.readDouble(), parcel.readHashMap(MonitorStub.class.getClassLoader()));
                parcel2.writeNoException();
                return true;
            case 20:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                String readString15 = parcel.readString();
                String readString16 = parcel.readString();
                // This variant has a third string between the monitor point and the value. It is
                // read and discarded, so the double and map after it are read from the right
                // place.
                parcel.readString();
                CounterReporter.commit(readString15, readString16, parcel.readDouble(), parcel.readHashMap(MonitorStub.class.getClassLoader()));
                parcel2.writeNoException();
                return true;
            case 21:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                int readInt11 = parcel.readInt();
                eventType3 = MonitorEventType.OFFLINE_COUNTER;
                eventType3.foregroundInterval = readInt11;
                eventType3.backgroundInterval = readInt11;
                // Same as code 16, but for MonitorEventType.OFFLINE_COUNTER.
                AppMonitorDelegate.setStatisticsInterval(eventType3, readInt11);
                parcel2.writeNoException();
                return true;
            case 22:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                int readInt12 = parcel.readInt();
                MonitorSwitch.getInstance().setSampling(MonitorEventType.OFFLINE_COUNTER, readInt12);
                parcel2.writeNoException();
                return true;
            case 23:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                String readString17 = parcel.readString();
                String readString18 = parcel.readString();
                // Offline-counter version of code 18: a 1 or 0 reply for whether the module and
                // point are sampled.
                boolean offlineSampled = MonitorSwitch.isSampled(MonitorEventType.OFFLINE_COUNTER, readString17, readString18);
                parcel2.writeNoException();
                parcel2.writeInt(offlineSampled ? 1 : 0);
                return true;
            case 24:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                String readString19 = parcel.readString();
                String readString20 = parcel.readString();
                double readDouble = parcel.readDouble();
                try {
                    // An empty module or monitor point only logs an error. The value read above is
                    // dropped, and the reply still reports success.
                    if (TextUtils.isEmpty(readString19) || TextUtils.isEmpty(readString20)) {
                        Logger2.error("AppMonitorDelegate", "module & monitorPoint must not null");
                    } else {
                        synchronized (MonitorLock.class) {
                        }
                        // Beyond that, the commit needs completed init, no global disable, the
                        // offline-counter type enabled, and either debug sampling or a positive
                        // sampling result for this module and point.
                        if (AppMonitorDelegate.initialized && !GlobalConfig.disabled) {
                            MonitorEventType eventType8 = MonitorEventType.OFFLINE_COUNTER;
                            if (eventType8.enabled && (AppMonitorDelegate.debugSampling || MonitorSwitch.isSampled(eventType8, readString19, readString20))) {
                                Logger2.debug("AppMonitorDelegate", "commitOffLineCount module: ", readString19, " monitorPoint: ", readString20, " value: ", Double.valueOf(readDouble));
                                synchronized (MonitorLock.class) {
                                }
                                MediaCodecWrapper.getInstance().commit(null);
                                throw null;
                            }
                        }
                    }
                } catch (Throwable th2) {
                    LibraryHooks.reportSwallowed(th2);
                }
                parcel2.writeNoException();
                return true;
            case 25:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                // Interval setting for MonitorEventType.ALARM, applied to the foreground and
                // background fields alike.
                int readInt13 = parcel.readInt();
                MonitorEventType eventType9 = MonitorEventType.ALARM;
                eventType9.foregroundInterval = readInt13;
                eventType9.backgroundInterval = readInt13;
                AppMonitorDelegate.setStatisticsInterval(eventType9, readInt13);
                parcel2.writeNoException();
                return true;
            case 26:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                int readInt14 = parcel.readInt();
                // Sets the alarm sampling rate only. Unlike code 6, the enum's samplingRate field
                // is not touched.
                MonitorSwitch.getInstance().setSampling(MonitorEventType.ALARM, readInt14);
                parcel2.writeNoException();
                return true;
            case 27:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                String readString21 = parcel.readString();
                String readString22 = parcel.readString();
                // Alarm version of the sampling query. The caller gets 1 or 0 after the exception
                // header.
                boolean alarmSampled = MonitorSwitch.isSampled(MonitorEventType.ALARM, readString21, readString22);
                parcel2.writeNoException();
                parcel2.writeInt(alarmSampled ? 1 : 0);
                return true;
            case 28:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                // Success commit: module, monitor point and argument map go to
                // ProtocolUtils.commitSuccess in the order they were read.
                app.transport.ProtocolUtils.commitSuccess(parcel.readString(), parcel.readString(), parcel.readHashMap(MonitorStub.class.getClassLoader()));
                parcel2.writeNoException();
                return true;
            case 29:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                String readString23 = parcel.readString();
                String readString24 = parcel.readString();
                // The third string in this variant is skipped before the map is read, so the call
                // matches code 28.
                parcel.readString();
                app.transport.ProtocolUtils.commitSuccess(readString23, readString24, parcel.readHashMap(MonitorStub.class.getClassLoader()));
                parcel2.writeNoException();
                return true;
            case 30:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                // The four strings are read in order as arguments to commitFailure, followed by
                // the map. Changing their order here would shift every field after it.
                app.transport.ProtocolUtils.commitFailure(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readHashMap(MonitorStub.class.getClassLoader()));
                parcel2.writeNoException();
                return true;
            case 31:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                String readString25 = parcel.readString();
                String readString26 = parcel.readString();
                // One extra string sits after the monitor point. It is dropped, and the remaining
                // two strings and the map fill the same slots as in code 30.
                parcel.readString();
                app.transport.ProtocolUtils.commitFailure(readString25, readString26, parcel.readString(), parcel.readString(), parcel.readHashMap(MonitorStub.class.getClassLoader()));
                parcel2.writeNoException();
                return true;
            case 32:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                String readString27 = parcel.readString();
                String readString28 = parcel.readString();
                String readString29 = parcel.readString();
                // The STAT event-type code is looked up before the try block and passed to
                // registerCallback as the id of the event being started.
                Integer num = MonitorEventType.STAT.code;
                try {
                    if (AppMonitorDelegate.initialized && !GlobalConfig.disabled) {
                        MonitorEventType eventType10 = MonitorEventType.STAT;
                        // A stat begin is recorded only for an enabled STAT type that either
                        // passes sampling or runs with debug sampling.
                        if (eventType10.enabled && (AppMonitorDelegate.debugSampling || MonitorSwitch.isSampled(eventType10, readString27, readString28))) {
                            Logger2.debug("AppMonitorDelegate", "statEvent begin. module: ", readString27, " monitorPoint: ", readString28, " measureName: ", readString29);
                            MediaCodecWrapper wrapper = MediaCodecWrapper.getInstance();
                            // The token comes from the module and monitor point. When no token is
                            // returned, nothing is registered and the call still succeeds.
                            String token = MediaCodecWrapper.getOrCreateToken(readString27, readString28);
                            if (token != null) {
                                wrapper.registerCallback(token, num, readString27, readString28, readString29);
                            }
                        }
                    }
                } catch (Throwable th3) {
                    LibraryHooks.reportSwallowed(th3);
                }
                parcel2.writeNoException();
                return true;
            case 33:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                String readString30 = parcel.readString();
                String readString31 = parcel.readString();
                String readString32 = parcel.readString();
                try {
                    // The stat end checks the same gates as the begin in code 32 and derives the
                    // token from the same module and monitor point. The begin and end for one
                    // module and point therefore look up the same entry.
                    if (AppMonitorDelegate.initialized && !GlobalConfig.disabled) {
                        MonitorEventType eventType11 = MonitorEventType.STAT;
                        if (eventType11.enabled && (AppMonitorDelegate.debugSampling || MonitorSwitch.isSampled(eventType11, readString30, readString31))) {
                            Logger2.debug("AppMonitorDelegate", "statEvent end. module: ", readString30, " monitorPoint: ", readString31, " measureName: ", readString32);
                            MediaCodecWrapper endWrapper = MediaCodecWrapper.getInstance();
                            String endToken = MediaCodecWrapper.getOrCreateToken(readString30, readString31);
                            if (endToken != null) {
                                if (((ConcurrentHashMap) endWrapper.primary).get(endToken) != null) {
                                    throw new ClassCastException();
                                }
                            }
                        }
                    }
                } catch (Throwable th4) {
                    LibraryHooks.reportSwallowed(th4);
                }
                parcel2.writeNoException();
                return true;
            case 34:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                int readInt17 = parcel.readInt();
                MonitorEventType eventType12 = MonitorEventType.STAT;
                // STAT interval: the value replaces both the foreground and background interval
                // before the delegate is notified.
                eventType12.foregroundInterval = readInt17;
                eventType12.backgroundInterval = readInt17;
                AppMonitorDelegate.setStatisticsInterval(eventType12, readInt17);
                parcel2.writeNoException();
                return true;
            case 35:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                int readInt18 = parcel.readInt();
                // Sets the STAT sampling rate in MonitorSwitch only.
                MonitorSwitch.getInstance().setSampling(MonitorEventType.STAT, readInt18);
                parcel2.writeNoException();
                return true;
            case 36:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                String readString33 = parcel.readString();
                String readString34 = parcel.readString();
                // STAT version of the sampling query. The reply int is 1 when sampled and 0 when
                // not.
                boolean statSampled = MonitorSwitch.isSampled(MonitorEventType.STAT, readString33, readString34);
                parcel2.writeNoException();
                parcel2.writeInt(statSampled ? 1 : 0);
                return true;
            case 37:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                String readString39 = parcel.readString();
                String readString40 = parcel.readString();
                // The value and the map are read so the parcel is used up, but only the module and
                // monitor point are passed to StatReporter.commit.
                parcel.readDouble();
                parcel.readHashMap(MonitorStub.class.getClassLoader());
                report.StatReporter.commit(readString39, readString40);
                parcel2.writeNoException();
                return true;
            case 38:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                String readString41 = parcel.readString();
                String readString42 = parcel.readString();
                // Optional dimension values follow the presence-int rule. They are parsed only to
                // move past them, and the result is not kept.
                if (parcel.readInt() != 0) {
                    DimensionValues.CREATOR.createFromParcel(parcel);
                }
                parcel.readDouble();
                parcel.readHashMap(MonitorStub.class.getClassLoader());
                report.StatReporter.commit(readString41, readString42);
                parcel2.writeNoException();
                return true;
            case 39:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                String readString35 = parcel.readString();
                String readString36 = parcel.readString();
                // Two optional parcelables, dimension values and then a handle, must be parsed in
                // this order whenever their flags are non-zero. Otherwise the map read after them
                // would start at the wrong place in the parcel.
                if (parcel.readInt() != 0) {
                    DimensionValues.CREATOR.createFromParcel(parcel);
                }
                if (parcel.readInt() != 0) {
                    Handle.CREATOR.createFromParcel(parcel);
                }
                HashMap commitParams = parcel.readHashMap(MonitorStub.class.getClassLoader());
                Logger2.debug("Monitor", "[stat_commit3]");
                try {
                    if (TextUtils.isEmpty(readString35) || TextUtils.isEmpty(readString36)) {
                        Logger2.error("AppMonitorDelegate", "module & monitorPoint must not null");
                    } else {
                        synchronized (MonitorLock.class) {
                        }
                        if (AppMonitorDelegate.initialized && !GlobalConfig.disabled) {
                            MonitorEventType eventType15 = MonitorEventType.STAT;
                            // Unlike the other stat paths, sampling here goes through the
                            // MonitorSwitch instance's checkSampled and not the static isSampled.
                            if (eventType15.enabled && (AppMonitorDelegate.debugSampling || MonitorSwitch.getInstance().checkSampled(eventType15, readString35, readString36))) {
                                Logger2.debug("statEvent commit success", "statEvent commit. module: ", readString35, " monitorPoint: ", readString36);
                                synchronized (MonitorLock.class) {
                                }
                                MediaCodecWrapper.getInstance();
                                // A commit goes ahead only when PluginHandler finds a route for
                                // the module and monitor point. With no route, the branch logs
                                // "metric is null" and the parameters are dropped.
                                if (PluginHandler.getSharedInstance().findRoute(readString35, readString36) != null) {
                                    MediaCodecWrapper.commit(commitParams);
                                    throw null;
                                }
                                Logger2.error("EventRepo", "metric is null");
                            } else {
                                // Disabled or unsampled STAT events are logged and dropped without
                                // any error going back to the caller.
                                Logger2.debug("statEvent commit failed,log discard", " ,. module: ", readString35, " monitorPoint: ", readString36);
                            }
                        } else {
                            Logger2.debug("statEvent commit failed,log discard", " ,. module: ", readString35, " monitorPoint: ", readString36);
                        }
                    }
                } catch (Throwable th7) {
                    LibraryHooks.reportSwallowed(th7);
                }
                parcel2.writeNoException();
                return true;
            case 40:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                // The transaction context is optional. If its flag is 0, contextWrapper stays null
                // and nothing is recorded, but the measure name is still read.
                if (parcel.readInt() != 0) {
                    contextWrapper = ContextWrapper.CREATOR.createFromParcel(parcel);
                }
                String readString37 = parcel.readString();
                try {
                    // Transaction stats need only a completed init and a context. The module,
                    // monitor point, transaction id and event id all come from the ContextWrapper,
                    // not from separate strings.
                    if (AppMonitorDelegate.initialized && contextWrapper != null) {
                        Logger2.debug("TransactionDelegate", "statEvent begin. module: ", contextWrapper.module, " monitorPoint: ", contextWrapper.monitorPoint, " measureName: ", readString37);
                        MonitorEventType eventType13 = MonitorEventType.STAT;
                        if (eventType13.enabled && (AppMonitorDelegate.debugSampling || MonitorSwitch.isSampled(eventType13, contextWrapper.module, contextWrapper.monitorPoint))) {
                            // The transaction id from the context is the key here, so a later code
                            // 41 call with the same context finds this entry.
                            MediaCodecWrapper.getInstance().registerCallback(contextWrapper.transactionId, contextWrapper.eventId, contextWrapper.module, contextWrapper.monitorPoint, readString37);
                        } else {
                            Logger2.debug("TransactionDelegate", "log discard", contextWrapper.module, " monitorPoint: ", contextWrapper.monitorPoint, " measureName: ", readString37);
                        }
                    }
                } catch (Throwable th5) {
                    LibraryHooks.reportSwallowed(th5);
                }
                parcel2.writeNoException();
                return true;
            case 41:
                parcel.enforceInterface("com.alibaba.mtl.appmonitor.IMonitor");
                if (parcel.readInt() != 0) {
                    contextWrapper = ContextWrapper.CREATOR.createFromParcel(parcel);
                }
                String readString38 = parcel.readString();
                try {
                    // The gates match code 40, so a transaction end is judged by the same sampling
                    // decision as its begin for the same module and monitor point.
                    if (AppMonitorDelegate.initialized && contextWrapper != null) {
                        Logger2.debug("TransactionDelegate", "statEvent end. module: ", contextWrapper.module, " monitorPoint: ", contextWrapper.monitorPoint, " measureName: ", readString38);
                        MonitorEventType eventType14 = MonitorEventType.STAT;
                        if (eventType14.enabled && (AppMonitorDelegate.debugSampling || MonitorSwitch.isSampled(eventType14, contextWrapper.module, contextWrapper.monitorPoint))) {
                            MediaCodecWrapper transactionWrapper = MediaCodecWrapper.getInstance();
                            // The end path looks up the entry by the transaction id carried in the
                            // context, the same key that code 40 registered under.
                            String transactionId = contextWrapper.transactionId;
                            if (((ConcurrentHashMap) transactionWrapper.primary).get(transactionId) != null) {
                                throw new ClassCastException();
                            }
                        } else {
                            Logger2.debug("TransactionDelegate", "log discard", contextWrapper.module, " monitorPoint: ", contextWrapper.monitorPoint, " measureName: ", readString38);
                        }
                    }
                } catch (Throwable th6) {
                    LibraryHooks.reportSwallowed(th6);
                }
                parcel2.writeNoException();
                return true;
            default:
                // Codes outside 1 to 41 go to Binder's default handling, which deals with the
                // framework's own transactions and returns false for unknown codes.
                return super.onTransact(code, parcel, parcel2, flags);
        }
    }
}
