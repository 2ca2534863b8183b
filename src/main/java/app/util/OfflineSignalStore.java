/*
 * Bundles static helpers: codec scoring, key-agreement lookup, quiet closing, unsigned number
 * parsing, a bounded wait for a signal result, executor selection from config flags, hash-table
 * capacity sizing, tracing, and reads from an offline-signal SQLite database. The two parsers
 * return null instead of throwing on empty, signed, malformed or overflowing input. The database
 * readers share queryStatistic, which maps a small code to a statistic_name row; each reader takes
 * the first value and defaults to 0.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.crypto.KeyAgreement;

import logging.Logger;

import numbers.UnsignedMath;

import shared.CodecInfo;
import shared.CodecScorer;
import shared.CodecUtil;
import shared.ConfigHolder;
import shared.DefaultFactory;
import shared.EngineFactory;
import shared.IndexedFactory;
import shared.IndexedProvider;
import shared.IndexedSupplier;
import shared.IntentConfig;
import shared.InvalidProtoException;
import shared.MediaPlatform;
import shared.ObjectConsumer;
import shared.PlatformVersion;
import shared.PreferenceKey;
import shared.Receiver;
import shared.SignalProto;
import shared.SignalRequest;
import shared.SignalResult;
import shared.TaskExecutor;
import shared.TaskExecutors;
import shared.ValueSource;

import unsigned.UnsignedInt;
import unsigned.UnsignedLong;

public class OfflineSignalStore implements ObjectConsumer, EngineFactory, CodecScorer {

  /**
   * OfflineSignalStore has no instance fields, so INSTANCE and FIFTH_INSTANCE behave identically.
   */
  public static final IndexedFactory FIRST_FACTORY = new IndexedFactory(0);
  public static final OfflineSignalStore INSTANCE = new OfflineSignalStore();

  public static final IndexedProvider SECOND_FACTORY = new IndexedProvider(3);
  public static final OfflineSignalStore FIFTH_INSTANCE = new OfflineSignalStore();
  public static final DefaultFactory THIRD_FACTORY = new DefaultFactory();
  public static final IndexedSupplier FOURTH_FACTORY = new IndexedSupplier(2);

  /**
   * Scores 1 for names starting with OMX.google or c2.android, and -1 for
   * OMX.MTK.AUDIO.DECODER.RAW only when sdkInt is below 26; every other name scores 0. The name
   * comparisons are case-sensitive.
   */
  @Override
  public int score(Object input) {
    CodecInfo codec = (CodecInfo) input;
    Pattern pattern = CodecUtil.pattern;
    String str = codec.name;
    if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
      return 1;
    }
    return MediaPlatform.sdkInt < 26 && str.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0;
  }

  /**
   * With a null provider, the first installed JCA provider that supports the algorithm is used;
   * both branches throw NoSuchAlgorithmException when the algorithm is unsupported.
   */
  @Override
  public Object getInstance(String str, Provider provider) throws NoSuchAlgorithmException {
    if (provider == null)
      return KeyAgreement.getInstance(str);
    else
      return KeyAgreement.getInstance(str, provider);
  }

  @Override
  public void accept(Object input) {
    Receiver receiver = (Receiver) input;
    receiver.handle();
  }

  /**
   * A null argument is ignored, and an IOException is logged instead of rethrown.
   */
  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException e) {
        EngineLog.error("AndEngine", "Error closing Closable", e);
      }
    }
  }

  /**
   * TextUtils.isEmpty is true for both null and zero-length strings, so neither is added, but a
   * string of only whitespace is added.
   */
  public static void addNonEmpty(List<String> strings, ValueSource content) {
    String string = (String) content.get();
    if (!TextUtils.isEmpty(string)) {
      ((List) strings).add(string);
    }
  }

  /**
   * Accepts an optional leading plus sign followed by digits in the given radix; a lone plus, a
   * minus or any non-digit returns null.
   */
  public static final UnsignedInt parseUnsignedNumber(String str, int radix) {
    androidx.window.layout.b_2.a(radix);
    int length = str.length();
    if (length == 0) {
      return null;
    }
    char first = str.charAt(0);
    int start = 0;
    if (first >= '0') {
      start = 0;
    } else if (length == 1 || first != '+') {
      return null;
    } else {
      start = 1;
    }
    int result = 0;
    int cutoff1 = 119304647; // unsigned max value / 36, safe for every radix
    while (start < length) {
      int digit = Character.digit((int) str.charAt(start), radix);
      if (digit < 0) {
        return null;
      }
      start++;
      // While result stays at or below the radix-36 cutoff, multiplying by any radix up to 36 fits
      // in 32 unsigned bits. Once result passes that cutoff, the exact limit for this radix is
      // computed and checked.
      if (UnsignedMath.compareInt(result, cutoff1) > 0) {
        if (cutoff1 != 119304647) { // the exact limit for this radix was already computed
          return null;
        }
        cutoff1 = (int) ((-1 & 0xffffffffL) / (radix & 0xffffffffL));
        if (UnsignedMath.compareInt(result, cutoff1) > 0) {
          return null;
        }
      }
      int beforeAdding = result * radix;
      result = digit + beforeAdding;
      // Radix 10 example: for "4294967296" the result reaches 429496729, which equals the exact
      // limit. Then 4294967290 + 6 wraps to 0, which is below beforeAdding, so the method returns
      // null.
      if (UnsignedMath.compareInt(result, beforeAdding) < 0) {
        return null;
      }
    }
    return new UnsignedInt(result);
  }

  /**
   * Uses the same algorithm as parseUnsignedNumber, with 64 bits and the radix fixed at 10.
   */
  public static final UnsignedLong parseUnsignedLong(String str) {
    androidx.window.layout.b_2.a(10);
    int length = str.length();
    if (length == 0) {
      return null;
    }
    char first = str.charAt(0);
    int start = 0;
    long limit;
    if (first >= '0') {
      start = 0;
    } else if (length == 1 || first != '+') {
      return null;
    } else {
      start = 1;
    }
    long result = 0;
    long cutoff1 = 512409557603043100L; // unsigned max value / 36, safe for every radix
    while (true) {
      if (start >= length) {
        return new UnsignedLong(result);
      }
      int digit = Character.digit((int) str.charAt(start++), 10);
      if (digit < 0) {
        return null;
      }
      if (UnsignedMath.compareLong(result, cutoff1) > 0) {
        if (cutoff1 != 512409557603043100L) { // the exact limit for this radix was already computed
          return null;
        }

        if ((10L < 0L)) {
          limit = (UnsignedMath.compareLong(-1L, 10L) < 0) ? 0L : 1L;
        } else {
          // unsigned division of the max value by the radix
          long quotient = Long.MAX_VALUE / 10L << 1;
          // Long.MAX_VALUE / 10 << 1 is 1844674407370955160. The unsigned remainder 2^64-1 minus
          // ten times that is 15, which is at least 10, so one is added. The limit becomes
          // 1844674407370955161.
          limit = quotient + (UnsignedMath.compareLong(-1L - quotient * 10L, 10L) >= 0 ? 1 : 0);
        }
        cutoff1 = limit;
        if (UnsignedMath.compareLong(result, cutoff1) > 0) {
          return null;
        }
      }
      long beforeAdding = result * 10L;
      result = (digit & 0xffffffffL) + beforeAdding;
      if (UnsignedMath.compareLong(result, beforeAdding) < 0) {
        return null;
      }
    }
  }

  /**
   * Blocks the calling thread for up to five seconds. A timeout or an interrupt leaves result
   * null, and in that case the fallback result is returned.
   */
  public static SignalResult awaitResult(Context context, String key, String product) {
    SignalRequest task = new SignalRequest(context, key, product);
    SignalResult result = null;
    try {
      result = (SignalResult) task.results.poll(5_000L, TimeUnit.MILLISECONDS);
    } catch (InterruptedException ignored) {

    }
    if (result == null) result = SignalRequest.fallbackResult();
    return result;
  }

  /**
   * The primary flag takes precedence when both flags are true; when neither flag is true, the
   * fallback executor is returned.
   */
  public static TaskExecutor selectMode() {
    TaskExecutor clock;
    PreferenceKey<Boolean> value = IntentConfig.PRIMARY_FLAG;
    ConfigHolder config = ConfigHolder.instance;
    if (config.flags.get(value).booleanValue()) {
      clock = TaskExecutors.primaryExecutor;
    } else if (config.flags.get(IntentConfig.SECONDARY_FLAG).booleanValue()) {
      clock = TaskExecutors.secondaryExecutor;
    } else {
      clock = TaskExecutors.fallbackExecutor;
    }
    return clock;
  }

  /**
   * Inputs from 0 to 2 gain one, inputs below 2^30 become value/0.75+1 truncated (12 gives 17),
   * and larger inputs saturate at Integer.MAX_VALUE. Negative inputs are returned unchanged.
   */
  public static final int nextCapacity(int oldCapacity) {
    if (oldCapacity >= 0) {
            if (oldCapacity < 3) {
              oldCapacity++;
            } else if (oldCapacity < 1 << 30) {
              oldCapacity = (int) (oldCapacity / 0.75F + 1.0F);
            } else {
              oldCapacity = Integer.MAX_VALUE;
            }
          }
    return oldCapacity;
  }

  /**
   * android.os.Trace exists from API 18, so older devices skip tracing. Match each call with
   * endTrace on the same thread.
   */
  public static void beginTrace(String sectionName) {
    if (PlatformVersion.sdkInt >= 18) {
      Trace.beginSection(sectionName);
    }
  }

  /**
   * A blob that fails to parse is logged and skipped, so the returned list can be shorter than the
   * row count.
   */
  public static ArrayList readOfflineSignals(SQLiteDatabase db) {
    ArrayList offlineSignals = new ArrayList();
    Cursor cursor = db.query("offline_signal_contents", new String[]{"serialized_proto_data"},
            null, null, null, null, null);
    while (cursor.moveToNext()) {
      byte[] protoBytes =
              cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_proto_data"));
      try {
        // lets the catch below name InvalidProtoException
        if (false) {
          throw (InvalidProtoException) null;
        }
        offlineSignals.add(SignalProto.parseFrom(protoBytes));
      } catch (InvalidProtoException e) {
        // Ignore failure to parse one proto, continue to try reading others.
        Logger.log("Unable to deserialize proto from offline signals database:");
        Logger.log(e.getMessage());
      }
    }
    cursor.close();
    return offlineSignals;
  }

  /**
   * Code 2 maps to last_successful_request_time. When that row is missing the result is 0, and
   * when there are several rows only the first is read.
   */
  public static long getLastSuccessfulRequestTime(SQLiteDatabase db) {
    Cursor cursor = queryStatistic(db, 2);
    long lastSuccessfulRequestTime = 0;
    if (cursor.getCount() > 0) {
      cursor.moveToNext();
      lastSuccessfulRequestTime =
              cursor.getLong(cursor.getColumnIndexOrThrow("value"));
    }
    cursor.close();
    return lastSuccessfulRequestTime;
  }

  public static int growCapacity(int newCapacity) {
    if (newCapacity < 3) {
      return newCapacity + 1;
    }
    if (newCapacity < 1 << 30) {
      return (int)(1 + newCapacity / 0.75f);
    }
    return Integer.MAX_VALUE;
  }

  public static void endTrace() {
    if (PlatformVersion.sdkInt >= 18) {
      Trace.endSection();
    }
  }

  /**
   * Returns 0 when the statistic has no row.
   */
  public static int getStatistic(SQLiteDatabase db, int statisticName) {
    Cursor cursor = queryStatistic(db, statisticName);
    int statisticValue = 0;
    if (cursor.getCount() > 0) {
      cursor.moveToNext();
      statisticValue =
              cursor.getInt(cursor.getColumnIndexOrThrow("value"));
    }
    cursor.close();
    return statisticValue;
  }

  // 0 = failed requests, 1 = total requests, anything else = last successful request time
  public static Cursor queryStatistic(SQLiteDatabase db, int statisticName) {
    return db.query(
            "offline_signal_statistics",
            new String[]{"value"},
            "statistic_name = ?",
            new String[] {
                    statisticName == 0
                            ? "failed_requests"
                            : statisticName == 1
                            ? "total_requests"
                            : "last_successful_request_time"
            },
            null,
            null,
            null);
  }
}
