/*
 * Static helpers for the plugin. They read typed arguments from Flutter method calls and post
 * replies to the main thread. They also parse a trade-token response and TLS version names, and
 * decode images and rotate them from EXIF. Other helpers create directories and rename files,
 * drive Android edge effects, build an AppConfig from manifest metadata and network-policy XML,
 * and dispatch local broadcasts and push statistics. The methods are independent of each other,
 * except that readAppMetadata drives parseDomainConfig, and ensureDirectory and renameFile rethrow
 * their failures through sneakyThrow.
 */
package app.plugin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EdgeEffect;

import com.heytap.msp.push.mode.MessageStat;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import apps.Results;
import broadcast.LocalBroadcaster;
import broadcast.ReceiverEntry;
import io.flutter.plugin.common.MethodCall;
import common.FileExistsException;
import config.AppConfig;
import edge.EdgeEffectApi31;
import errors.ErrorUtil;
import exif.ExifData;
import fileio.DirectoryCreationException;
import fileio.ParentDirectoryMissingException;
import fileio.RenameException;
import id.StringJoins;
import kotlin.jvm.internal.Intrinsics;
import logging.PushLogger;
import metadata.MetadataKey;
import push.PushServiceInfo;
import io.flutter.plugin.common.MethodChannel;
import shared.SharedState;
import okhttp3.TlsVersion;
import tuple.ObjectPair;
import unnamed.FlutterChannelUtil;

public abstract class AppUtils {
   /**
    * Volatile, so a value written by one thread is seen by other threads without extra locking.
    */
   public static volatile SharedState sInstance;

   /**
    * Splits the response on ';'. In each part shaped like result={...}, it splits the content
    * between the braces on '&' and takes the first trade_token field, quoted or not. A later
    * matching part overwrites the token, so the last one found wins. Empty or null input, or no
    * such field, gives null. Example: a;result={x=1&trade_token="ab"} yields ab.
    */
   public static String parseTradeToken(String response) {
      boolean empty = TextUtils.isEmpty(response);
      String token = null;
      if(empty) {
         return null;
      } else {
         String[] parts = response.split(";");

         for(int i = 0; i < parts.length; ++i) {
            if(parts[i].startsWith("result={") && parts[i].endsWith("}")) {
               String part = parts[i];
               // 8 is the length of the "result={" prefix, and the final '}' is dropped.
               String[] fields = part.substring(8, part.length() - 1).split("&");
               int j = 0;

               while(true) {
                  if(j >= fields.length) {
                     break;
                  }

                  if(fields[j].startsWith("trade_token=\"") && fields[j].endsWith("\"")) {
                     String field = fields[j];
                     // 13 skips trade_token=" and the closing quote is cut. The quoted form is
                     // tested first because the unquoted branch below would keep the quotes in the
                     // value.
                     token = field.substring(13, field.length() - 1);
                     break;
                  }

                  if(fields[j].startsWith("trade_token=")) {
                     // 12 is the length of trade_token=, and the rest of the field is kept as is.
                     token = fields[j].substring(12);
                     break;
                  }

                  ++j;
               }
            }
         }

         return token;
      }
   }

   /**
    * Removes spans of the same class that cover exactly start..end with SPAN_EXCLUSIVE_EXCLUSIVE,
    * then sets the new span there. Repeated calls on one range therefore leave a single span of
    * that class instead of stacking them. Spans with other bounds or flags are kept.
    */
   public static void setUniqueSpan(SpannableStringBuilder builder, Object span, int start, int end) {
      Object[] spans = builder.getSpans(start, end, span.getClass());
      int count = spans.length;
      int i = 0;

      while(i < count) {
         Object existing = spans[i];
         if(builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end && builder.getSpanFlags(existing) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
            builder.removeSpan(existing);
         }

         ++i;
      }

      builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
   }

