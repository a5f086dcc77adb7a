/*
 * Static helpers for locale lookup by numeric code, work-hour arithmetic and formatting, MMKV
 * preference access and report-request building, plus an instance side that implements several
 * callback interfaces at once. Each instance carries an int kind fixed at construction. The
 * interface methods that switch on it use it to pick the entity cursor, the list-diff keys or the
 * media data-source type, and the others ignore it. getInstance, getAnimInstance and
 * getPlainInstance cache instances of kind 0, 1 and 2; any other kind needs a direct constructor
 * call. Every preference read and write in this class goes through storage(), so they share one
 * MMKV store.
 */
package image.loader;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.AlphaAnimation;

import androidx.core.content.ContextCompat;

import app.model.Coordinates;
import app.model.Flag;
import app.model.IconEntry;
import app.overtime.holder.NavigationItem;
import bitmaps.BitmapStore;
import buffers.BufferFiles;
import cache.DigestHolder;
import calendar.CalendarDate;
import common.BarItemFactory;
import common.MessageInfo;
import engine.ResourceHolder;
import network.RequestBuilder;
import load.EncodeOptions;
import load.FileEncoder;
import media.ByteBufferDataSource;
import media.DecodeListener;
import media.MediaSourceInitializer;
import util.ToastUtil;
import pool.ObjectFactory;
import app.http.upload.JsonRequestBody;
import text.TextUtil;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bratevik.overtime.MApplication;
import com.bratevik.overtime.objectbox.AdvertDataEntityCursor;
import com.bratevik.overtime.objectbox.FailedRecordEntityCursor;
import com.bratevik.overtime.objectbox.HourlyDailyWageEntity;
import com.bratevik.overtime.objectbox.HourlyDailyWageEntityCursor;
import com.bratevik.overtime.objectbox.RemunerationEntity;
import com.bratevik.overtime.objectbox.RemunerationEntityCursor;
import com.bratevik.overtime.objectbox.SalaryEntityCursor;
import com.tencent.mmkv.MMKV;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

public class AppHelper implements CursorFactory, DiffComparator, BitmapStore, ObjectFactory, MediaSourceInitializer, DecodeListener, FileEncoder {
    /**
     * Volatile so that the double-checked locking in getInstance hands a fully constructed object
     * to other threads.
     */
    public static volatile AppHelper instance;
    /**
     * Filled by getAnimInstance and getPlainInstance; unlike instance, these two fields are not
     * volatile and their getters take no lock.
     */
    public static AppHelper animInstance;
    public static AppHelper plainInstance;

    /**
     * The kind passed here decides which branch of every switch-based interface method this object
     * takes for its whole life.
     */
    public AppHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Maps codes 3000 to 3007 to a Locale. Most are stored in static fields of IncomeUtils on
     * first request, so later calls return that same object. Any code outside the range falls back
     * to English and shares the 3000 cache field, so getLocale(42) returns the same object as
     * getLocale(3000).
     */
    public static Locale getLocale(int code) {
        switch (code) {
            case 3000:
                if (com.bumptech.glide.IncomeUtils.english == null) {
                    com.bumptech.glide.IncomeUtils.english = Locale.ENGLISH;
                }
                return com.bumptech.glide.IncomeUtils.english;
            case 3001:
                if (com.bumptech.glide.IncomeUtils.french == null) {
                    com.bumptech.glide.IncomeUtils.french = Locale.FRENCH;
                }
                return com.bumptech.glide.IncomeUtils.french;
            case 3002:
                if (com.bumptech.glide.IncomeUtils.german == null) {
                    com.bumptech.glide.IncomeUtils.german = Locale.GERMAN;
                }
                return com.bumptech.glide.IncomeUtils.german;
            case 3003:
                if (com.bumptech.glide.IncomeUtils.afrikaans == null) {
                    com.bumptech.glide.IncomeUtils.afrikaans = new Locale("af");
                }
                return com.bumptech.glide.IncomeUtils.afrikaans;
            case 3004:
                if (com.bumptech.glide.IncomeUtils.italian == null) {
                    com.bumptech.glide.IncomeUtils.italian = Locale.ITALIAN;
                }
                return com.bumptech.glide.IncomeUtils.italian;
            case 3005:
                if (com.bumptech.glide.IncomeUtils.portuguese == null) {
                    com.bumptech.glide.IncomeUtils.portuguese = new Locale("pt");
                }
                return com.bumptech.glide.IncomeUtils.portuguese;
            case 3006:
                // This code has no cache field, so each call returns a new Locale that is equal
                // to, but not the same object as, the one before.
                return new Locale("pt", "BR");
            case 3007:
                if (com.bumptech.glide.IncomeUtils.arabic == null) {
                    com.bumptech.glide.IncomeUtils.arabic = new Locale("ar");
                }
                return com.bumptech.glide.IncomeUtils.arabic;
            default:
                if (com.bumptech.glide.IncomeUtils.english == null) {
                    com.bumptech.glide.IncomeUtils.english = Locale.ENGLISH;
                }
                return com.bumptech.glide.IncomeUtils.english;
        }
    }

