package recreate;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Stand-in for androidx.core ActivityRecreator (its reflective fields stay unset here). */
public class ActivityCompatHelper {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Method recreateMethod;
    public static Field activityManagerField;
    public static Field activityThreadField;
    public static Field tokenMapField;
    public static Field recordMapField;
}
