/*
 * Static helpers. Two overloads finish a caller's SQL text and run it as a raw query, one joins
 * two strings into a builder, one forwards to an external routine before reading from a list, and
 * two map small integer codes to state names.
 */
package app.listeners;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;

import java.util.List;

public final class DbUtils {
    /**
     * Mutates the caller's builder by appending the index and then the column text, so a reused
     * builder keeps growing; the arguments in selectionArgs bind to any ? placeholders in the
     * finished text.
     */
    public static Cursor queryWithBuilder(
        StringBuilder sqlBuilder,
        int selectedIndex,
        String columnName,
        SQLiteDatabase db,
        String[] selectionArgs
    ) {
        sqlBuilder.append(selectedIndex);
        sqlBuilder.append(columnName);
        return db.rawQuery(sqlBuilder.toString(), selectionArgs);
    }

    public static Cursor queryWithBuilder(
        StringBuilder sqlBuilder,
        String value,
        String tail,
        SQLiteDatabase db,
        String[] selectionArgs
    ) {
        sqlBuilder.append(value);
        sqlBuilder.append(tail);
        return db.rawQuery(sqlBuilder.toString(), selectionArgs);
    }

    /**
     * Passes keyComponents.name(), index and the list to zzh.zzh, then returns the element at
     * position size rather than at index.
     */
    public static Object getValueAt(zzbl keyComponents, int index, List elements, int size) {
        zzh.zzh(keyComponents.name(), index, elements);
        return elements.get(size);
    }

    public static StringBuilder concatStrings(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    public static String registrationStatusName(int value) {
        switch (value) {
            case 1:
                return "ATTEMPT_MIGRATION";
            case 2:
                return "NOT_GENERATED";
            case 3:
                return "UNREGISTERED";
            case 4:
                return "REGISTERED";
            case 5:
                return "REGISTER_ERROR";
        }
        // Codes outside 1 to 5 give the four-letter text "null", not a null reference; for example
        // 4 gives "REGISTERED" and 0 gives "null".
        return "null";
    }

    public static String jobStateName(int value) {
        switch (value) {
            case 1:
                return "IDLE";
            case 2:
                return "QUEUING";
            case 3:
                return "QUEUED";
            case 4:
                return "RUNNING";
        }
        return "null";
    }
}