    /**
     * Builds ten IconEntry items in a fixed order. Each has a title, a drawable loaded by resource
     * id and a flag that is true only when its title equals the saved "currentWallpaper" value.
     * With nothing saved, the default is the first title, so the first entry is flagged. A saved
     * value matching no title leaves every entry unflagged.
     */
    public static ArrayList getWallpaperItems(Context context){
        ArrayList arrayList = new ArrayList();
        // This call only makes sure the shared instance exists; storage() does not depend on it.
        getInstance();
        String currentWallpaper = storage().getString("currentWallpaper", "蓝调时刻");
        arrayList.add(new IconEntry("蓝调时刻",  ContextCompat.getDrawable(context,2131231017), currentWallpaper.equals("蓝调时刻")));
        arrayList.add(new IconEntry("几何秘境", ContextCompat.getDrawable(context,2131231019),currentWallpaper.equals("几何秘境")));
        arrayList.add(new IconEntry("萌犬驾到", ContextCompat.getDrawable(context,2131231020),currentWallpaper.equals("萌犬驾到")));
        arrayList.add(new IconEntry("橘猫寻光", ContextCompat.getDrawable(context,2131231021),currentWallpaper.equals("橘猫寻光")));
        arrayList.add(new IconEntry("雾海远山", ContextCompat.getDrawable(context,2131231022),currentWallpaper.equals("雾海远山")));
        arrayList.add(new IconEntry("云端漫步", ContextCompat.getDrawable(context,2131231023),currentWallpaper.equals("云端漫步")));
        arrayList.add(new IconEntry("森系治愈", ContextCompat.getDrawable(context,2131231024),currentWallpaper.equals("森系治愈")));
        arrayList.add(new IconEntry("花漾微风", ContextCompat.getDrawable(context,2131231025),currentWallpaper.equals("花漾微风")));
        arrayList.add(new IconEntry("旷野飞虹", ContextCompat.getDrawable(context,2131231026),currentWallpaper.equals("旷野飞虹")));
        arrayList.add(new IconEntry("魅力魔都", ContextCompat.getDrawable(context,2131231018),currentWallpaper.equals("魅力魔都")));
        return arrayList;
    }

    /**
     * Returns twelve consecutive Flag objects with no wrap-around, and only the first is flagged
     * true. For example, start 5 gives positions 5 through 16, with Flag(5, true) first.
     */
    public static ArrayList buildMonthList(int start){
        ArrayList list = new ArrayList();
        int end  = start + 12;
        for (int i = start; i < end; i++) {
            list.add(new Flag(i,  i == start));
        }
        return list;
    }
    /**
     * Compares only the year and day-of-year fields, each read in its own Calendar's time zone, so
     * any two times on the same calendar day match.
     */
    public static boolean isSameDay(Calendar day1, Calendar day2) {
        return day1.get(Calendar.YEAR) == day2.get(Calendar.YEAR) &&
                day1.get(Calendar.DAY_OF_YEAR) == day2.get(Calendar.DAY_OF_YEAR);
    }