   /**
    * Returns true when the intent's flags equal either of two fixed values, when it carries a
    * "notification" bundle extra, or when it has a data string. Returns false only when none of
    * these holds.
    */
   public static boolean isFromNotification(Intent intent) {
      boolean fromNotification = true;
      boolean flagMatch;
      if(intent.getFlags() != 805437440 && intent.getFlags() != 809631744) {
         flagMatch = false;
      } else {
         flagMatch = true;
      }

      if(!flagMatch && intent.getBundleExtra("notification") == null && intent.getDataString() == null) {
         fromNotification = false;
      }

      return fromNotification;
   }

   /**
    * toIndex equal to size passes, as an exclusive end bound. Only a larger value throws.
    */
   public static final void checkRange(int toIndex, int size) {
      if(toIndex > size) {
         throw new IndexOutOfBoundsException(FlutterChannelUtil.interleave(toIndex, size, "toIndex (", ") is greater than size (", ")."));
      }
   }

   /**
    * Decodes the first length bytes of data, downsampled when maxSize is not -1, then rotates the
    * result from its EXIF orientation. A null decode throws IllegalStateException. EXIF is read
    * from the whole array, not only the first length bytes.
    */
   public static Bitmap decodeRotatedBitmap(int length, int maxSize, byte[] data) throws IOException {
      int rotation = 0;
      BitmapFactory.Options options;
      if(maxSize != -1) {
         options = new BitmapFactory.Options();
         // The first pass reads only the dimensions, no pixels, so the sample size can be chosen
         // before the real decode.
         options.inJustDecodeBounds = true;
         BitmapFactory.decodeByteArray(data, 0, length, options);
         int size = Math.max(options.outWidth, options.outHeight);
         options.inJustDecodeBounds = false;

         // Doubles inSampleSize while halving the larger side until it fits. With a 4000-pixel
         // side and maxSize 1000 the side goes 4000, 2000, 1000, giving inSampleSize 4.
         for(options.inSampleSize = 1; size > maxSize; size /= 2) {
            options.inSampleSize *= 2;
         }
      } else {
         options = null;
      }

      Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length, options);
      if(options != null) {
         options.inSampleSize = 1;
      }

      if(bitmap == null) {
         throw ErrorUtil.withMessage(new IllegalStateException(), "Could not decode image data");
      }

      ExifData exif;
      try(InputStream stream = new ByteArrayInputStream(data)) {
         exif = new ExifData(stream);
      }

      // Map the EXIF orientation to a clockwise rotation in degrees.
      switch(exif.getOrientation()) {
      case 3:
      case 4:
         rotation = 180;
         break;
      case 5:
      case 8:
         rotation = 270;
         break;
      case 6:
      case 7:
         rotation = 90;
         break;
      default:
         break;
      }

      if(rotation != 0) {
         Matrix matrix = new Matrix();
         matrix.postRotate(rotation);
         // Returns a new bitmap rotated by the matrix. For 90 or 270 degrees the width and height
         // swap.
         return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
      }

