/*
 * Groups several unrelated helpers that share two untyped slots, primary and secondary; the
 * constructor used decides their types, and each method casts them back. As a codec adapter it
 * forwards calls to a MediaCodec in primary, with an optional HolderRef in secondary tracking
 * loudness registration. As a bitmap pool it pairs a HashSet of pooled values with a HolderRef
 * holding an LRU list of PoolBucket nodes. Other roles answer push and request callbacks, map
 * track types to sample queues, make per-route tokens and probe audio offload support. An instance
 * works only in the role its slots were built for; other methods' casts fail.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Surface;

import com.google.common.base.Preconditions;

import app.audio.AudioServices;
import app.bridge2.DbFactory;
import app.codec.CodecAdapter;
import app.codec.CodecCallbackRelay;
import app.convert.DiscardingTrackSink;
import app.convert.PluginHandler;
import app.convert.TrackSink;
import app.AppContext;
import app.crypto.CodecCryptoInfo;
import app.format.AudioAttrs;
import app.format.MediaFormatInfo;
import app.format.MimeTypeUtil;
import app.holder.HolderRef;
import app.log.PoolLog;
import app.offload.OffloadSupport;
import app.offload.OffloadSupportBuilder;
import registry.ServiceRegistry;
import app.pool.PoolBucket;
import app.provider.DefaultProvider;
import app.push.PushResultCallback;
import app.model.AbstractParcelImpl;
import app.model.Measurement;
import app.model.MeasurementList;
import app.model.RouteBase;
import app.sample.TrackSampleQueue;
import app.state.PigeonReplyHandler;
import app.state.PluginUtils;
import app.state.ResultResp;
import app.store.ContextStore;
import app.task.NetworkChangeReceiver;
import util.TaskScheduler;
import app.util.MediaLog;
import app.util.MediaUtil;
import app.video.FrameRenderListener;

import com.huawei.hms.core.aidl.i_2;
import com.huawei.hms.support.api.PendingResultImpl;
import com.vivo.push.restructure.request.IPushRequestCallback;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class MediaCodecWrapper implements PushResultCallback, IPushRequestCallback, CodecAdapter {
   /**
    * First slot. Depending on role it holds a MediaCodec, a HashSet of pooled values, an int[] of
    * track types, an AtomicBoolean flag, a profile id String, a Context or a ConcurrentHashMap.
    */
   public Object primary;
   /**
    * Second slot, paired with primary: a HolderRef, the pending result, a reply handler, a
    * TrackSampleQueue[] parallel to primary, a cached Boolean or a ConcurrentHashMap.
    */
   public Object secondary;
   /**
    * Shared singleton, created lazily by getInstance.
    */
   public static MediaCodecWrapper instance;

   /**
    * The parameters are stored crosswise: value goes to primary and other to secondary.
    */
   public MediaCodecWrapper(Object other, Serializable value) {
      this.primary = value;
      this.secondary = other;
   }

   public MediaCodecWrapper(Object primary, Object secondary) {
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * On API 35 and above with a holder, the codec is registered with the holder's
    * LoudnessCodecController (kept in tail) and recorded in the holder's entries set, so release
    * can deregister it later.
    */
   public MediaCodecWrapper(MediaCodec mediaCodec, HolderRef holderRef) {
      this.primary = mediaCodec;
      this.secondary = holderRef;
      if (Build.VERSION.SDK_INT >= 35 && holderRef != null) {
         LoudnessCodecController loudnessCodecController = (LoudnessCodecController) holderRef.tail;
         // With no controller the codec is still recorded; with a controller it is recorded only
         // when addMediaCodec accepts it.
         if (loudnessCodecController == null || loudnessCodecController.addMediaCodec(mediaCodec)) {
            // checkState throws if the set already held this codec, so a codec can be wrapped this
            // way only once per holder.
            Preconditions.checkState(((HashSet) holderRef.entries).add(mediaCodec));
         }
      }
   }

   /**
    * Mode 11 keeps the context and its ContextStore. Any other mode keeps only the application
    * context, or null for a null context. That form suits getOffloadSupport, whose secondary
    * starts null so the variable-rate flag is queried on first use.
    */
   public MediaCodecWrapper(Context context, int mode) {
      switch (mode) {
         case 11:
            this.secondary = context;
            this.primary = ContextStore.from(context);
            return;
         default:
            this.primary = context == null ? null : context.getApplicationContext();
            return;
      }
   }

   public MediaCodecWrapper() {
   }

   /**
    * Mode 7 builds a SparseIntArray with the default provider. Any other mode builds the bitmap
    * pool used by acquireObject and getBitmapFromPool: a HashSet of pooled values and a HolderRef
    * whose entries map bucket keys to PoolBucket nodes.
    */
   public MediaCodecWrapper(int mode) {
      switch (mode) {
         case 7:
            this.primary = new SparseIntArray();
            this.secondary = DefaultProvider.DEFAULT;
            return;
         default:
            this.primary = new HashSet<>();
            this.secondary = new HolderRef(7);
            return;
      }
   }

   /**
    * getBitmapFromPool calls eraseColor on the result, which needs a live, mutable bitmap;
    * recycled and immutable bitmaps are refused with a warning, null silently.
    */
   public static boolean isBitmapReusable(Bitmap bitmap) {
      if (bitmap == null) {
         return false;
      } else if (bitmap.isRecycled()) {
         PoolLog.warn("BitmapPoolBackend", "Cannot reuse a recycled bitmap: %s", bitmap);
         return false;
      } else if (!bitmap.isMutable()) {
         PoolLog.warn("BitmapPoolBackend", "Cannot reuse an immutable bitmap: %s", bitmap);
         return false;
      } else {
         return true;
      }
   }

   /**
    * Returns null when no route matches the service and region. Otherwise the first call stores a
    * token on the route and every later call returns it: service "a" and region "eu" give
    * "<uuid>$a$eu".
    */
   public static String getOrCreateToken(String serviceName, String region) {
      RouteBase route = PluginHandler.getSharedInstance().findRoute(serviceName, region);
      String token;
      if (route != null) {
         // The lock on the route means concurrent first callers agree on one token instead of each
         // storing a fresh UUID.
         synchronized (route) {
            if (route.extra != null) {
               token = route.extra;
               return token;
            }

            token = UUID.randomUUID().toString();
            route.extra = token.toString() + "$" + route.serviceName + "$" + route.region;
            token = route.extra;
         }
      } else {
         token = null;
      }

      return token;
   }

   /**
    * Synchronized so that only one instance is built. Both slots become ConcurrentHashMap: primary
    * holds the keys registerCallback records, and notifyListeners reads secondary.
    */
   public static synchronized MediaCodecWrapper getInstance() {
      if (instance == null) {
         MediaCodecWrapper wrapper = new MediaCodecWrapper();
         new AtomicInteger(0);
         new AtomicInteger(0);
         new AtomicInteger(0);
         wrapper.secondary = new ConcurrentHashMap<>();
         wrapper.primary = new ConcurrentHashMap<>();
         instance = wrapper;
      }
      return instance;
   }

   // MonitorStub and ProtocolUtils hand a dimension map on under these names.
   public static HashMap convertMap(HashMap map) {
      return map;
   }

   public static void commit(Map config) {
      checkConfig(config);
   }

   public static void checkConfig(Map config) {
      if (ServiceRegistry.instance.find(AbstractParcelImpl.class) != null) {
         throw new ClassCastException();
      }
      if (config != null) {
         throw null;
      }
      Context context = AppContext.context;
      try {
         String[] actions = NetworkChangeReceiver.actions;
      } catch (Exception e) {
      }
      throw null;
   }

   /**
    * Takes a value from the bucket at the list tail, the least recently used one, newest value
    * first via pollLast. A bucket left empty is unlinked and removed from the key map, so it is
    * never picked again. Returns null when the pool is empty.
    */
   public Object acquireObject() {
      HolderRef holder = (HolderRef) this.secondary;
      Object value;
      synchronized (holder) {
         PoolBucket tail = (PoolBucket) holder.tail;
         if (tail == null) {
            value = null;
         } else {
            value = tail.values.pollLast();
            if (tail.values.isEmpty()) {
               holder.unlink(tail);
               ((SparseArray) holder.entries).remove(tail.key);
            }
         }
      }

      // The pooled-values set is guarded by this object's lock, taken only after the holder lock
      // is released, so the two locks are never held together.
      if (value != null) {
         synchronized (this) {
            ((HashSet) this.primary).remove(value);
         }
      }

      return value;
   }

   /**
    * primary and secondary are parallel arrays: the track type at index i selects the queue at
    * index i, and the first match wins. An unmatched type logs a warning and gets a new
    * DiscardingTrackSink, so the result is never null.
    */
   public TrackSink getTrackOutput(int trackType) {
      for (int index = 0; index < ((int[]) this.primary).length; index++) {
         if (trackType == ((int[]) this.primary)[index]) {
            return ((TrackSampleQueue[]) this.secondary)[index];
         }
      }

      MediaLog.warn("BaseMediaChunkOutput", "Unmatched track of type: " + trackType);
      return new DiscardingTrackSink();
   }

   /**
    * The result is passed on only while the primary flag is unset, but the countdown runs on every
    * call, so a waiting thread is released either way.
    */
   @Override
   public void onPushResult(int code, i_2 message) {
      PendingResultImpl pendingResult = (PendingResultImpl) this.secondary;
      if (!((AtomicBoolean) this.primary).get()) {
         PendingResultImpl.a(pendingResult, code, message);
      }

      PendingResultImpl.a((PendingResultImpl) this.secondary).countDown();
   }

   @Override
   public void setCodecParameters(Bundle params) {
      ((MediaCodec) this.primary).setParameters(params);
   }

   /**
    * The sample offset is fixed at 0; the crypto info's platform object supplies the encryption
    * layout.
    */
   @Override
   public void queueSecureInputBuffer2(int index, CodecCryptoInfo cryptoInfo, long presentationTimeUs, int flags) {
      ((MediaCodec) this.primary).queueSecureInputBuffer(index, 0, cryptoInfo.platformInfo, presentationTimeUs, flags);
   }

   /**
    * The data must start at offset 0 of the input buffer; size is its length in bytes.
    */
   @Override
   public void queueInputBuffer2(int index, int size, long presentationTimeUs, int flags) {
      ((MediaCodec) this.primary).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
   }

   /**
    * false returns the buffer to the codec without rendering it to the surface.
    */
   @Override
   public void releaseOutputBuffer2(int index) {
      ((MediaCodec) this.primary).releaseOutputBuffer(index, false);
   }

   @Override
   public MediaFormat getOutputFormat2() {
      return ((MediaCodec) this.primary).getOutputFormat();
   }

   @Override
   public void flush() {
      ((MediaCodec) this.primary).flush();
   }

   @Override
   public void detachOutputSurface2() {
      ((MediaCodec) this.primary).detachOutputSurface();
   }

   /**
    * The buffer is rendered at the given system time in nanoseconds and then released.
    */
   @Override
   public void releaseOutputBufferAt(int index, long renderTimestampNs) {
      ((MediaCodec) this.primary).releaseOutputBuffer(index, renderTimestampNs);
   }

   /**
    * A timeout of 0 polls without blocking; a negative result means no input buffer is free.
    */
   @Override
   public int dequeueInputBufferIndex() {
      return ((MediaCodec) this.primary).dequeueInputBuffer(0L);
   }

   /**
    * Non-blocking, like dequeueInputBufferIndex; the caller gets a buffer index or another
    * negative status such as try-again-later or format-changed.
    */
   @Override
   public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
      int index;
      // -3 is INFO_OUTPUT_BUFFERS_CHANGED, which is skipped
      do {
         index = ((MediaCodec) this.primary).dequeueOutputBuffer(bufferInfo, 0L);
      } while (index == -3);

      return index;
   }

   @Override
   public void setVideoScalingMode2(int scalingMode) {
      ((MediaCodec) this.primary).setVideoScalingMode(scalingMode);
   }

   @Override
   public ByteBuffer getInputBuffer2(int index) {
      return ((MediaCodec) this.primary).getInputBuffer(index);
   }

   @Override
   public void setOutputSurface2(Surface surface) {
      ((MediaCodec) this.primary).setOutputSurface(surface);
   }

   @Override
   public void onError(int errorCode) {
      // The failure is logged with the profile id from primary and the error code, and the reply
      // carries a false ResultResp holding the code widened to long.
      PluginUtils.logWarn("删除profileId失败，profileId = " + (String) this.primary + ", errCode = " + errorCode);
      ((PigeonReplyHandler) this.secondary).reply(new ke.ResultBox(new ResultResp(false, (long) errorCode)));
   }

   @Override
   public void onSuccess(Object result) {
      Integer code = (Integer) result;
      // On success the profile id is logged and the reply carries a default ResultResp.
      PluginUtils.logDebug("删除profileId成功，profileId = ".concat((String) this.primary));
      ((PigeonReplyHandler) this.secondary).reply(new ke.ResultBox(new ResultResp()));
   }

   @Override
   public ByteBuffer getOutputBuffer2(int index) {
      return ((MediaCodec) this.primary).getOutputBuffer(index);
   }

   /**
    * The listener is wrapped in a CodecCallbackRelay that also receives this wrapper; the platform
    * runs the callback on the handler's thread.
    */
   @Override
   public void setOnFrameRenderedListener2(FrameRenderListener listener, Handler handler) {
      ((MediaCodec) this.primary).setOnFrameRenderedListener(new CodecCallbackRelay(this, listener, 1), handler);
   }

   @Override
   public void subscribeToVendorParameters2(ArrayList names) {
      ((MediaCodec) this.primary).subscribeToVendorParameters(names);
   }

   @Override
   public void release() {
      // On API 30 to 32 the codec is stopped before release. Whether stop returns or throws, the
      // codec is deregistered from its loudness holder on API 35 and above and then released; an
      // exception from stop is rethrown only after that.
      MediaCodec codec = (MediaCodec) this.primary;

      try {
         if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT < 33) {
            codec.stop();
         }
      } catch (Throwable e) {
         if (Build.VERSION.SDK_INT >= 35) {
            HolderRef holder = (HolderRef) this.secondary;
            if (holder != null) {
               holder.removeCodec(codec);
            }
         }

         codec.release();
         throw e;
      }

      if (Build.VERSION.SDK_INT >= 35) {
         HolderRef holder = (HolderRef) this.secondary;
         if (holder != null) {
            holder.removeCodec(codec);
         }
      }

      codec.release();
   }

   @Override
   public void unsubscribeFromVendorParameters2(ArrayList names) {
      ((MediaCodec) this.primary).unsubscribeFromVendorParameters(names);
   }

   public void registerCallback(String key, Integer version, String serviceName, String region, String measurementName) {
      // Returns without effect when the route, its measurement config or a measurement named
      // measurementName is missing.
      RouteBase route = PluginHandler.getSharedInstance().findRoute(serviceName, region);
      if (route != null) {
         MeasurementList measurements = route.config;
         if (measurements != null) {
            ArrayList items = measurements.items;
            int size = items.size();
            int index = 0;
            Measurement measurement;
            // Linear scan by name: the first match is kept, and measurement is null once the index
            // passes the last item.
            do {
               if (index >= size) {
                  measurement = null;
                  break;
               }
               Object item = items.get(index);
               index++;
               measurement = (Measurement) item;
            } while (!measurement.name.equals(measurementName));

            if (measurement == null) {
               return;
            }

            // The checks run under the AbstractEventHandler class lock. A key already present in
            // primary, or a handler already registered for this version, service and region,
            // raises ClassCastException.
            Class<AbstractEventHandler> handlerClass = AbstractEventHandler.class;
            synchronized (handlerClass) {
               if (((ConcurrentHashMap) this.primary).get(key) != null) {
                  throw new ClassCastException();
               }

               if (ServiceRegistry.instance.findRegistered(handlerClass, version, serviceName, region) != null) {
                  throw new ClassCastException();
               }

               ((ConcurrentHashMap) this.primary).put(key, null);
            }

            throw null;
         }
      }
   }

   public void notifyListeners() {
      HashMap listeners = new HashMap<>();
      // The keys are copied under the map's lock so that the scan sees a fixed snapshot while
      // other threads keep changing the concurrent map.
      synchronized ((ConcurrentHashMap) this.secondary) {
         ArrayList keys = new ArrayList(((ConcurrentHashMap) this.secondary).keySet());
         int size = keys.size();

         for (int index = 0; index < size; index++) {
            if (keys.get(index) != null) {
               throw new ClassCastException();
            }
         }
      }

      TaskScheduler scheduler = TaskScheduler.getInstance();
      DbFactory task = new DbFactory(12, listeners);
      // getClass works as a null check, failing at once if no scheduler instance exists.
      scheduler.getClass();
      // The task carries the listeners map and is queued on the shared scheduler after the map
      // lock is released.
      scheduler.schedule(task);
   }

   /**
    * Takes the oldest value of the bucket for bucketKey via pollFirst, then moves that bucket to
    * the head of the list, so acquireObject, which takes from the tail, reaches recently used keys
    * last. A bucket emptied here stays linked and mapped.
    */
   public Bitmap getBitmapFromPool(int bucketKey) {
      Object value;
      synchronized ((HolderRef) this.secondary) {
         PoolBucket bucket = (PoolBucket) ((SparseArray) ((HolderRef) this.secondary).entries).get(bucketKey);
         if (bucket == null) {
            value = null;
         } else {
            value = bucket.values.pollFirst();
            // move the bucket to the front of the LRU list
            if ((PoolBucket) ((HolderRef) this.secondary).head != bucket) {
               ((HolderRef) this.secondary).unlink(bucket);
               PoolBucket head = (PoolBucket) ((HolderRef) this.secondary).head;
               // If the list is empty after unlinking, this bucket was its only node, so it
               // becomes both head and tail.
               if (head == null) {
                  ((HolderRef) this.secondary).head = bucket;
                  ((HolderRef) this.secondary).tail = bucket;
               } else {
                  // Otherwise it is linked in front of the old head and becomes the new head.
                  bucket.next = head;
                  head.previous = bucket;
                  ((HolderRef) this.secondary).head = bucket;
               }
            }
         }
      }

      if (value != null) {
         synchronized (this) {
            ((HashSet) this.primary).remove(value);
         }
      }

      Bitmap bitmap = (Bitmap) value;
      // A value that fails the reuse check has already left the pool, and null is returned. A
      // usable bitmap is cleared to transparent (colour 0) before it is handed out.
      if (bitmap != null && isBitmapReusable(bitmap)) {
         bitmap.eraseColor(0);
         return bitmap;
      }

      return null;
   }

   /**
    * Returns NOT_SUPPORTED below API 29 and for an unknown sample rate (-1). It does the same for
    * an encoding that MimeTypeUtil maps to 0 or that needs a newer API, a channel count with no
    * mask, or a format AudioFormat.Builder rejects.
    */
   public OffloadSupport getOffloadSupport(MediaFormatInfo format, AudioAttrs attributes) {
      // getClass calls serve as null checks on format and attributes.
      format.getClass();
      int sampleRate = format.sampleRate;
      attributes.getClass();
      if (Build.VERSION.SDK_INT >= 29 && sampleRate != -1) {
         Context context = (Context) this.primary;
         Boolean cachedVariableRate = (Boolean) this.secondary;
         boolean variableRateSupported;
         if (cachedVariableRate != null) {
            variableRateSupported = cachedVariableRate;
         } else {
            // the variable rate support is queried once and cached
            if (context == null) {
               this.secondary = Boolean.FALSE;
            } else {
               AudioManager audioManager = AudioServices.getAudioManager(context);
               String parameters = audioManager.getParameters("offloadVariableRateSupported");
               // Only the exact reply "offloadVariableRateSupported=1" counts as support; a null
               // or any other reply caches false.
               this.secondary = parameters != null && parameters.equals("offloadVariableRateSupported=1");
            }

            variableRateSupported = (Boolean) this.secondary;
         }

         String mimeType = format.mimeType;
         mimeType.getClass();
         int encoding = MimeTypeUtil.encodingFor(mimeType, format.codecs);
         if (encoding != 0 && Build.VERSION.SDK_INT >= MediaUtil.minSdkForEncoding(encoding)) {
            int channelMask = MediaUtil.channelMaskForCount(format.channelCount);
            if (channelMask == 0) {
               return OffloadSupport.NOT_SUPPORTED;
            } else {
               AudioFormat audioFormat;
               try {
                  audioFormat = (new AudioFormat.Builder()).setSampleRate(sampleRate).setChannelMask(channelMask).setEncoding(encoding).build();
               } catch (IllegalArgumentException e) {
                  return OffloadSupport.NOT_SUPPORTED;
               }

               if (Build.VERSION.SDK_INT >= 31) {
                  // On API 31 and above, 0 means not supported, and gapless support is reported
                  // only above API 32 when the result is 2,
                  // AudioManager.PLAYBACK_OFFLOAD_GAPLESS_SUPPORTED.
                  int offloadSupport = AudioManager.getPlaybackOffloadSupport(audioFormat, attributes.toPlatform());
                  if (offloadSupport == 0) {
                     return OffloadSupport.NOT_SUPPORTED;
                  } else {
                     OffloadSupportBuilder builder = new OffloadSupportBuilder();
                     boolean gaplessSupported = Build.VERSION.SDK_INT > 32 && offloadSupport == 2;

                     builder.formatSupported = true;
                     builder.gaplessSupported = gaplessSupported;
                     builder.variableRateSupported = variableRateSupported;
                     return builder.build();
                  }
               } else if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, attributes.toPlatform())) {
                  return OffloadSupport.NOT_SUPPORTED;
               } else {
                  OffloadSupportBuilder builder = new OffloadSupportBuilder();
                  builder.formatSupported = true;
                  builder.variableRateSupported = variableRateSupported;
                  return builder.build();
               }
            }
         } else {
            return OffloadSupport.NOT_SUPPORTED;
         }
      } else {
         return OffloadSupport.NOT_SUPPORTED;
      }
   }
}