    public static void putInt(String key, int value) {
        // Writes through the shared store; readInt reads the value back and gives 0 for a key
        // never written.
        storage().putInt(key, value);
    }

    /**
     * Turns "H:MM" into minutes since midnight, so "08:30" gives 8*60+30 = 510. Any text after a
     * second colon is ignored. A string without a colon throws ArrayIndexOutOfBoundsException, and
     * non-numeric parts throw NumberFormatException.
     */
    public static int parseMinutes(String timeStr) {
        String[] parts = timeStr.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /**
     * 计算小时差
     */
    public static double computeHours(String startTime, String endTime, String breakStart, String breakEnd) {
        // A missing start or end gives 0 hours. A missing break start or end only skips the break
        // deduction.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return 0;
        }

        int start = parseMinutes(startTime);
        int end = parseMinutes(endTime);

        // 处理跨天
        if (end < start) {
            // Only a strictly earlier end wraps, so equal start and end times give 0 minutes
            // rather than a full day.
            end += 24 * 60;
        }

        // Shift length in minutes before the break is taken off.
        int total = end - start;

        if (!TextUtils.isEmpty(breakStart) && !TextUtils.isEmpty(breakEnd)) {
            int bStart = parseMinutes(breakStart);
            int bEnd = parseMinutes(breakEnd);
            // A break ending before it starts crosses midnight; in an overnight shift a break
            // over before the start falls on the next day.
            if (bEnd < bStart) {
                bEnd += 24 * 60;
            }
            // Worked case: a shift from 22:00 to 06:00 gives start 1320 and end 1800. A break from
            // 02:00 to 02:30 (120 to 150) ends before 1320, so it moves to 1560 to 1590 and 30
            // minutes come off, leaving 450.
            if (end > 24 * 60 && bEnd <= start) {
                bStart += 24 * 60;
                bEnd += 24 * 60;
            }

            // Only the part of the break inside the shift is subtracted.
            int overlapStart = Math.max(bStart, start);
            // A break lying wholly outside the shift gives overlapEnd <= overlapStart and leaves
            // total unchanged.
            int overlapEnd = Math.min(bEnd, end);

            if (overlapEnd > overlapStart) {
                total -= (overlapEnd - overlapStart);
            }
        }

        // 四舍五入保留两位小数
        BigDecimal t = new BigDecimal(total);
        // Minutes are divided by 60 to two decimals: 450 gives 7.50, and 100 gives 1.666…, rounded
        // half-up to 1.67.
        return t.divide(BigDecimal.valueOf(60), 2, RoundingMode.HALF_UP)
                .doubleValue();
    }

    /**
     * Puts a fixed contact address on the clipboard through the application context and shows a
     * type-1 MessageInfo toast. Any exception, including a null clipboard service, is caught,
     * printed and reported with a short text toast instead.
     */
    public static void copyEmail() {
        try {
            ClipboardManager clipboard = (ClipboardManager) MApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", "contact@app.example");
            clipboard.setPrimaryClip(clip);
            MessageInfo toast = new MessageInfo();
            toast.text="邮箱已复制到剪贴板，\n您可以将邮件发送到此地址与我们联系";
            toast.type=1;
            ToastUtil.showMessage(toast);
        }catch (Exception e){
            ToastUtil.showText("复制失败");
            e.printStackTrace();
        }
    }