      return bitmap;
   }

   /**
    * Maps the Java protocol names SSLv3, TLSv1, TLSv1.1, TLSv1.2 and TLSv1.3 to okhttp TlsVersion
    * values. Any other name throws IllegalArgumentException.
    */
   public static TlsVersion parseTlsVersion(String javaName) {
      Intrinsics.checkNotNullParameter(javaName, "javaName");
      // The switch on hashCode narrows the candidates. Each branch still confirms with equals, so
      // a string with a colliding hash falls through to the exception.
      int hash = javaName.hashCode();
      if(hash != 79201641) {
         if(hash != 79923350) {
            switch(hash) {
            case -503070503:
               if(javaName.equals("TLSv1.1")) {
                  return TlsVersion.TLS_1_1;
               }
               break;
            case -503070502:
               if(javaName.equals("TLSv1.2")) {
                  return TlsVersion.TLS_1_2;
               }
               break;
            case -503070501:
               if(javaName.equals("TLSv1.3")) {
                  return TlsVersion.TLS_1_3;
               }
            }
         } else if(javaName.equals("TLSv1")) {
            return TlsVersion.TLS_1_0;
         }
      } else if(javaName.equals("SSLv3")) {
         return TlsVersion.SSL_3_0;
      }

      throw new IllegalArgumentException("Unexpected TLS version: ".concat(javaName));
   }

   /**
    * The cast and requireNonNull both throw into the catch. A missing key, a null value or a
    * non-Boolean value therefore all return false.
    */
   public static boolean getBoolean(MethodCall options, String key) {
      try {
         Boolean value = (Boolean)options.argument(key);
         Objects.requireNonNull(value);
         return value.booleanValue();
      } catch (Exception e) {
         return false;
      }
   }

   /**
    * Before API 31 an edge effect exposes no distance, so 0 is returned.
    */
   public static float getEdgeDistance(EdgeEffect effect) {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S?EdgeEffectApi31.getDistance(effect):0.0F;
   }

   /**
    * Accepts a Double, Long, Integer or numeric String and returns it as a double. A missing key,
    * another type or an unparsable string is logged and returns 0.0.
    */
   public static double getDouble(MethodCall options, String key) {
      try {
         if(options.argument(key) instanceof Double) {
            Double value = (Double)options.argument(key);
            Objects.requireNonNull(value);
            return value.doubleValue();
         }

         if(options.argument(key) instanceof Long) {
            Long value = (Long)options.argument(key);
            Objects.requireNonNull(value);
            return (double)value.longValue();
         }

         if(options.argument(key) instanceof Integer) {
            Integer value = (Integer)options.argument(key);
            Objects.requireNonNull(value);
            return (double)value.intValue();
         }

         // A null argument also ends up here, because instanceof is false for null, and it is
         // reported as an invalid type.
         if(!(options.argument(key) instanceof String)) {
            throw new InvalidClassException("Invalid Type! Valid class types are Double, Int, Long, String");
         }

         String text = (String)options.argument(key);
         Objects.requireNonNull(text);
         return Double.parseDouble(text);
      } catch (Exception e) {
         Log.d("FlutterHmsUtils", "Error while parsing Double: " + e.getMessage() + " ...Returning default value (0.0)");
         return 0.0D;
      }
   }

   /**
    * Returns "" when the argument is missing or blank. Otherwise it casts, so a non-blank value
    * that is not a String throws ClassCastException.
    */
   public static String getString(MethodCall options, String key) {
      if(isEmpty(options.argument(key))) {
         return "";
      }

      return (String)options.argument(key);
   }

   /**
    * Posts to the main looper because Flutter channel results must be delivered on the platform
    * thread. The posted task receives result, first and second.
    */
   public static void postResult(String first, String second, MethodChannel.Result result) {
      (new Handler(Looper.getMainLooper())).post(new androidx.fragment.app.e_2(result, first, second, 12));
   }

   /**
    * Uses the same main-thread posting as postResult, with a task that receives only the result.
    */
   public static void postEmptyResult(MethodChannel.Result result) {
      (new Handler(Looper.getMainLooper())).post(new kg.SuccessReply(result, 3));
   }

   /**
    * Maps a single power-of-two flag from 1 to 512 to its bit position 0 to 9; for example 16
    * gives 4. Any other value, including combined flags such as 3, throws
    * IllegalArgumentException.
    */
   public static int typeToIndex(int type) {
      int index;
      if(type != 1) {
         if(type != 2) {
            if(type != 4) {
               if(type != 8) {
                  if(type != 16) {
                     if(type != 32) {
                        if(type != 64) {
                           if(type != 128) {
                              if(type != 256) {
                                 if(type == 512) {
                                    index = 9;
                                 } else {
                                    throw new IllegalArgumentException(FlutterChannelUtil.appendInt(type, "type needs to be >= FIRST and <= LAST, type="));
                                 }
                              } else {
                                 index = 8;
                              }
                           } else {
                              index = 7;
                           }
                        } else {
                           index = 6;
                        }
                     } else {
                        index = 5;
                     }
                  } else {
                     index = 4;
                  }
               } else {
                  index = 3;
               }
            } else {
               index = 2;
            }
         } else {
            index = 1;
         }
      } else {
         index = 0;
      }

      return index;
   }

   /**
    * True for null, or for a value whose toString is empty after trimming. A string such as "  "
    * therefore counts as empty.
    */
   public static boolean isEmpty(Object value) {
      boolean empty;
      if(value != null && value.toString().trim().length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      return empty;
   }

   /**
    * Builds an AppConfig from five things: two strings, each looked up by a main key and then a
    * fallback key; a JSON network policy; the native library directory; and the auto-register
    * flag. A missing package becomes a RuntimeException. With no metadata at all, the strings and
    * policy are null and auto-register is true.
    */
   public static AppConfig readAppMetadata(Context context) {
      ApplicationInfo info;
      try {
         info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      } catch (PackageManager.NameNotFoundException e) {
         throw new RuntimeException(e);
      }

      String primaryKey = MetadataKey.PRIMARY.key;
      String primaryFallbackKey = MetadataKey.PRIMARY_FALLBACK.key;
      String primaryValue;
      if(info.metaData == null) {
         primaryValue = null;
      } else {
         // The default is null, so only a missing or null main key falls through to the fallback
         // key.
         String value = info.metaData.getString(primaryKey, null);
         primaryValue = value;
         if(value == null) {
            primaryValue = info.metaData.getString(primaryFallbackKey);
         }
      }

      String optionalKey = MetadataKey.OPTIONAL.key;
      if(info.metaData != null) {
         info.metaData.getString(optionalKey, null);
      }

      optionalKey = MetadataKey.OPTIONAL_SECOND.key;
      if(info.metaData != null) {
         info.metaData.getString(optionalKey, null);
      }

      String secondaryKey = MetadataKey.SECONDARY.key;
      String secondaryFallbackKey = MetadataKey.SECONDARY_FALLBACK.key;
      String secondaryValue;
      if(info.metaData == null) {
         secondaryValue = null;
      } else {
         String value = info.metaData.getString(secondaryKey, null);
         secondaryValue = value;
         if(value == null) {
            secondaryValue = info.metaData.getString(secondaryFallbackKey);
         }
      }

      boolean autoRegister = true;
      String networkPolicy = null;
      if(info.metaData != null) {
         // The metadata value is an XML resource id, and 0 means none is set.
         int policyResource = info.metaData.getInt("io.flutter.network-policy", 0);
         if(policyResource > 0) {
            JSONArray domains = new JSONArray();

            try (XmlResourceParser parser = context.getResources().getXml(policyResource)) {
               // Moves past the document start so the loop begins at the first real event.
               parser.next();

               for(int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                  // Each top-level domain-config appends its domains to the shared array, with
                  // cleartext off unless the config enables it.
                  if(eventType == XmlPullParser.START_TAG && parser.getName().equals("domain-config")) {
                     parseDomainConfig(parser, domains, false);
                  }
               }

               networkPolicy = domains.toString();
            } catch (IOException | XmlPullParserException e) {
               // An unreadable policy leaves the network policy unset.
               networkPolicy = null;
            }
         }
      }

      if(info.metaData != null) {
         // Defaults to true when the key is absent.
         autoRegister = info.metaData.getBoolean("io.flutter.automatically-register-plugins", true);
      }

      return new AppConfig(primaryValue, secondaryValue, networkPolicy, info.nativeLibraryDir, autoRegister);
   }

   /**
    * Returns if a directory already exists at the path. Otherwise it deletes a plain file
    * occupying the path, then creates the directory with any missing parents. If the blocking file
    * can't be deleted, it throws DirectoryCreationException with FileExistsException as its cause.
    */
   public static void ensureDirectory(File directory) {
      try {
         if(directory.exists()) {
            if(directory.isDirectory()) {
               return;
            }

            // A plain file is in the way; remove it before creating the directory.
            if(!directory.delete()) {
               String path = directory.getAbsolutePath();
               FileExistsException cause = new FileExistsException(directory.getAbsolutePath());
               Throwable error = new DirectoryCreationException(path);
               error.initCause(cause);
               throw error;
            }
         }

         // mkdirs returns false when the directory already exists. isDirectory is rechecked so a
         // directory created between the earlier check and this call is accepted.
         if(!directory.mkdirs() && !directory.isDirectory()) {
            throw new DirectoryCreationException(directory.getAbsolutePath());
         }
      } catch (Throwable thrown) {
         // Rethrows the original throwable unchanged, so callers get checked exceptions even
         // though no throws clause is declared.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * On API 31 and later, uses onPullDistance and returns the distance it consumed. Earlier
    * versions call onPull and return the input delta unchanged.
    */
   public static float pullEdge(EdgeEffect effect, float deltaDistance, float displacement) {
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
         deltaDistance = EdgeEffectApi31.onPullDistance(effect, deltaDistance, displacement);
      } else {
         effect.onPull(deltaDistance, displacement);
      }

      return deltaDistance;
   }

   // Collects [domain, includeSubdomains, cleartextPermitted] entries; nested configs inherit the cleartext flag.
   public static void parseDomainConfig(XmlResourceParser parser, JSONArray domains, boolean cleartextDefault) throws IOException, XmlPullParserException {
      // Without the attribute, this config takes the enclosing config's value, which is false at
      // top level.
      boolean cleartextPermitted = parser.getAttributeBooleanValue(null, "cleartextTrafficPermitted", cleartextDefault);

      while(true) {
         int event = parser.next();
         if(event == XmlPullParser.START_TAG) {
            if(parser.getName().equals("domain")) {
               boolean includeSubdomains = parser.getAttributeBooleanValue(null, "includeSubdomains", false);
               // The domain element must hold exactly one text node followed by its end tag.
               // Anything else, such as an empty element, throws IllegalStateException.
               parser.next();
               if(parser.getEventType() != XmlPullParser.TEXT) {
                  throw new IllegalStateException("Expected text");
               }

               String domain = parser.getText().trim();
               JSONArray entry = new JSONArray();
               entry.put(domain);
               entry.put(includeSubdomains);
               entry.put(cleartextPermitted);
               domains.put(entry);
               parser.next();
               if(parser.getEventType() != XmlPullParser.END_TAG) {
                  throw new IllegalStateException("Expected end of domain tag");
               }
            } else if(parser.getName().equals("domain-config")) {
               // The recursive call returns on the nested config's own end tag, after which
               // scanning continues in this config.
               parseDomainConfig(parser, domains, cleartextPermitted);
            } else {
               // Skip any other element up to its end tag.
               String name = parser.getName();

               for(event = parser.getEventType(); event != XmlPullParser.END_TAG || parser.getName() != name; event = parser.next()) {
                  ;
               }
            }
         } else if(event == XmlPullParser.END_TAG) {
            // Domain elements, nested configs and skipped elements each consume their own end
            // tags, so an end tag seen here closes this domain-config.
            return;
         }
      }
   }

   /**
    * Deletes target, then renames source onto it. On failure it throws RenameException with a
    * cause naming the reason: the target still exists, the source is gone, or the source's parent
    * is missing. The cause is null if none of these applies. A null source throws
    * NullPointerException, and all errors pass through sneakyThrow.
    */
   public static void renameFile(File source, File target) {
      try {
         if(source != null) {
            // Deleting first lets renameTo succeed where it would fail because the destination
            // already exists.
            target.delete();
            boolean renamed = source.renameTo(target);
            IOException cause = null;
            if(!renamed) {
               if(target.exists()) {
                  cause = new FileExistsException(target.getAbsolutePath());
               } else if(source.getParentFile().exists()) {
                  if(!source.exists()) {
                     cause = new FileNotFoundException(source.getAbsolutePath());
                  }
               } else {
                  cause = new ParentDirectoryMissingException(source.getAbsolutePath());
               }

               Throwable error = new RenameException("Unknown error renaming " + source.getAbsolutePath() + " to " + target.getAbsolutePath());
               error.initCause(cause);
               throw error;
            }
         } else {
            throw new NullPointerException();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Builds an intent for this package, with the action and extra key named by the two ids and
    * value as the extra. It queues the intent for every receiver whose filter matches, then
    * triggers delivery through the broadcaster's handler. Nothing happens for a null context or
    * when no receiver is registered for the action.
    */
   public static void sendLocalBroadcast(int actionId, int extraId, Context context, String value) {
      if(context != null) {
         Intent intent = new Intent();
         intent.setPackage(context.getPackageName());
         intent.setAction(StringJoins.nameOf(actionId));
         intent.putExtra(StringJoins.nameOf(extraId), value);
         LocalBroadcaster broadcaster = LocalBroadcaster.getInstance(context);
         // Holding the receivers lock keeps the action table and pending queue consistent with
         // registration done under the same lock.
         synchronized(broadcaster.receivers) {
            String action = intent.getAction();
            String type = intent.resolveTypeIfNeeded(broadcaster.appContext.getContentResolver());
            Uri data = intent.getData();
            String scheme = intent.getScheme();
            Set<String> categories = intent.getCategories();
            ArrayList entries = (ArrayList)broadcaster.actions.get(intent.getAction());
            if(entries != null) {
               ArrayList matched = null;

               for(int i = 0; i < entries.size(); ++i) {
                  ReceiverEntry entry = (ReceiverEntry)entries.get(i);
                  // An entry already marked during this scan is skipped, so it is matched at most
                  // once. The marks are cleared once the scan ends, and match returns a negative
                  // value on a mismatch.
                  if(!entry.broadcasting && entry.filter.match(action, type, scheme, data, categories, "LocalBroadcastManager") >= 0) {
                     if(matched == null) {
                        matched = new ArrayList<>();
                     }

                     matched.add(entry);
                     entry.broadcasting = true;
                  }
               }

               if(matched != null) {
                  for(int i = 0; i < matched.size(); ++i) {
                     ((ReceiverEntry)matched.get(i)).broadcasting = false;
                  }

                  broadcaster.pendingBroadcasts.add(new ObjectPair(intent, matched));
                  // Only one delivery message is kept pending, because a message already queued
                  // will also drain this broadcast.
                  if(!broadcaster.handler.hasMessages(1)) {
                     broadcaster.handler.sendEmptyMessage(1);
                  }
               }
            }
         }
      }
   }

   /**
    * Sends the statistics to the push service as a list of JSON strings through startService. This
    * happens only when the list is non-empty and the service package is installed at version 1017
    * or later. Returns true only when the service was started.
    */
   public static boolean reportMessageStats(Context context, List stats) {
      LinkedList queue = new LinkedList<>();
      queue.addAll(stats);
      StringBuilder builder = new StringBuilder("isSupportStatisticByMcs:");
      String servicePackage = PushServiceInfo.getServicePackage(context);
      // Logs the support check and the list size before any early return.
      PushLogger.debug(builder.append(Results.isInstalled(context, servicePackage) && Results.getVersionCode(context, servicePackage) >= 1017).append(",list size:").append(queue.size()).toString());
      if(queue.size() > 0) {
         String currentPackage = PushServiceInfo.getServicePackage(context);
         if(Results.isInstalled(context, currentPackage) && Results.getVersionCode(context, currentPackage) >= 1017) {
            try {
               Intent intent = new Intent();
               intent.setAction(PushServiceInfo.getServiceAction(context));
               intent.setPackage(PushServiceInfo.getServicePackage(context));
               intent.putExtra("appPackage", context.getPackageName());
               intent.putExtra("type", 12291);
               intent.putExtra("count", queue.size());
               ArrayList<String> list = new ArrayList<>();
               Iterator iterator = queue.iterator();

               while(iterator.hasNext()) {
                  list.add(((MessageStat)iterator.next()).toJsonObject());
               }

               intent.putStringArrayListExtra("list", list);
               context.startService(intent);
               return true;
            } catch (Exception e) {
               PushLogger.error("statisticMessage--Exception" + e.getMessage());
               return false;
            }
         }
      }

      return false;
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked, so the compiler accepts throwing any Throwable. The
      // RuntimeException return type lets callers write throw sneakyThrow(e).
      throw (T)thrown;
   }
}
