/*
 * Each interface method switches on the final kind field chosen at construction, so one instance
 * plays a single role; the no-argument constructor uses kind -1. The casts in the switches expect
 * objects of the type that kind handles, and any other type throws ClassCastException. All log
 * output goes to Android's Log under one fixed tag.
 */
package common;

import android.util.Log;

import app.model.Coordinates;
import app.model.Flag;
import app.model.TypedItem;

import com.bratevik.overtime.objectbox.AdvertDataEntity;
import com.bratevik.overtime.objectbox.FailedRecordEntity;
import com.bratevik.overtime.objectbox.HourlyDailyWageEntity;
import com.bratevik.overtime.objectbox.RemunerationEntity;
import com.bratevik.overtime.objectbox.SalaryEntity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.permission.base.IPermission;

import image.loader.DiffComparator;

import io.objectbox.internal.IdGetter;

import listener.ResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Several small roles in one class, chosen by kind: the log writer (no kind), the toast
 * interceptor (0), the answer to an eCPM report (1), the id getters of the stored entities (3 to 7) and list comparisons (12 to 14).
 */
public final class BarItemFactory implements IdGetter, DiffComparator, ResponseListener {
    /**
     * Fixed at construction; it picks the branch taken by every switch below.
     */
    public final int kind;

    public BarItemFactory() {
        this(-1);
    }

    public BarItemFactory(int kind) {
        this.kind = kind;
    }

    public void debug(String message, Object... args) {
        // With no arguments the message is logged as it is, so a literal percent sign cannot break
        // String.format.
        Log.d("Overtime", args.length == 0 ? message : String.format(message, args));
    }

    public void warn(String message, Object... args) {
        Log.w("Overtime", args.length == 0 ? message : String.format(message, args));
    }

    @Override
    public void onSuccess(Object result) {
        // onSuccess and onError only log, whatever the kind.
        debug("report sent: %s", result);
    }

    @Override
    public void onError(Exception error) {
        warn("report failed: %s", error.getMessage());
    }

    /**
     * The default branch treats every kind other than 3 to 6, including 7, as a SalaryEntity.
     */
    @Override
    public long getId(Object entity) {
        Long id;
        switch (kind) {
            case 3:
                id = ((AdvertDataEntity) entity).getId();
                break;
            case 4:
                id = ((FailedRecordEntity) entity).getId();
                break;
            case 5:
                id = ((HourlyDailyWageEntity) entity).getId();
                break;
            case 6:
                id = ((RemunerationEntity) entity).getId();
                break;
            default:
                id = ((SalaryEntity) entity).getId();
                break;
        }
        // A null id comes back as 0.
        return id != null ? id : 0L;
    }

    /**
     * Item identity per kind: 13 compares type, 18 compares zoom, 15 to 17 use plain equals, and
     * the default compares Flag positions.
     */
    @Override
    public boolean areItemsSame(Object first, Object second) {
        switch (kind) {
            case 12:
                // the "add a wage" row has no id
                return Objects.equals(((HourlyDailyWageEntity) first).getId(), ((HourlyDailyWageEntity) second).getId());
            case 13:
                return ((TypedItem) first).type == ((TypedItem) second).type;
            case 15:
            case 16:
            case 17:
                return Objects.equals(first, second);
            case 18:
                return ((Coordinates) first).zoom == ((Coordinates) second).zoom;
            default:
                return ((Flag) first).position == ((Flag) second).position;
        }
    }

    /**
     * Contents match only when areItemsSame holds for the same kind and the listed fields are
     * equal. Numeric fields are compared with ==, so a change in the last bit counts as a change.
     */
    @Override
    public boolean areContentsSame(Object first, Object second) {
        switch (kind) {
            case 12: {
                HourlyDailyWageEntity a = (HourlyDailyWageEntity) first;
                HourlyDailyWageEntity b = (HourlyDailyWageEntity) second;
                // The names are compared with Objects.equals, so two null names count as equal.
                return areItemsSame(a, b) && Objects.equals(a.getName(), b.getName())
                        && a.getWage() == b.getWage() && a.getOvertimeWage() == b.getOvertimeWage();
            }
            case 13:
                return areItemsSame(first, second) && ((TypedItem) first).enabled == ((TypedItem) second).enabled;
            case 15:
            case 16:
            case 17:
                return Objects.equals(first, second);
            case 18:
                return areItemsSame(first, second) && ((Coordinates) first).latitude == ((Coordinates) second).latitude
                        && ((Coordinates) first).longitude == ((Coordinates) second).longitude;
            default:
                return areItemsSame(first, second) && ((Flag) first).selected == ((Flag) second).selected;
        }
    }

    /** Reports a permission request whose permissions were all granted already: none denied. */
    public static void notifyResult(List<IPermission> denied, OnPermissionCallback callback) {
        // Each call passes a new empty list, together with denied unchanged.
        callback.onResult(new ArrayList<>(), denied);
    }
}