    /**
     * Starts from buildReportParams, adds the stored "oaid" (an empty string if none), the cpm
     * value, the platform id and the ad position, then sends them as a JSON body to the
     * "report/cpm" path, with BarItemFactory(1) passed to execute.
     */
    public static void reportCpm(long cpm, int ad_platform_id, int position) {
        HashMap params = buildReportParams();
        getInstance();
        String id = storage().getString("oaid", "");
        params.put("oaid", id);
        params.put("cpm", cpm);
        params.put("ad_platform_id", ad_platform_id);
        params.put("ad_position", position);
        MApplication application = MApplication.instance;
        RequestBuilder rb = new RequestBuilder(application);
        rb.url("report/cpm");
        rb.body = new JsonRequestBody(params);
        rb.execute(new BarItemFactory(1));
    }

    /**
     * Splits decimal hours into whole hours and rounded minutes. For example, 7.5 gives 7 and 30,
     * formatted as "07小时30分钟". If rounding reaches 60 minutes, as with 1.999, an hour is carried,
     * giving 2 and 0. Locale.CHINA fixes the digit format regardless of the device locale.
     */
    public static String formatHours(double hours) {

        int h = (int) hours;
        int m = (int) Math.round((hours - h) * 60);

        if (m == 60) {
            h += 1;
            m = 0;
        }

        return String.format(Locale.CHINA, "%02d小时%02d分钟", h, m);
    }

    /**
     * Appends year and month with their suffix characters, unpadded, then passes the builder, the
     * day suffix and the day to TextUtil.appendSuffixed, whose return value is the result.
     */
    public static String formatDate(CalendarDate date) {
        StringBuilder sb = new StringBuilder();
        sb.append(date.year).append("年");
        sb.append(date.month).append("月");
        return TextUtil.appendSuffixed(sb, "日", date.day);
    }

    @Override
    public void trim(int level) {
    }

    /**
     * The unsynchronized first check skips the lock once the instance exists. The second check
     * inside the lock stops two racing threads from each creating one.
     */
    public static AppHelper getInstance() {
        if (instance == null) {
            synchronized (AppHelper.class) {
                if (instance == null) {
                    instance = new AppHelper(0);
                }
            }
        }
        return instance;
    }

    /**
     * Case-sensitive mapping of a platform name to a numeric id. "pangle" and "pangle_custom" both
     * give 1, while null, empty or unrecognized names such as "GDT" give 0.
     */
    public static int platformId(String platform) {
        if (!TextUtils.isEmpty(platform)) {
            switch (platform) {
                case "pangle":
                case "pangle_custom":
                    return 1;
                case "gdt":
                    return 2;
                case "baidu":
                    return 3;
                case "ks":
                    return 4;
                case "sigmob":
                    return 5;
                case "admob":
                    return 6;
                default:
                    return 0;
            }
        }
        return 0;
    }

    /**
     * Creates the kind 1 instance on the first call and returns that same object on later calls.
     */
    public static AppHelper getAnimInstance() {
        if (animInstance == null) {
            animInstance = new AppHelper(1);
            AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
            AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
        }
        return animInstance;
    }
    /**
     * Creates the kind 2 instance on the first call and returns it afterwards.
     */
    public static AppHelper getPlainInstance() {
        if (plainInstance == null) {
            plainInstance = new AppHelper(2);
        }
        return plainInstance;
    }

    /**
     * Returns 0 when the key has never been written.
     */
    public static int readInt(String key) {
        return storage().getInt(key,0);
    }
    public static MMKV storage() {
        // The ID is always empty, so the default multi-process store is used
        if (TextUtils.isEmpty(null)) {
            return MMKV.defaultMMKV(2,null);
        }
        return MMKV.mmkvWithID(null,2);
    }
    /**
     * Returns a new map on every call, so callers can add their own fields. Besides the fixed
     * project, client, channel and version values, it adds the device model, the boot time and an
     * android id. The id comes from the system setting if present, otherwise from the stored
     * "android_id", and otherwise from a new random UUID.
     */
    public static HashMap buildReportParams() {
        HashMap params = new HashMap();
        params.put("project_id","3");
        params.put("app_client","1001");
        params.put("channel","004");
        // Wall-clock time minus time since boot gives the boot moment in epoch milliseconds. For
        // example, now 1,000,000 with 200,000 elapsed gives 800,000.
        params.put("device_start_time",System.currentTimeMillis() - android.os.SystemClock.elapsedRealtime());
        params.put("version","1.0.0");
        String android_id = Settings.Secure.getString(MApplication.instance.getContentResolver(),Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(android_id)) {
            getInstance();
            android_id = storage().getString("android_id", "");
            if (TextUtils.isEmpty(android_id)) {
                // The generated id is saved so that later calls reuse it instead of generating a
                // new one each time.
                UUID uuid = UUID.randomUUID();
                android_id = uuid.toString();
                getInstance();
                storage().putString("android_id",android_id);
            }
        }
        params.put("android_id",android_id);
        params.put("model",android.os.Build.MODEL);
        return params;
    }

    // Selects which of the shared behaviours this instance provides
    public final int kind;

    @Override
    public Bitmap obtainDefault(int width, int height) {
        return Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
    }

    @Override
    public Bitmap obtain(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Cursor createCursor(Transaction transaction, long cursorId, BoxStore store) {
        switch (kind) {
            case 3:
                return new AdvertDataEntityCursor(transaction, cursorId, store);
            case 4:
                return new FailedRecordEntityCursor(transaction, cursorId, store);
            case 5:
                return new HourlyDailyWageEntityCursor(transaction, cursorId, store);
            case 6:
                return new RemunerationEntityCursor(transaction, cursorId, store);
            default:
                return new SalaryEntityCursor(transaction, cursorId, store);
        }
    }

    @Override
    public void release(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public Object create() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onDecoded(BitmapStore pool, Bitmap bitmap) {

    }

    @Override
    public boolean encode(Object resource, File file, EncodeOptions options) {
        GifDrawable drawable = (GifDrawable) ((ResourceHolder) resource).get();
        ByteBuffer data = drawable.getBuffer().asReadOnlyBuffer();
        try {
            BufferFiles.writeToFile(data, file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    @Override
    public void reset() {
    }

    @Override
    public void prepare() {
    }

    @Override
    public int getStrategy(EncodeOptions options) {
        return 1;
    }

    @Override
    public boolean areItemsSame(Object oldObj, Object newObj) {
        // Each kind expects one element type, and a mismatched object throws ClassCastException.
        // The default case compares the month (zoom).
        switch (kind) {
            case 10:{
                NavigationItem oldItem = (NavigationItem) oldObj;
                NavigationItem newItem = (NavigationItem) newObj;
                return oldItem.title.equals(newItem.title);
            }
            case 11: {
                IconEntry oldItem = (IconEntry) oldObj;
                IconEntry newItem = (IconEntry) newObj;
                return oldItem.title.equals(newItem.title);
            }
            case 13: {
                Flag oldItem = (Flag) oldObj;
                Flag newItem = (Flag) newObj;
                // The int position is boxed on both sides, so equals compares values, not objects.
                return Integer.valueOf(oldItem.position).equals(newItem.position);
            }
            case 14: {
                Flag oldItem = (Flag) oldObj;
                Flag newItem = (Flag) newObj;
                return Integer.valueOf(oldItem.position).equals(newItem.position);
            }
            case 15: {
                HourlyDailyWageEntity oldItem = (HourlyDailyWageEntity) oldObj;
                HourlyDailyWageEntity newItem = (HourlyDailyWageEntity) newObj;
                // equals is called on the old item's id, so a null id there throws
                // NullPointerException.
                return oldItem.getId().equals(newItem.getId());
            }
            case 16:  {
                RemunerationEntity oldItem = (RemunerationEntity) oldObj;
                RemunerationEntity newItem = (RemunerationEntity) newObj;
                return oldItem.getId().equals(newItem.getId());
            }
            case 17:  {
                RemunerationEntity oldItem = (RemunerationEntity) oldObj;
                RemunerationEntity newItem = (RemunerationEntity) newObj;
                return oldItem.getId().equals(newItem.getId());
            }
            default: {
                Coordinates oldItem = (Coordinates) oldObj;
                Coordinates newItem = (Coordinates) newObj;
                // zoom is compared with ==.
                return oldItem.zoom == newItem.zoom;
            }
        }
    }

    @Override
    public void initExtractor(MediaExtractor extractor, Object data) throws IOException {
        switch (kind) {
            case 25:
                ByteBuffer byteBuffer = (ByteBuffer) data;
                    extractor.setDataSource(new ByteBufferDataSource(byteBuffer));
                break;
            default:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) data;
                extractor.setDataSource(parcelFileDescriptor.getFileDescriptor());
                break;
        }
    }

    @Override
    public void initRetriever(MediaMetadataRetriever retriever, Object data) {
        switch (kind) {
            case 25:
                ByteBuffer byteBuffer = (ByteBuffer) data;
                    retriever.setDataSource(new ByteBufferDataSource(byteBuffer));
                break;
            default:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) data;
                retriever.setDataSource(parcelFileDescriptor.getFileDescriptor());
        }
    }

    @Override
    public boolean areContentsSame(Object oldObj, Object newObj) {
        // Uses the same keys as areItemsSame, except that a wage (15) and a month of the year (the
        // default) also compare what their rows show.
        switch (kind) {
            case 10:{
                NavigationItem oldItem = (NavigationItem) oldObj;
                NavigationItem newItem = (NavigationItem) newObj;
                return oldItem.title.equals(newItem.title);
            }
            case 11: {
                IconEntry oldItem = (IconEntry) oldObj;
                IconEntry newItem = (IconEntry) newObj;
                // Besides the title, a change in visibility counts as changed content.
                return oldItem.title.equals(newItem.title) && oldItem.visible == newItem.visible;
            }
            case 13: {
                Flag oldItem = (Flag) oldObj;
                Flag newItem = (Flag) newObj;
                return Integer.valueOf(oldItem.position).equals(newItem.position);
            }
            case 14: {
                Flag oldItem = (Flag) oldObj;
                Flag newItem = (Flag) newObj;
                return Integer.valueOf(oldItem.position).equals(newItem.position);
            }
            case 15: {
                HourlyDailyWageEntity oldItem = (HourlyDailyWageEntity) oldObj;
                HourlyDailyWageEntity newItem = (HourlyDailyWageEntity) newObj;
                // The name is compared with Objects.equals, so two null names count as equal.
                // Type, wage and overtime wage use ==.
                return oldItem.getId().equals(newItem.getId()) && oldItem.getType() == newItem.getType()
                        && java.util.Objects.equals(oldItem.getName(), newItem.getName()) && oldItem.getWage() == newItem.getWage()
                        && oldItem.getOvertimeWage() == newItem.getOvertimeWage();
            }
            case 16:  {
                RemunerationEntity oldItem = (RemunerationEntity) oldObj;
                RemunerationEntity newItem = (RemunerationEntity) newObj;
                return oldItem.getId().equals(newItem.getId());
            }
            case 17:  {
                RemunerationEntity oldItem = (RemunerationEntity) oldObj;
                RemunerationEntity newItem = (RemunerationEntity) newObj;
                return oldItem.getId().equals(newItem.getId());
            }
            default: {
                Coordinates oldItem = (Coordinates) oldObj;
                Coordinates newItem = (Coordinates) newObj;
                // Latitude and longitude are compared exactly with ==, so any difference at all
                // marks the content as changed.
                return oldItem.zoom == newItem.zoom && oldItem.latitude == newItem.latitude && oldItem.longitude == newItem.longitude;
            }
        }
    }
}
